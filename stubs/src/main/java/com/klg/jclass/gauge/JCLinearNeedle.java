/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: a needle of a linear gauge, a line across the bar at its value.
 */
package com.klg.jclass.gauge;

import java.awt.Color;

public class JCLinearNeedle extends JCAbstractNeedle
{
  /**
   * @param endNeedle accepted for the library's signature (as is the style); every needle is
   *        drawn alike here
   * @param innerExtent where the line starts across the bar (0 is one edge)
   * @param outerExtent where it ends (1 is the other edge)
   * @param width line width; 0 gives the default
   */
  public JCLinearNeedle(Color color, double value, JCLinearScale scale, InteractionType interaction,
                        boolean endNeedle, double innerExtent, double outerExtent,
                        JCIndicatorStyle style, double width)
  {
    super(color, value, scale, innerExtent, outerExtent, width);
  }
}
