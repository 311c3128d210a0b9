/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: colour, dash pattern and width of a series' line.
 */
package com.klg.jclass.chart;

import java.awt.Color;

public class JCLineStyle
{
  private static final int SOLID = 1;

  private Color color = Color.black;
  private int pattern = SOLID;
  private int width = 1;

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

  public int getWidth()
  {
    return width;
  }

  public void setWidth(int width)
  {
    this.width = width;
  }
}
