/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: where a tick label goes: its value on the scale and its extent (0 is the
 * scale's origin, 1 its outer edge).
 */
package com.klg.jclass.gauge;

public class GaugeConstraint
{
  private final double value;
  private final double extent;

  public GaugeConstraint(double value, double extent)
  {
    this.value = value;
    this.extent = extent;
  }

  public double getValue()
  {
    return value;
  }

  public double getExtent()
  {
    return extent;
  }
}
