package com.bea.diagnostics.chart;

/**
 * A chart with a time axis.
 */
public interface TimeSeriesComponent extends DiagnosticChartComponent
{
  public double getXMin();

  public double getXMax();

  /**
   * Shows the time range from min to max (milliseconds).
   */
  public void setXMinMax(long min, long max);
}
