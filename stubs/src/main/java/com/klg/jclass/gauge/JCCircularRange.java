/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: a range of a circular gauge, a ring segment.
 */
package com.klg.jclass.gauge;

import java.awt.Color;

public class JCCircularRange extends JCAbstractRange
{
  public JCCircularRange(Color color, JCCircularScale scale, double innerExtent,
                         double outerExtent, double startValue, double stopValue)
  {
    super(color, scale, innerExtent, outerExtent, startValue, stopValue);
  }
}
