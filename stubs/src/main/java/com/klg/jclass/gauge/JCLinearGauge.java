/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: a gauge whose scale is a straight bar.
 */
package com.klg.jclass.gauge;

import java.awt.Insets;

public class JCLinearGauge extends JCGauge
{
  private JCLinearScale scale;

  public JCLinearGauge()
  {
    super();
  }

  public JCLinearGauge(boolean useLayoutManager)
  {
    super(useLayoutManager);
  }

  public JCAbstractScale getScale()
  {
    return scale;
  }

  public JCLinearScale getLinearScale()
  {
    return scale;
  }

  /**
   * Sets the scale. With moveTicks, the ticks of the old scale move to the new one.
   */
  public void setScale(JCLinearScale newScale, boolean moveTicks)
  {
    if (moveTicks && scale != null && newScale != null) {
      newScale.getTicks().addAll(scale.getTicks());
    }
    scale = newScale;
    getGaugeArea().revalidate();
    getGaugeArea().repaint();
  }

  /** The width the gauge has for its area and legend. */
  public int getDrawingAreaWidth()
  {
    Insets insets = getInsets();
    return getWidth() - insets.left - insets.right;
  }
}
