package com.bea.diagnostics.dashboard;

import java.util.Date;

/**
 * A single metric sample point.
 */
public interface MetricPoint
{
  /**
   * Get the x value of the sample in OS time
   *
   * @return    The x value
   */
  public double getX();


  /**
   * Get the y value of the sample
   *
   * @return    The y value
   */
  public double getY();


  static abstract class PointBase
      implements MetricPoint
  {
    /**
     * Creates and returns a string containing the string representation of the
     * metric sample point.
     *
     * @return    The string object, containing values of this metric sample
     *      point.
     */
    public String toString()
    {
      // X is taken as milliseconds since the epoch and truncated, so 1500.7 is shown as the date
      // for 1500 followed by [1500].
      long aTime = (long)this.getX();
      return
        new StringBuffer()
          .append("(")
          .append(new Date(aTime).toString())
          .append("[")
          .append(aTime)
          .append("]")
          .append(", ")
          .append(this.getY())
          .append(")")
          .toString();
    }

  }

}
