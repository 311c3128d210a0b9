/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: makes the label shown for an axis value.
 */
package com.klg.jclass.chart;

public interface JCLabelGenerator
{
  public Object makeLabel(double value, int precision);
}
