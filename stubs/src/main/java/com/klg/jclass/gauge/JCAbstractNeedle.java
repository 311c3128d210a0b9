/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: a needle, a Swing component covering the gauge area that draws a line in
 * its foreground colour across the scale at its value, from its inner to its outer extent. Only
 * the pixels near that line belong to it, so mouse events and tooltips elsewhere pass on.
 */
package com.klg.jclass.gauge;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

public abstract class JCAbstractNeedle extends JComponent
{
  public enum InteractionType { NONE }

  /** Line width used when the needle is built with a width of 0. */
  private static final double DEFAULT_WIDTH = 3;

  private JCAbstractScale scale;
  private double value;
  private double innerExtent;
  private double outerExtent;
  private double indicatorWidth;

  protected JCAbstractNeedle(Color color, double value, JCAbstractScale scale,
                             double innerExtent, double outerExtent, double width)
  {
    this.scale = scale;
    this.value = value;
    this.innerExtent = innerExtent;
    this.outerExtent = outerExtent;
    this.indicatorWidth = (width > 0) ? width : DEFAULT_WIDTH;
    setForeground(color);
  }

  public double getValue()
  {
    return value;
  }

  public void setValue(double value)
  {
    this.value = value;
    repaint();
  }

  public double getIndicatorWidth()
  {
    return indicatorWidth;
  }

  public void setIndicatorWidth(double width)
  {
    this.indicatorWidth = width;
    repaint();
  }

  /** Needles are not dragged here, so the type is not kept. */
  public void setInteractionType(InteractionType type)
  {
  }

  private Line2D line()
  {
    Point2D from = scale.valueToPoint(value, innerExtent);
    Point2D to = scale.valueToPoint(value, outerExtent);
    return new Line2D.Double(from, to);
  }

  public boolean contains(int x, int y)
  {
    return line().ptSegDist(x, y) <= Math.max(3, indicatorWidth);
  }

  protected void paintComponent(Graphics g)
  {
    Graphics2D g2 = (Graphics2D)g.create();
    try {
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setColor(getForeground());
      g2.setStroke(new BasicStroke((float)indicatorWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
      g2.draw(line());
    } finally {
      g2.dispose();
    }
  }
}
