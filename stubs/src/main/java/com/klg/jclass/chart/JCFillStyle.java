/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: colour and pattern of a series' fill.
 */
package com.klg.jclass.chart;

import java.awt.Color;

public class JCFillStyle
{
  private static final int SOLID = 1;

  private Color color = Color.lightGray;
  private int pattern = SOLID;

  public Color getColor()
  {
    return color;
  }

  public void setColor(Color color)
  {
    this.color = color;
  }

  public int getPattern()
  {
    return pattern;
  }

  public void setPattern(int pattern)
  {
    this.pattern = pattern;
  }
}
