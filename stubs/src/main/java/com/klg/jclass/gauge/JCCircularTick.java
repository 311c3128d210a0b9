/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: the labels of a circular scale.
 */
package com.klg.jclass.gauge;

public class JCCircularTick extends JCTick
{
  public JCCircularTick(JCCircularScale scale)
  {
    super(scale);
  }
}
