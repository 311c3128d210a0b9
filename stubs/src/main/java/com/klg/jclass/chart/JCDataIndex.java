/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: names one data point: its view, its series (and the series' index in the
 * view) and the point's index in the series.
 */
package com.klg.jclass.chart;

public class JCDataIndex
{
  private final ChartDataView dataView;
  private final ChartDataViewSeries series;
  private final int seriesIndex;
  private final int point;

  public JCDataIndex(ChartDataView dataView, ChartDataViewSeries series, int seriesIndex, int point)
  {
    this.dataView = dataView;
    this.series = series;
    this.seriesIndex = seriesIndex;
    this.point = point;
  }

  public ChartDataView getDataView()
  {
    return dataView;
  }

  public ChartDataViewSeries getSeries()
  {
    return series;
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
