/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: the value range of a gauge and the mapping from a value and an extent (0
 * at the scale's origin, 1 at its outer edge) to a point of the gauge area. The foreground colour
 * fills the scale's face and the background colour outlines it.
 */
package com.klg.jclass.gauge;

import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;

public abstract class JCAbstractScale extends JComponent
{
  public enum Direction { FORWARD, BACKWARD }

  protected JCGauge gauge;
  private double min = 0;
  private double max = 100;
  private Direction direction = Direction.FORWARD;
  private Vector ticks = new Vector();

  protected JCAbstractScale(JCGauge gauge)
  {
    this.gauge = gauge;
  }

  /** The ticks of this scale (JCTick components). */
  public Vector getTicks()
  {
    return ticks;
  }

  public double getMin()
  {
    return min;
  }

  public void setMin(double min)
  {
    this.min = min;
    scaleChanged();
  }

  public double getMax()
  {
    return max;
  }

  public void setMax(double max)
  {
    this.max = max;
    scaleChanged();
  }

  public void setDirection(Direction direction)
  {
    this.direction = direction;
    scaleChanged();
  }

  protected void scaleChanged()
  {
    for (Iterator it = ticks.iterator(); it.hasNext();) {
      ((JCTick)it.next()).updateLabels();
    }
    if (gauge.getGaugeArea() != null) {
      gauge.getGaugeArea().revalidate();
      gauge.getGaugeArea().repaint();
    }
  }

  /** Where the value lies between min and max, from 0 to 1, in the scale's direction. */
  protected double fraction(double value)
  {
    double f = (max == min) ? 0 : (value - min) / (max - min);
    f = Math.max(0, Math.min(1, f));
    return (direction == Direction.BACKWARD) ? 1 - f : f;
  }

  /** The gauge area without its border. */
  protected Rectangle getInnerArea()
  {
    JCGaugeArea area = gauge.getGaugeArea();
    Insets insets = area.getInsets();
    return new Rectangle(insets.left, insets.top,
                         Math.max(0, area.getWidth() - insets.left - insets.right),
                         Math.max(0, area.getHeight() - insets.top - insets.bottom));
  }

  public abstract Point2D valueToPoint(double value, double extent);

  /** The band between two values and two extents. */
  public abstract Shape createRangeShape(double startValue, double stopValue,
                                         double innerExtent, double outerExtent);

  protected abstract void paintScale(Graphics2D g);
}
