/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: a needle of a circular gauge, pointing from the hub (extent 0) outwards.
 */
package com.klg.jclass.gauge;

import java.awt.Color;

public class JCCircularNeedle extends JCAbstractNeedle
{
  /**
   * @param endNeedle accepted for the library's signature (as is the style); every needle is
   *        drawn alike here
   * @param innerExtent where the needle starts (0 is the hub)
   * @param outerExtent where the needle ends (1 is the arc)
   * @param width line width; 0 gives the default
   */
  public JCCircularNeedle(Color color, double value, JCCircularScale scale, boolean endNeedle,
                          double innerExtent, double outerExtent, JCIndicatorStyle style,
                          double width)
  {
    super(color, value, scale, innerExtent, outerExtent, width);
  }
}
