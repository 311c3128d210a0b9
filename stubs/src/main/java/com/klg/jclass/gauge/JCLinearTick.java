/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: the labels of a linear scale.
 */
package com.klg.jclass.gauge;

public class JCLinearTick extends JCTick
{
  public JCLinearTick(JCLinearScale scale)
  {
    super(scale);
  }
}
