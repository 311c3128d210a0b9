package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.preference.ChartPrefBean;

/**
 * Builds the charts of a saved view from their preferences.
 */
public final class WLDFChartFactory
{
  /**
   * Both kinds of saved chart (metric charts and method elapsed-time charts, the bean's type 1
   * and 2) are time series charts; the type, style and graphs come from the preference.
   */
  public static WLDFChart createChart(ChartPanel chartPanel, View view, ChartPrefBean pref)
    throws Exception
  {
    return new WLSTimeSeriesChart(chartPanel, view, pref);
  }

  private WLDFChartFactory()
  {
  }
}
