package com.bea.diagnostics.chart.jclass;

import com.bea.diagnostics.chart.Threshold;

import java.awt.Color;

/**
 * A gauge threshold: a value and the colour the gauge's range takes while the needle is above
 * it. Subclasses decide how the colour is applied.
 */
public abstract class GaugeThreshold implements Threshold
{
  /** Colour of a threshold built without one. */
  public static final Color DEFAULT_HIGHLIGHT_COLOR = Color.red;

  private Double value;
  private Color highLightColor;

  /**
   * A threshold with no value yet; until setValue is called no needle value is above it.
   */
  public GaugeThreshold()
  {
    this(DEFAULT_HIGHLIGHT_COLOR, null);
  }

  public GaugeThreshold(Color highLightColor, Double value)
  {
    this.highLightColor = highLightColor;
    this.value = value;
  }

  public GaugeThreshold(GaugeThreshold threshold)
  {
    this(threshold.getHighLightColor(), threshold.getValue());
  }

  public Double getValue()
  {
    return value;
  }

  /**
   * NaN while no value is set, so every comparison with a needle value is false.
   */
  public double getDoubleValue()
  {
    return (value == null) ? Double.NaN : value.doubleValue();
  }

  public void setValue(double value)
  {
    this.value = new Double(value);
  }

  public Color getHighLightColor()
  {
    return highLightColor;
  }

  public void setHighLightColor(Color color)
  {
    this.highLightColor = color;
  }
}
