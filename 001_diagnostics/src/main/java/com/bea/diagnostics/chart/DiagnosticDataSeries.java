package com.bea.diagnostics.chart;

/**
 * A series of (x, y) points shown by a chart. The x values are times in milliseconds; the y values
 * are multiplied by the series' scale factor before they are returned.
 */
public interface DiagnosticDataSeries
{
  public String getSeriesName();

  public void setSeriesName(String name);

  public double[] getXValues();

  public double[] getYValues();

  public double getLastXValue();

  public double getLastYValue();

  public double getScale();

  public void setScale(double scale);

  /**
   * The listener is told of every change of the series.
   */
  public void addDataSeriesListener(DiagnosticDataSeriesListener listener, Object userObject);

  public void removeDataSeriesListener(DiagnosticDataSeriesListener listener);

  public DiagnosticDataSeries cloneSeries();
}
