package com.bea.diagnostics.dashboard.model;

/**
 * The values of a chart model's series for one drawing: one row of x values (timestamps) and one
 * row of y values per series, in the model's series order.
 */
public class WLDFChartDataSet
{
  private double[][] xValues;
  private double[][] yValues;

  public WLDFChartDataSet(double[][] xValues, double[][] yValues)
  {
    this.xValues = xValues;
    this.yValues = yValues;
  }

  /**
   * The values fetched for the interval from startTime to endTime (milliseconds).
   */
  public WLDFChartDataSet(long startTime, long endTime, double[][] xValues, double[][] yValues)
  {
    this(xValues, yValues);
  }

  public double[][] getXValues()
  {
    return xValues;
  }

  public double[][] getYValues()
  {
    return yValues;
  }
}
