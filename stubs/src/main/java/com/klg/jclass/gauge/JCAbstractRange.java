/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: a band of the scale between a start and a stop value, a Swing component
 * covering the gauge area. The band is filled with the background colour and outlined with the
 * foreground colour; only the band's pixels belong to it.
 */
package com.klg.jclass.gauge;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;

import javax.swing.JComponent;

public abstract class JCAbstractRange extends JComponent
{
  private JCAbstractScale scale;
  private double innerExtent;
  private double outerExtent;
  private double startValue;
  private double stopValue;

  protected JCAbstractRange(Color color, JCAbstractScale scale, double innerExtent,
                            double outerExtent, double startValue, double stopValue)
  {
    this.scale = scale;
    this.innerExtent = innerExtent;
    this.outerExtent = outerExtent;
    this.startValue = startValue;
    this.stopValue = stopValue;
    setForeground(color);
    setBackground(color);
  }

  public void setOuterExtent(double outerExtent)
  {
    this.outerExtent = outerExtent;
    repaint();
  }

  public void setStartValue(double startValue)
  {
    this.startValue = startValue;
    repaint();
  }

  public void setStopValue(double stopValue)
  {
    this.stopValue = stopValue;
    repaint();
  }

  private Shape shape()
  {
    return scale.createRangeShape(startValue, stopValue, innerExtent, outerExtent);
  }

  public boolean contains(int x, int y)
  {
    return shape().contains(x, y);
  }

  protected void paintComponent(Graphics g)
  {
    Graphics2D g2 = (Graphics2D)g.create();
    try {
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      Shape band = shape();
      g2.setColor(getBackground());
      g2.fill(band);
      g2.setColor(getForeground());
      g2.setStroke(new BasicStroke(2f));
      g2.draw(band);
    } finally {
      g2.dispose();
    }
  }
}
