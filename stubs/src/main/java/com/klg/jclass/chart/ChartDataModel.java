/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: the source of a view's data: the x and y values of the view series at an
 * index.
 */
package com.klg.jclass.chart;

public interface ChartDataModel
{
  public double[] getXSeries(int index);

  public double[] getYSeries(int index);
}
