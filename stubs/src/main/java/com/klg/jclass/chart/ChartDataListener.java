/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: told when a data source's values change.
 */
package com.klg.jclass.chart;

public interface ChartDataListener
{
  public void chartDataChange(ChartDataEvent event);
}
