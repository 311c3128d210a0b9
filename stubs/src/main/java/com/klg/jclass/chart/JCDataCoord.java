/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: a point in data coordinates.
 */
package com.klg.jclass.chart;

public class JCDataCoord
{
  private final double x;
  private final double y;

  public JCDataCoord(double x, double y)
  {
    this.x = x;
    this.y = y;
  }

  public double getX()
  {
    return x;
  }

  public double getY()
  {
    return y;
  }
}
