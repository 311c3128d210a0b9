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

  private final int seriesIndex;

  /**
   * The listeners here only repaint, so the kind of change and the point are not kept.
   * @param seriesIndex the series changed, or -1 for all
   */
  public ChartDataEvent(Object source, int command, int seriesIndex, int pointIndex)
  {
    super(source);
    this.seriesIndex = seriesIndex;
  }

  public int getSeriesIndex()
  {
    return seriesIndex;
  }
}
