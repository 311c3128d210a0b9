package com.bea.diagnostics.dashboard.model;

/**
 * The values of a chart model's series for one drawing: one row of x values (timestamps) and one
 * row of y values per series, in the model's series order. A data set fetched for a time
 * interval also carries that interval.
 */
public class WLDFChartDataSet
{
  private long startTime = -1;
  private long endTime = -1;
  private double[][] xValues;
  private double[][] yValues;

  /**
   * A data set of current values, with no interval (start and end are -1).
   */
  public WLDFChartDataSet(double[][] xValues, double[][] yValues)
  {
    this.xValues = xValues;
    this.yValues = yValues;
  }

  public WLDFChartDataSet(long startTime, long endTime, double[][] xValues, double[][] yValues)
  {
    this(xValues, yValues);
    this.startTime = startTime;
    this.endTime = endTime;
  }

  public double[][] getXValues()
  {
    return xValues;
  }

  public double[][] getYValues()
  {
    return yValues;
  }

  public long getStartTime()
  {
    return startTime;
  }

  public long getEndTime()
  {
    return endTime;
  }
}
