package com.bea.diagnostics.chart.jclass;

import com.bea.diagnostics.chart.LabelGenerator;

/**
 * Base of the axis label generators: every label is the text formatValue gives for its value.
 */
abstract class AbstractLabelGenerator implements LabelGenerator
{
  public Object makeLabel(double value, int index)
  {
    return formatValue(value);
  }

  public String[] formatValues(double[] values)
  {
    String[] labels = new String[values.length];
    for (int i = 0; i < values.length; i++) {
      labels[i] = formatValue(values[i]);
    }
    return labels;
  }
}
