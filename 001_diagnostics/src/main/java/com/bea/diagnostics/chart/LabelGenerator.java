package com.bea.diagnostics.chart;

/**
 * Turns axis and gauge values into label text.
 */
public interface LabelGenerator
{
  /**
   * Returns the label for the value at the given tick or sample index.
   */
  public Object makeLabel(double value, int index);

  public String[] formatValues(double[] values);

  public String formatValue(double value);
}
