package com.bea.diagnostics.chart;

import java.awt.Color;

/**
 * A value above which a gauge graph is highlighted in the threshold's colour.
 */
public interface Threshold
{
  public Double getValue();

  public double getDoubleValue();

  public void setValue(double value);

  public Color getHighLightColor();

  public void setHighLightColor(Color color);

  /**
   * Highlights the graph when its value is above the threshold, otherwise releases the
   * highlight. Returns whether a threshold of the graph is active.
   */
  public boolean applyThreshold();

  public void unapplyThreshold();
}
