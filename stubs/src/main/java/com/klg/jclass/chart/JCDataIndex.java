/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: names one data point: its series' index in the view and the point's index in the
 * series.
 */
package com.klg.jclass.chart;

public class JCDataIndex
{
  private final int seriesIndex;
  private final int point;

  public JCDataIndex(int seriesIndex, int point)
  {
    this.seriesIndex = seriesIndex;
    this.point = point;
  }

  public int getSeriesIndex()
  {
    return seriesIndex;
  }

  public int getPoint()
  {
    return point;
  }
}
