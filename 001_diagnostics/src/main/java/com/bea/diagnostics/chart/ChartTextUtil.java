/*
 * Gives every caller the same ChartTextFormatter instance, created once when the class is loaded.
 */
package com.bea.diagnostics.chart;

import com.bea.diagnostics.chart.i18n.ChartTextFormatter;

public final class ChartTextUtil
{
  private static final ChartTextFormatter CHART_TF = new ChartTextFormatter();

  public static ChartTextFormatter getChartTextFormatter()
  {
    return CHART_TF;
  }
}
