/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: the marker of a series, drawn in legends. Shape 0 draws nothing, odd shapes a
 * filled square, even shapes a filled circle.
 */
package com.klg.jclass.chart;

import java.awt.Color;
import java.awt.Graphics;

public class JCSymbolStyle
{
  private static final int NONE = 0;

  private Color color = Color.black;
  private int shape = NONE;
  private int size = 6;

  public void setColor(Color color)
  {
    this.color = color;
  }

  public int getShape()
  {
    return shape;
  }

  public void setShape(int shape)
  {
    this.shape = shape;
  }

  public void setSize(int size)
  {
    this.size = size;
  }

  /** Draws the symbol centred on (x, y). */
  public void draw(Graphics g, int x, int y)
  {
    if (shape == NONE) {
      return;
    }
    g.setColor(color);
    int half = size / 2;
    if (shape % 2 == 1) {
      g.fillRect(x - half, y - half, size, size);
    } else {
      g.fillOval(x - half, y - half, size, size);
    }
  }
}
