/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: a change of a data source's values.
 */
package com.klg.jclass.chart;

import java.util.EventObject;

public class ChartDataEvent extends EventObject
{
  /** All values may have changed. */
  public static final int RELOAD = 1;

  private final int command;
  private final int seriesIndex;
  private final int pointIndex;

  /**
   * @param seriesIndex the series changed, or -1 for all
   * @param pointIndex the point changed, or -1 for all
   */
  public ChartDataEvent(Object source, int command, int seriesIndex, int pointIndex)
  {
    super(source);
    this.command = command;
    this.seriesIndex = seriesIndex;
    this.pointIndex = pointIndex;
  }

  public int getCommand()
  {
    return command;
  }

  public int getSeriesIndex()
  {
    return seriesIndex;
  }

  public int getPointIndex()
  {
    return pointIndex;
  }
}
