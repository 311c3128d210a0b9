package com.bea.diagnostics.chart;

/**
 * A gauge whose scale is a straight bar.
 */
public interface LinearGaugeComponent extends GaugeComponent
{
  /**
   * 0 for a vertical scale, 1 for a horizontal one.
   */
  public int getOrientation();

  public void setOrientation(int orientation);
}
