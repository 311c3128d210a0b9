/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: a range of a linear gauge, a rectangle on the bar.
 */
package com.klg.jclass.gauge;

import java.awt.Color;

public class JCLinearRange extends JCAbstractRange
{
  public JCLinearRange(Color color, JCLinearScale scale, double innerExtent,
                       double outerExtent, double startValue, double stopValue)
  {
    super(color, scale, innerExtent, outerExtent, startValue, stopValue);
  }
}
