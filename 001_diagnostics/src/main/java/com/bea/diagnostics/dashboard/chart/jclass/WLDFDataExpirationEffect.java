package com.bea.diagnostics.dashboard.chart.jclass;

import com.bea.diagnostics.dashboard.WLSTimeSeriesChart;
import com.bea.diagnostics.dashboard.chart.MetricGraph;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.util.Log;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Marks the data a chart shows that the server no longer keeps. A point is expired when it is
 * older than the earliest timestamp still available for its series; the view is expired when it
 * starts before the earliest timestamp available for the chart. The part of the plot area that
 * lies before that timestamp is shaded when the chart area paints.
 */
class WLDFDataExpirationEffect
{
  public WLDFDataExpirationEffect(WLDFTimeSeriesComponent chartComponent, WLDFChartArea chartArea)
  {
    this.chartComponent = chartComponent;
    this.chartArea = chartArea;
  }

  public void setColors(Color background, Color foreground)
  {
    this.background = background;
    this.foreground = foreground;
  }

  public void setXorColor(Color xorColor)
  {
    this.xorColor = xorColor;
  }

  /**
   * No effect is painted until a chart is set.
   */
  public void setChart(WLSTimeSeriesChart chart)
  {
    this.chart = chart;
    resetState();
  }

  /**
   * Forgets what the last paint found, for a view that has just changed (zoom or reset); the next
   * paint finds it again.
   */
  public void resetState()
  {
    synchronized (this) {
      expiredView = false;
    }
    chartArea.repaint();
  }

  /**
   * Whether the view, as last painted, starts before the earliest available data.
   */
  public boolean isExpiredView()
  {
    synchronized (this) {
      return expiredView;
    }
  }

  /**
   * Only the time decides; the value is not looked at. A series whose earliest available
   * timestamp is not known yet (-1) has no expired points.
   */
  public boolean isExpiredDataPoint(WLSDiagnosticDataSeries series, long time, double value)
  {
    return time < series.getEarliestAvailableTimestamp();
  }

  /**
   * Whether any point of the graph's series that lies in the current view is expired.
   */
  public boolean viewContainsExpiredPoints(MetricGraph graph)
  {
    WLSDiagnosticDataSeries series = graph.getWLSDiagnosticDataSeries();
    double xMin = chartComponent.getXMin();
    double xMax = chartComponent.getXMax();
    double[] xValues;
    synchronized (series) {
      xValues = series.getXValues();
    }
    for (int i = 0; i < xValues.length; i++) {
      if ((xValues[i] >= xMin) && (xValues[i] <= xMax) &&
          isExpiredDataPoint(series, (long)xValues[i], 0)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Shades the plot area from its left edge up to the earliest available timestamp, and draws a
   * line in the foreground colour at that timestamp. The shading is XOR painted, so the graphs
   * drawn there stay visible.
   */
  public void paint(Graphics g)
  {
    Rectangle region = null;
    boolean expired = false;
    Rectangle plotRect = chartArea.getPlotRect();

    if ((chart != null) && (plotRect != null) && (plotRect.width > 0)) {
      double xMin = chartComponent.getXMin();
      double xMax = chartComponent.getXMax();
      long earliest = chart.getWLDFChartModel().getEarliestAvailableTimestamp();

      if ((xMax > xMin) && (earliest > xMin)) {
        expired = true;
        // The boundary is mapped linearly from time to pixels, and ends at the plot's right edge
        // when the whole view is older than the earliest data.
        int width = (int)Math.round((Math.min(earliest, xMax) - xMin) / (xMax - xMin) * plotRect.width);
        region = new Rectangle(plotRect.x, plotRect.y, width, plotRect.height);
      }
    }

    synchronized (this) {
      expiredView = expired;
    }

    if ((region != null) && (region.width > 0)) {
      if (Log.isDebugEnabled()) Log.debug("WLDFDataExpirationEffect: shading expired region " + region);
      Graphics g2 = g.create();
      try {
        g2.setColor(background);
        g2.setXORMode(xorColor);
        g2.fillRect(region.x, region.y, region.width, region.height);
        g2.setPaintMode();
        g2.setColor(foreground);
        int lineX = region.x + region.width;
        g2.drawLine(lineX, region.y, lineX, region.y + region.height);
      }
      finally {
        g2.dispose();
      }
    }
  }

  private WLDFTimeSeriesComponent chartComponent;
  private WLDFChartArea chartArea;
  private WLSTimeSeriesChart chart;

  private Color background = Color.white;
  private Color foreground = Color.black;
  private Color xorColor = Color.darkGray;

  // found by the last paint
  private boolean expiredView = false;
}
