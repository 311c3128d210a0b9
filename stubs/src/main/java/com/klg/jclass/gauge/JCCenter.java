/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: the hub of a circular gauge, a filled circle at the arc's centre whose
 * radius is a part of the arc's radius.
 */
package com.klg.jclass.gauge;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

public class JCCenter extends JComponent
{
  private JCCircularScale scale;
  private double radius;

  public JCCenter(JCCircularScale scale, Color color, double radius)
  {
    this.scale = scale;
    this.radius = radius;
    setForeground(color);
  }

  public void setRadius(double radius)
  {
    this.radius = radius;
    if (getParent() != null) {
      getParent().doLayout();
    }
    repaint();
  }

  /** The hub's box in gauge area coordinates. */
  Rectangle getHubBounds()
  {
    Rectangle arc = ((JCCircularGauge)scale.gauge).getArcBounds();
    int r = Math.max(2, (int)Math.round(arc.width / 2.0 * radius));
    return new Rectangle((int)arc.getCenterX() - r, (int)arc.getCenterY() - r, 2 * r, 2 * r);
  }

  public boolean contains(int x, int y)
  {
    return false;
  }

  protected void paintComponent(Graphics g)
  {
    g.setColor(getForeground());
    g.fillOval(0, 0, getWidth() - 1, getHeight() - 1);
  }
}
