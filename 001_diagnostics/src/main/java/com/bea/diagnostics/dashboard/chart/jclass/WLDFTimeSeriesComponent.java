/*
 * Time-series chart for the dashboard that adds a WLDFChartArea, a WLDFLegend and dashboard
 * tooltips to a JClass time-series component. init creates the chart area and legend;
 * initializeChartComponent uses that chart area, so init must run first, and it also caches the
 * parent chart. Tooltips prefer a nearby data point and otherwise fall back to the superclass
 * text, with a note when the whole view has expired. Releasing 'r' resets both zoom and expiration
 * state, and a dragged pixel rectangle becomes a zoom over its x data range. Graphs are
 * WLDFTimeSeriesGraphImpl instances.
 */
package com.bea.diagnostics.dashboard.chart.jclass;

import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.chart.DiagnosticGraph;
import com.bea.diagnostics.chart.jclass.JCTimeSeriesComponentImpl;
import com.bea.diagnostics.chart.jclass.XAxisLabelGenerator;
import com.bea.diagnostics.dashboard.FocusableControl;
import com.bea.diagnostics.dashboard.WLDFChart;
import com.bea.diagnostics.dashboard.WLDFToolTip;
import com.bea.diagnostics.dashboard.chart.MetricGraph;
import com.bea.diagnostics.dashboard.chart.jclass.model.JCDashboardChartDataModelImpl;
import com.bea.diagnostics.dashboard.chart.model.DashboardChartDataModel;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.dashboard.preference.GraphPrefBean;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;
import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCDataCoord;
import com.klg.jclass.util.legend.JCLegend;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

public class WLDFTimeSeriesComponent extends JCTimeSeriesComponentImpl
    implements FocusableControl, DashboardChartComponentInternal
{

  /**
   * Cached in initializeChartComponent; getDisplayName, processKeyEvent, zoomChartArea and
   * removeGraph use it and need that caching first.
   */
  private WLDFChart wldfChart;
  /**
   * Created in init and replaceable through setWldfChartArea; the tooltip, key and label code all
   * reach expiration state through it.
   */
  private WLDFChartArea wldfChartArea;

  public WLDFTimeSeriesComponent(WLDFChart chart)
  {
    // The model is linked to the container chart and to this component once super has built it.
    super(chart, new JCDashboardChartDataModelImpl());

    ((JCDashboardChartDataModelImpl)getDashboardChartDataModel())
        .setChartContainer(chart);

    ((JCDashboardChartDataModelImpl)getDashboardChartDataModel())
        .setChart(this);
  }

  protected void init()
  {
    super.init();
    wldfChartArea = new WLDFChartArea(this);
    wldfChartArea.setVisible(true);
    setLegend(new WLDFLegend(this));
  }

  protected void initializeChartComponent()
  {
    super.initializeChartComponent();
    wldfChart = getWLDFChart();
    wldfChartArea.setChart(wldfChart);

    XAxisLabelGenerator labelGenerator =
        (XAxisLabelGenerator)getAxisLabelGenerator(0);

    labelGenerator.setWindowSizeMillis(1000 * 60 * 60 * 3); // 3 hours
    // The chart area serves both as the component that tooltips are prepared for and as the source
    // of expiry checks.
    this.setLabelFormatter(new WLDFPointLabelFormatter(wldfChartArea, wldfChartArea));

    // fix the anchor position of the legend
    JCLegend legend = getLegend();
    legend.setAnchor(32);

    // Registering makes Swing request legend tooltips, which WLDFLegend builds.
    ToolTipManager.sharedInstance().registerComponent(legend);
    legend.addMouseListener(new LegendMouseListener(wldfChart));
  }

  public JToolTip createToolTip()
  {
    WLDFToolTip tip = new WLDFToolTip();
    tip.setComponent(this);
    // The highlight view is added as an ancestor listener of each tip it creates, so it hears when
    // the tip is shown or hidden.
    tip.addAncestorListener(getHighlightView());

    return tip;
  }

  public String getToolTipText()
  {
	  String result = null;
    // A data-point tip wins; when none is found, highlighted points are cleared before falling
    // back to the superclass text.
    if (isDataPointToolTipEnabled())
    {
      // Look for a data point near the mouse.
      String tipText = getDataPointTipText(getMousePosition());
      if (tipText != null)
      {
        return WLDFToolTip.prepare(tipText, this);
      }

      getHighlightView().unhighlightPoints();
    }

    // Fallback text gets the expired-view note and is prepared; a null result is passed back
    // unchanged, meaning no tooltip.
    result = super.getToolTipText();
    if( result!=null )
    {
    	result = addExpiredDataTipText(result);
    	return WLDFToolTip.prepare(result, this );
    }
    else
    {
    	return result;
    }
  }

  public String getToolTipText(MouseEvent event)
  {
    String result = null;
    if ( isDataPointToolTipEnabled() )
    {
      // Same order as getToolTipText(), but it uses the event's point instead of the current mouse
      // position.
      String tipText = getDataPointTipText( event.getPoint() );
      if ( tipText != null )
      {
        return WLDFToolTip.prepare( tipText, this );
      }

      getHighlightView().unhighlightPoints();
    }
    
    result = super.getToolTipText(event);
    if ( result != null )
    {
      result = addExpiredDataTipText(result);
      return WLDFToolTip.prepare( result, this );
    }
    else
    {
      return result;
    }
    
  }

  private String addExpiredDataTipText(String currentResult)
  {
      // The note is appended only when the expiration effect reports the whole view as expired.
      if( wldfChartArea.getExpirationEffect().isExpiredView() )
      {
        currentResult = currentResult + "<br>" +
            TextUtil.getDashboardTextFormatter().getChartViewportExpiredText();
      }

    return currentResult;
  }

  /**
   * Returns the Chart ID (display name)
   */
  public String getDisplayName()
  {
    return TextUtil.getDashboardTextFormatter().getChartIDText(
        wldfChart.getName());
  }

  protected void processKeyEvent(KeyEvent evt)
  {

    // Only the release of a lowercase 'r' resets; every other key event goes to the superclass.
    if ((evt.getKeyChar() == 'r') && (evt.getID() == KeyEvent.KEY_RELEASED))
    {
      if (Log.isDebugEnabled())
      {
        Log.debug("WLDFChartComponent: Hit reset key, event: " + evt);
      }
      wldfChart.zoomReset();
   	  // Expiration state is reset after the zoom reset so that it matches the restored view.
   	  wldfChartArea.getExpirationEffect().resetState();
   	  
    }
    else
    {
      super.processKeyEvent(evt);
    }
  }

  public WLDFChart getWldfChart()
  {
    return getWLDFChart();
  }

  /**
   * @see com.bea.diagnostics.chart.jclass.GaugeComponentInternal#getWLDFChart()
   */
  public WLDFChart getWLDFChart()
  {
    return (WLDFChart)getParentComponent();
  }

  /**
   * @return WLDFChartArea
   */
  public WLDFChartArea getWldfChartArea()
  {
    return wldfChartArea;
  }

  /**
   * Sets the wldfChartArea.
   * 
   * @param wldfChartArea
   *          The wldfChartArea to set
   */
  public void setWldfChartArea(WLDFChartArea wldfChartArea)
  {
    this.wldfChartArea = wldfChartArea;
    // Besides updating the field, the new area is handed to the superclass as its chart area.
    super.setChartArea(this.wldfChartArea);
  }

  public void zoomChartArea(Rectangle rect)
  {
    if (rect != null)
    {
      int mx0 = rect.x;
      int mx1 = rect.x + rect.width;
      int my0 = rect.y;
      int my1 = rect.y + rect.height;

      // Both pixel corners are mapped to data coordinates, but only their x values are used, so
      // the zoom covers a time range; e.g. x=100 and width=50 map pixels 100 and 150. A null
      // rectangle is ignored.
      JCDataCoord p0 = getDefaultDataView().map(mx0, my0);
      JCDataCoord p1 = getDefaultDataView().map(mx1, my1);
      wldfChart.zoomEvent(p0.getX(), p1.getX());
    }
  }

  public void deleteGraph(MetricGraph graph)
  {

    DashboardChartUtils.deleteGraph(this, graph);
  }

  public void removeGraph(DiagnosticDataSeries series)
  {
    // After removal, series styles are reassigned by position: each remaining view series takes
    // the style of the chart's graph at the same index, which assumes every such graph is a
    // WLDFTimeSeriesGraphImpl.
    super.removeGraph(series);
    ChartDataView view = getDefaultDataView();
    for (int i = 0; i < getModel().getNumDataSeries(); i++)
    {
      WLDFTimeSeriesGraphImpl graph =
          (WLDFTimeSeriesGraphImpl)wldfChart.getGraphByIndex(i);
      view.getSeries(i).setStyle(graph.getStyle());
    }
  }

  public MetricGraph addGraph(GraphPrefBean prefBean)
  {
    // Builds the graph from saved preferences rather than from a live series.
    WLDFTimeSeriesGraphImpl graph =
        new WLDFTimeSeriesGraphImpl(getWLDFChart(), prefBean);
    super.addGraph(graph);
    return graph;
  }

  public void addGraph(MetricGraph graph)
  {
    super.addGraph(graph);
  }

  /**
   * @see com.bea.diagnostics.dashboard.chart.jclass.DashboardChartComponentInternal#addGraph(com.bea.diagnostics.chart.DiagnosticDataSeries)
   */
  public DiagnosticGraph addGraph(DiagnosticDataSeries series)
  {
    // Series that are not WLSDiagnosticDataSeries fail here with a ClassCastException.
    return addGraph((WLSDiagnosticDataSeries)series);
  }

  /**
   * @see com.bea.diagnostics.dashboard.chart.jclass.DashboardChartComponentInternal#addGraph(com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries)
   */

  public MetricGraph addGraph(WLSDiagnosticDataSeries series)
  {
    WLDFTimeSeriesGraphImpl graph = new WLDFTimeSeriesGraphImpl(this, series);
    super.addGraph(graph);
    return graph;
  }

  /**
   * @see com.bea.diagnostics.dashboard.chart.jclass.DashboardChartComponentInternal#getGraph(com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries)
   */
  public MetricGraph getGraph(WLSDiagnosticDataSeries series)
  {
    return (MetricGraph)super.getGraph(series);
  }

  /**
   * @see com.bea.diagnostics.dashboard.chart.jclass.DashboardChartComponentInternal#getMetricGraph(int)
   */
  public MetricGraph getMetricGraph(int index)
  {
    // The index is a position in the superclass's graph list.
    return (MetricGraph)super.getGraph(index);
  }

  /**
   * @see com.bea.diagnostics.dashboard.chart.jclass.DashboardChartComponentInternal#getDashboardChartDataModel()
   */
  public DashboardChartDataModel getDashboardChartDataModel()
  {
    return (DashboardChartDataModel)getModel();
  }

}
