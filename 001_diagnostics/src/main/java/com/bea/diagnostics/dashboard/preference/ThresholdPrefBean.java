package com.bea.diagnostics.dashboard.preference;

import java.awt.Color;
import java.io.Serializable;

/**
 * 
 * Preference data for one threshold of a gauge chart: the value and the colour it is shown in.
 * 
 */
public class ThresholdPrefBean implements Serializable
{
  static final long serialVersionUID = 1L;

  private double value;
  private Color color;

  public double getValue()
  {
    return value;
  }

  public void setValue(double value)
  {
    this.value = value;
  }

  public Color getColor()
  {
    return color;
  }

  public void setColor(Color color)
  {
    this.color = color;
  }
}
