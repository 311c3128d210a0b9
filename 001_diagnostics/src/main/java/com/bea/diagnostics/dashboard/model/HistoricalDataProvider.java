package com.bea.diagnostics.dashboard.model;

/**
 * Supplies the values of a series over a past time interval, for charts that show history
 * rather than the latest polled values.
 */
public interface HistoricalDataProvider
{
  /**
   * Returns the series' values between the two times (milliseconds), sampled at the chart's
   * current rate.
   *
   * @return two rows: the x values (timestamps) in index 0 and the y values in index 1
   */
  public double[][] getValues(WLSDiagnosticDataSeries series, long startTime, long endTime)
    throws Exception;

  /**
   * Returns the series' values between the two times (milliseconds), sampled every
   * samplingIntervalMillis.
   *
   * @return two rows: the x values (timestamps) in index 0 and the y values in index 1
   */
  public double[][] getValues(WLSDiagnosticDataSeries series, long startTime, long endTime,
                              int samplingIntervalMillis)
    throws Exception;
}
