package com.bea.diagnostics.chart;

/**
 * A time-series chart that draws high-low-open-close series.
 */
public interface HighLowOpenCloseComponent extends TimeSeriesComponent
{
  public DiagnosticGraph addGraph(HighLowOpenCloseDataSeries series);

  public void removeGraph(HighLowOpenCloseDataSeries series);
}
