/*
 * JClass chart area for dashboard time-series charts that paints two effects over the chart: a
 * data-expiration overlay and a mouse drag selection used to zoom. Starting a selection suspends
 * the chart. Finishing one zooms to the region and resets the expiration effect, and cancelling
 * one updates the chart and resumes it. Apart from regionChanged, these handlers do nothing until
 * setChart provides a chart. The area also listens for foreground and background changes on its
 * component and recolors the selection to match.
 */
package com.bea.diagnostics.dashboard.chart.jclass;

import com.bea.diagnostics.dashboard.WLDFChart;
import com.bea.diagnostics.dashboard.WLDFMouseSelectionEffect;
import com.bea.diagnostics.dashboard.WLSTimeSeriesChart;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.util.Log;
import com.klg.jclass.chart.JCChartArea;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

public class WLDFChartArea extends JCChartArea
implements WLDFMouseSelectionEffect.MouseSelectionListener
, WLDFMouseSelectionEffect.SelectionCustomizer
, PropertyChangeListener
{
    
    public WLDFChartArea(WLDFTimeSeriesComponent chartComponent)
    {
        this.chartComponent = chartComponent;  
        // The area registers itself with the component as its chart area before either effect is
        // created.
        chartComponent.setChartArea(this);
        setParentOnAxes(this.chartComponent);
        setOpaque(true);

        expirationEffect = new WLDFDataExpirationEffect(chartComponent, this);
        // Both effects start with this area's colors; later color changes reach the drag effect
        // through propertyChange.
        expirationEffect.setColors(getBackground(), getForeground());
        expirationEffect.setXorColor(Color.darkGray);

        dragEffect = new WLDFMouseSelectionEffect();
        dragEffect.setCustomizer(this);
        dragEffect.addSelectionListener(this);
        dragEffect.setColors(getBackground(), getForeground());

        chartComponent.addPropertyChangeListener(this);

    }

    public  void propertyChange(PropertyChangeEvent evt) {
        // Only the foreground and background properties are handled; every other property change
        // is ignored.
        if (evt.getPropertyName().equals("foreground")) {
            dragEffect.setForeground((Color)evt.getNewValue());
            if (Log.isDebugEnabled()) Log.debug("Changing selection background to " + dragEffect.getBackground());
        }
        else if (evt.getPropertyName().equals("background")) {
            dragEffect.setBackground((Color)evt.getNewValue());
            if (Log.isDebugEnabled()) Log.debug("Changing selection foreground to " + dragEffect.getForeground());
        }
    }


    // SelectionCustomizer
    public Rectangle customizeSelection(Rectangle found)
    {

        // Null input, or a missing plot rect, returns the selection unchanged. Otherwise it is
        // stretched to the full plot height and clipped to the plot. Example: location (10,20),
        // plot rect (5,30,200,100), found (50,0,40,300). The copy becomes y 30, is shifted to
        // (40,10) and gets height 120, and the intersection is (40,30,40,100).
        if (found != null) {
            Rectangle plotRect = getPlotRect();
            if (plotRect != null) {
                Rectangle copy =  (Rectangle)found.clone();
                Point location = getLocation();
                copy.y = plotRect.y;  //translate the y top value to the plotRect (takes care of tall charts)
                copy.translate(-location.x, -location.y);
                copy.height = location.y + plotRect.height; // translate the y bot to plotrect
                found = plotRect.intersection(copy);
            }
        }
        return found;
     }


     public JComponent getSourceComponent()
     {
         // Without a chart there is no source component, so null is returned.
         if (chart != null) {
             return chart.getChartComponent().getComponent();
         }
         else {
             return null;
         }
     }


    // MouseSelectionListener
    public void regionSelected(Rectangle region)
    {
        if (region != null && chart != null){
            chart.setSuspended(false);
            Point location = getLocation();
            // The area's location is added back to the region before zooming, the opposite of the
            // shift applied in customizeSelection.
            region.translate(location.x, location.y);
            chartComponent.zoomChartArea(region);
            // Once the view is zoomed, the expiration effect is reset and the area is repainted.
            expirationEffect.resetState();
            repaint();
        }
    }

    // mouseSelectionListener
    public void selectionCanceled()
    {
        if (chart != null) {
            // On cancel the chart is updated before it resumes, so the view is current when
            // suspension ends.
            chart.updateChart();
            chart.setSuspended(false);
            repaint();
        }
       
    }


    // MouseSelectionListener
     public void selectionStarted(Object obj)
     {
         if (chart != null) {
             // The chart stays suspended from here until regionSelected or selectionCanceled
             // resumes it.
             chart.setSuspended(true);
             repaint();
         }
     }

    // mouseSelectionListener
     public void regionChanged(Rectangle oldR, Rectangle newR)
     {
         repaint();
     }

     
     protected void reset()
     {
         if (chart != null) {
           // Resetting the zoom is passed to the chart and skipped while no chart is set.
           chart.zoomReset();
         }
     }
 
     

    public void paintComponent(Graphics g)
    {
       super.paintComponent(g);
            
       // Both effects paint after the chart and in this order, so the drag selection is drawn on
       // top of the expiration overlay.
       if (expirationEffect != null)  expirationEffect.paint(g);
       if (dragEffect != null)        dragEffect.paint(g);
     }
    
        
    public WLDFChart getChart() {
        return chart;
    }

    void setChart(WLDFChart wldfChart) {
        this.chart = wldfChart;
        // Setting null clears the chart but leaves the effects' earlier sources in place. A
        // non-null chart must be a WLSTimeSeriesChart, or the cast for the expiration effect
        // throws ClassCastException.
        if (chart != null) {
            if (dragEffect != null) {
                dragEffect.setSource(chartComponent.getComponent());
            }
            if (expirationEffect != null) {
                expirationEffect.setChart((WLSTimeSeriesChart)chart);
            }
        }
    }




    final WLDFDataExpirationEffect getExpirationEffect() {
        return expirationEffect;
    }
    

    public boolean isPointExpired(WLSDiagnosticDataSeries series, 
                                  double time, double value)
    {
        // The time is cut to a long before the expiration check, so a time of 1500.9 is tested as
        // 1500.
        return expirationEffect.isExpiredDataPoint(series, (long)time, value);
    }



    // Members...
    private WLDFTimeSeriesComponent chartComponent;
    /**
     * Null until setChart is called; most selection handlers and getSourceComponent check it
     * first.
     */
    private WLDFChart chart;
    private WLDFDataExpirationEffect expirationEffect;
    private WLDFMouseSelectionEffect dragEffect;

}
