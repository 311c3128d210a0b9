package com.bea.diagnostics.chart;

/**
 * Creates the chart components for the styles it supports.
 */
public interface ChartComponentProvider
{
  public DiagnosticChartComponent createChartComponent(DiagnosticChartContainer container, ChartComponentStyle style)
    throws UnsupportedChartStyleException;

  /**
   * Returns a component of the new style holding the same graphs; this may be the same component.
   */
  public DiagnosticChartComponent changeChartComponent(DiagnosticChartComponent component, ChartComponentStyle style)
    throws UnsupportedChartStyleException;

  /**
   * Returns the supported style with this name, or null.
   */
  public ChartComponentStyle getChartStyle(String name);
}
