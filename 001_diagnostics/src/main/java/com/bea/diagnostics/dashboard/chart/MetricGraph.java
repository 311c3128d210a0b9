package com.bea.diagnostics.dashboard.chart;

import com.bea.diagnostics.chart.DiagnosticGraph;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.Selectable;
import com.bea.diagnostics.dashboard.WLDFChart;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;

/**
 * A graph of a dashboard chart: it draws the series of one metric and can be selected.
 */
public interface MetricGraph extends DiagnosticGraph, Selectable
{
  public WLSDiagnosticDataSeries getWLSDiagnosticDataSeries();

  public MetricInstanceDescriptor getChartMetric();

  public WLDFChart getWLDFChart();

  /**
   * The scale factor as text.
   */
  public String getScale();

  public void setScale(String scale);
}
