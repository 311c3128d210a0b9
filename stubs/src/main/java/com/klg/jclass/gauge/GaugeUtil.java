/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: angle helpers for the circular gauge.
 */
package com.klg.jclass.gauge;

public class GaugeUtil
{
  /** The angle brought into [0, 360) degrees. */
  public static double normalizeAngle(double angle)
  {
    double result = angle % 360.0;
    return (result < 0) ? result + 360.0 : result;
  }

  /** The sweep in degrees from start to stop (stop already past start). */
  public static double arcAngle(double start, double stop)
  {
    return stop - start;
  }

  private GaugeUtil()
  {
  }
}
