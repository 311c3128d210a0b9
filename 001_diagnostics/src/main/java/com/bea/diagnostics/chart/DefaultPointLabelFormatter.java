package com.bea.diagnostics.chart;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Date;

/**
 * Builds the label of a data point from its time (x, epoch milliseconds) and its value (y).
 */
public class DefaultPointLabelFormatter
{
  protected DateFormat pointDateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM);
  protected DateFormat pointTimeFormatter = DateFormat.getTimeInstance(DateFormat.MEDIUM);

  /**
   * Plain grouped notation with up to three decimals; a nonzero value below 0.001 in size would
   * show as 0 that way, so it is given in scientific notation instead.
   */
  public static String formatValue(double value)
  {
    double size = Math.abs(value);
    DecimalFormat format;
    if ((size != 0) && (size < 0.001)) {
      format = new DecimalFormat("0.###E0");
    }
    else {
      format = new DecimalFormat("#,##0.###");
    }
    return format.format(value);
  }

  public String generatePointLabel(DiagnosticDataSeries series, double xValue, double yValue)
  {
    Date xDate = new Date((long)xValue);
    return ChartTextUtil.getChartTextFormatter().getDefaultPointLabelFormatterText(
      pointDateFormatter.format(xDate), pointTimeFormatter.format(xDate), formatValue(yValue));
  }
}
