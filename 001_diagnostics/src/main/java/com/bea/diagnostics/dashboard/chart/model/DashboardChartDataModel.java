package com.bea.diagnostics.dashboard.chart.model;

import com.bea.diagnostics.chart.DiagnosticChartDataModel;
import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.dashboard.DiagnosticDataPoller;
import com.bea.diagnostics.dashboard.WLDFChart;
import com.bea.diagnostics.dashboard.model.WLDFChartDataSet;

import java.util.List;

/**
 * The data model of a dashboard chart. Besides the series it draws, it keeps the raw metrics it
 * has the data poller collect, and it is told by the poller when a fetch for its chart is done.
 */
public interface DashboardChartDataModel
  extends DiagnosticChartDataModel, DiagnosticDataPoller.ChartUpdateListener
{
  public WLDFChart getWLDFChart();

  public boolean addRawMetric(DiagnosticDataSeries series);

  public boolean removeRawMetric(DiagnosticDataSeries series);

  public List getRawMetrics();

  public boolean allRawMetricsInitialized();

  public long getEarliestAvailableTimestamp();

  public WLDFChartDataSet getCurrentData();

  public WLDFChartDataSet getData(long start, long end);
}
