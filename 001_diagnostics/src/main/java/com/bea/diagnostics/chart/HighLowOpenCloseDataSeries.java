package com.bea.diagnostics.chart;

/**
 * A series with four y values per x value: high, low, open and close.
 */
public interface HighLowOpenCloseDataSeries extends DiagnosticDataSeries
{
  public double[] getHighValues();

  public double[] getLowValues();

  public double[] getOpenValues();

  public double[] getCloseValues();
}
