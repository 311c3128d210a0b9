package com.bea.diagnostics.chart;

import java.util.List;

/**
 * The ordered series a chart draws. A series index is its position in the model.
 */
public interface DiagnosticChartDataModel
{
  /**
   * Adds the series and returns its index.
   */
  public int addSeries(DiagnosticDataSeries series);

  public void removeSeries(DiagnosticDataSeries series);

  /**
   * Returns the position of the series, or -1 when it is not in the model.
   */
  public int getSeriesIndex(DiagnosticDataSeries series);

  public int getNumDataSeries();

  public DiagnosticDataSeries getSeries(int index);

  public List getDataSources();

  /**
   * Returns {min, max} of the series' latest values.
   */
  public double[] getCurrentMinMaxValues();

  public void addChartModelListener(ChartModelListener listener);

  public void removeChartModelListener(ChartModelListener listener);

  public void dispose();
}
