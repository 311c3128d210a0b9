package com.bea.diagnostics.dashboard.chart;

import com.bea.diagnostics.chart.DiagnosticChartComponent;
import com.bea.diagnostics.chart.DiagnosticGraph;
import com.bea.diagnostics.dashboard.WLDFChart;
import com.bea.diagnostics.dashboard.chart.model.DashboardChartDataModel;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;

/**
 * The chart component of a dashboard chart. Its graphs are metric graphs, one per series of the
 * chart's data model.
 */
public interface DashboardChartComponent extends DiagnosticChartComponent
{
  public DashboardChartDataModel getDashboardChartDataModel();

  public WLDFChart getWLDFChart();

  public MetricGraph addGraph(WLSDiagnosticDataSeries series);

  public MetricGraph getGraph(WLSDiagnosticDataSeries series);

  /**
   * Returns the graph at the given series index.
   */
  public MetricGraph getMetricGraph(int index);

  /**
   * Returns the graph to select once the given one is deleted, or null when none is left.
   */
  public DiagnosticGraph nextGraph(DiagnosticGraph graph);

  public void removeGraph(DiagnosticGraph graph);

  /**
   * Removes the graph and selects the next one (or the chart when none is left).
   */
  public void deleteGraph(MetricGraph graph);
}
