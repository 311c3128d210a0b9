/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: the arc of a circular gauge, running over the gauge type's sweep.
 */
package com.klg.jclass.gauge;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Point2D;

public class JCCircularScale extends JCAbstractScale
{
  private double zoomFactor = 1.0;

  public JCCircularScale(JCCircularGauge gauge)
  {
    super(gauge);
  }

  private JCCircularGauge getCircularGauge()
  {
    return (JCCircularGauge)gauge;
  }

  public double getZoomFactor()
  {
    return zoomFactor;
  }

  /** The arc's radius as a part of the largest radius that fits. */
  public void setZoomFactor(double zoomFactor)
  {
    this.zoomFactor = zoomFactor;
    scaleChanged();
  }

  public double getStartAngle()
  {
    return getCircularGauge().getGaugeType().getStartAngle();
  }

  public double getStopAngle()
  {
    return getStartAngle() + getCircularGauge().getGaugeType().getSweepAngle();
  }

  /** Whether the background is painted over the whole gauge type instead of the scale's arc. */
  public boolean getPaintCompleteBackground()
  {
    return false;
  }

  private double angleFor(double value)
  {
    return getStartAngle() + fraction(value) * (getStopAngle() - getStartAngle());
  }

  public Point2D valueToPoint(double value, double extent)
  {
    Rectangle bounds = getCircularGauge().getArcBounds();
    double radius = bounds.width / 2.0 * extent;
    double angle = Math.toRadians(angleFor(value));
    return new Point2D.Double(bounds.getCenterX() + radius * Math.cos(angle),
                              bounds.getCenterY() - radius * Math.sin(angle));
  }

  public Shape createRangeShape(double startValue, double stopValue,
                                double innerExtent, double outerExtent)
  {
    double a1 = angleFor(startValue);
    double a2 = angleFor(stopValue);
    Area band = new Area(pie(outerExtent, Math.min(a1, a2), Math.abs(a2 - a1)));
    band.subtract(new Area(pie(innerExtent, Math.min(a1, a2), Math.abs(a2 - a1))));
    return band;
  }

  private Arc2D pie(double extent, double start, double sweep)
  {
    Rectangle bounds = getCircularGauge().getArcBounds();
    double radius = bounds.width / 2.0 * extent;
    return new Arc2D.Double(bounds.getCenterX() - radius, bounds.getCenterY() - radius,
                            2 * radius, 2 * radius, start, sweep, Arc2D.PIE);
  }

  protected void paintScale(Graphics2D g)
  {
    Arc2D face = pie(1.0, getStartAngle(), getStopAngle() - getStartAngle());
    if (getForeground() != null) {
      g.setColor(getForeground());
      g.fill(face);
    }
    if (getBackground() != null) {
      g.setColor(getBackground());
      g.draw(face);
    }
  }
}
