/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: a set of series drawn from one data source.
 * It repaints its chart when the data source reports a change.
 */
package com.klg.jclass.chart;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

public class ChartDataView implements ChartDataListener
{
  private final JCChart chart;
  private ChartDataModel dataSource;
  private final List series = new ArrayList();
  private final JCHLOCChartFormat hlocFormat = new JCHLOCChartFormat();

  ChartDataView(JCChart chart)
  {
    this.chart = chart;
  }

  public ChartDataModel getDataSource()
  {
    return dataSource;
  }

  public void setDataSource(ChartDataModel dataSource)
  {
    this.dataSource = dataSource;
    chart.getChartArea().repaint();
  }

  /** Adds a series at the index (at the end for an index past the end). */
  public ChartDataViewSeries addSeries(int index)
  {
    ChartDataViewSeries s = new ChartDataViewSeries();
    if (index < 0 || index > series.size()) {
      series.add(s);
    } else {
      series.add(index, s);
    }
    chart.getChartArea().repaint();
    return s;
  }

  /** Removes the series at the index; later series move down by one. */
  public void removeSeries(int index)
  {
    if (index >= 0 && index < series.size()) {
      series.remove(index);
      chart.getChartArea().repaint();
    }
  }

  public ChartDataViewSeries getSeries(int index)
  {
    return (ChartDataViewSeries)series.get(index);
  }

  public int getNumSeries()
  {
    return series.size();
  }

  /** Every chart type is drawn as lines here, so the type is not kept. */
  public void setChartType(int chartType)
  {
  }

  /** The drawing options of the given chart type; only high-low-open-close has any here. */
  public Object getChartFormat(int type)
  {
    return (type == JCChart.HILO_OPEN_CLOSE) ? hlocFormat : null;
  }

  double[] getXValues(int index)
  {
    return (dataSource == null) ? null : dataSource.getXSeries(index);
  }

  double[] getYValues(int index)
  {
    return (dataSource == null) ? null : dataSource.getYSeries(index);
  }

  /** The data coordinates at a pixel of the chart. */
  public JCDataCoord map(int x, int y)
  {
    JCChartArea area = chart.getChartArea();
    return area.map(x - area.getX(), y - area.getY());
  }

  /** The pixel of the chart at data coordinates. */
  public Point unmap(JCDataCoord coord)
  {
    JCChartArea area = chart.getChartArea();
    Point p = area.unmap(coord.getX(), coord.getY());
    p.translate(area.getX(), area.getY());
    return p;
  }

  /** The data point nearest to a pixel of the chart, or null when none is close. */
  public JCDataIndex pick(Point p)
  {
    JCChartArea area = chart.getChartArea();
    return area.pick(this, new Point(p.x - area.getX(), p.y - area.getY()));
  }

  public void chartDataChange(ChartDataEvent event)
  {
    chart.getChartArea().repaint();
  }
}
