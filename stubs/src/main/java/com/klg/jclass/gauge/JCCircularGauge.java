/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: a gauge whose scale is an arc.
 */
package com.klg.jclass.gauge;

import java.awt.Rectangle;

public class JCCircularGauge extends JCGauge
{
  /** The part of the circle a gauge shows; angles in degrees, counter-clockwise from 3 o'clock. */
  public enum GaugeType
  {
    TOP_HALF_CIRCLE(0, 180);

    private final double startAngle;
    private final double sweepAngle;

    GaugeType(double startAngle, double sweepAngle)
    {
      this.startAngle = startAngle;
      this.sweepAngle = sweepAngle;
    }

    public double getStartAngle()
    {
      return startAngle;
    }

    public double getSweepAngle()
    {
      return sweepAngle;
    }
  }

  private JCCircularScale scale;
  private GaugeType gaugeType = GaugeType.TOP_HALF_CIRCLE;
  private JCCenter center;

  public JCCircularGauge()
  {
    super();
  }

  public JCCircularGauge(boolean useLayoutManager)
  {
    super(useLayoutManager);
  }

  public JCCircularGauge(GaugeType gaugeType)
  {
    super();
    this.gaugeType = gaugeType;
  }

  public JCAbstractScale getScale()
  {
    return scale;
  }

  public JCCircularScale getCircularScale()
  {
    return scale;
  }

  public void setScale(JCCircularScale scale)
  {
    this.scale = scale;
    getGaugeArea().repaint();
  }

  public GaugeType getGaugeType()
  {
    return gaugeType;
  }

  public void setGaugeType(GaugeType gaugeType)
  {
    this.gaugeType = gaugeType;
    getGaugeArea().revalidate();
    getGaugeArea().repaint();
  }

  public JCCenter getCenter()
  {
    return center;
  }

  public void setCenter(JCCenter newCenter)
  {
    if (center != null) {
      getGaugeArea().remove(center);
    }
    center = newCenter;
    if (center != null) {
      getGaugeArea().add(center, 0);
    }
    getGaugeArea().revalidate();
    getGaugeArea().repaint();
  }

  /**
   * The bounds of the full circle the scale's arc lies on, in gauge area coordinates. The half
   * circle (the only gauge type here) sits centred in the area with its flat side down.
   */
  public Rectangle getArcBounds()
  {
    Rectangle inner = (scale != null) ? scale.getInnerArea()
        : new Rectangle(0, 0, getGaugeArea().getWidth(), getGaugeArea().getHeight());
    double zoom = (scale != null) ? scale.getZoomFactor() : 1.0;
    double radius = Math.min(inner.width / 2.0, inner.height) * zoom;
    double cx = inner.x + inner.width / 2.0;
    double cy = inner.y + (inner.height + radius) / 2.0;
    return new Rectangle((int)Math.round(cx - radius), (int)Math.round(cy - radius),
                         (int)Math.round(2 * radius), (int)Math.round(2 * radius));
  }
}
