package com.bea.diagnostics.chart;

/**
 * Tells a series listener that a series changed. getEvent() is 0 when the data changed and 1 when
 * the series information (name, scale) changed.
 */
public interface DiagnosticDataSeriesEvent
{
  public DiagnosticDataSeries getSourceSeries();

  public int getEvent();
}
