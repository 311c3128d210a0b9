package com.bea.diagnostics.dashboard.chart.jclass;

import com.bea.diagnostics.dashboard.chart.DashboardChartComponent;

/**
 * The JClass dashboard chart components, as the legend and chart area see them.
 */
public interface DashboardChartComponentInternal extends DashboardChartComponent
{
  /**
   * Returns the chart area of a time-series component; a gauge has none and returns null.
   */
  public WLDFChartArea getWldfChartArea();
}
