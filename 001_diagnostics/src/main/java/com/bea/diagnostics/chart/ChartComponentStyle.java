package com.bea.diagnostics.chart;

/**
 * A chart style, named by a fixed style name such as "PLOT" or "RADIAL_GAUGE".
 */
public interface ChartComponentStyle
{
  public String getStyleName();
}
