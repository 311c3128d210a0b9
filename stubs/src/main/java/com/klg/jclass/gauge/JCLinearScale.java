/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: the bar of a linear gauge. Values run left to right (horizontal) or bottom
 * to top (vertical); the extent runs across the bar.
 */
package com.klg.jclass.gauge;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

public class JCLinearScale extends JCAbstractScale
{
  public enum Orientation { HORIZONTAL, VERTICAL }

  /** Room left at both ends of the bar, so a needle at an end stays visible. */
  private static final int END_GAP = 6;

  private Orientation orientation;

  public JCLinearScale(JCLinearGauge gauge, Direction direction, double min, double max,
                       Orientation orientation, Color color)
  {
    super(gauge);
    this.orientation = orientation;
    setDirection(direction);
    setMin(min);
    setMax(max);
    setForeground(color);
  }

  public Orientation getOrientation()
  {
    return orientation;
  }

  public void setOrientation(Orientation orientation)
  {
    this.orientation = orientation;
    for (Iterator it = getTicks().iterator(); it.hasNext();) {
      ((JCTick)it.next()).revalidate();
    }
    scaleChanged();
  }

  private Rectangle bar()
  {
    Rectangle r = getInnerArea();
    if (orientation == Orientation.HORIZONTAL) {
      r.grow(-END_GAP, 0);
    } else {
      r.grow(0, -END_GAP);
    }
    return r;
  }

  public Point2D valueToPoint(double value, double extent)
  {
    Rectangle r = bar();
    double f = fraction(value);
    if (orientation == Orientation.HORIZONTAL) {
      return new Point2D.Double(r.x + f * r.width, r.y + extent * r.height);
    }
    return new Point2D.Double(r.x + extent * r.width, r.y + r.height - f * r.height);
  }

  public Shape createRangeShape(double startValue, double stopValue,
                                double innerExtent, double outerExtent)
  {
    Point2D p1 = valueToPoint(startValue, innerExtent);
    Point2D p2 = valueToPoint(stopValue, outerExtent);
    Rectangle2D.Double shape = new Rectangle2D.Double();
    shape.setFrameFromDiagonal(p1, p2);
    return shape;
  }

  protected void paintScale(Graphics2D g)
  {
    Rectangle r = bar();
    if (getForeground() != null) {
      g.setColor(getForeground());
      g.fill(r);
    }
    if (getBackground() != null) {
      g.setColor(getBackground());
      g.draw(r);
    }
  }
}
