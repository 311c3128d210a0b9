package com.bea.diagnostics.chart.jclass;

import java.text.DecimalFormat;

/**
 * Formats values for the value axis and gauge scales. Values whose size lies between the low and
 * high limits (or that are 0) use the decimal pattern; smaller and larger ones use the scientific
 * pattern. For example, with limits 0.001 and 999, 12.5 gives "12.5" and 25000 gives "25 E3".
 * A space before the exponent in the scientific pattern is kept in the labels.
 */
public class YAxisLabelGenerator extends AbstractLabelGenerator
{
  private final DecimalFormat scientificFormat;
  private final boolean spacedExponent;
  private final DecimalFormat decimalFormat;
  private final double lowLimit;
  private final double highLimit;

  public YAxisLabelGenerator(String scientificPattern, String decimalPattern,
                             double lowLimit, double highLimit)
  {
    // DecimalFormat takes no space inside a pattern; it is put back into each label
    this.spacedExponent = scientificPattern.indexOf(" E") >= 0;
    this.scientificFormat = new DecimalFormat(scientificPattern.replaceAll(" ", ""));
    this.decimalFormat = new DecimalFormat(decimalPattern);
    this.lowLimit = lowLimit;
    this.highLimit = highLimit;
  }

  public String formatValue(double value)
  {
    double size = Math.abs(value);
    if ((size != 0) && ((size < lowLimit) || (size > highLimit))) {
      // DecimalFormat is not thread safe, and charts are formatted from the poller thread too
      String label;
      synchronized (scientificFormat) {
        label = scientificFormat.format(value);
      }
      return spacedExponent ? label.replace("E", " E") : label;
    }
    synchronized (decimalFormat) {
      return decimalFormat.format(value);
    }
  }
}
