package com.bea.diagnostics.chart;

/**
 * Told when a chart data model changes: new values, an added or removed series, or a changed
 * model property.
 */
public interface ChartModelListener
{
  public void modelUpdated(DiagnosticChartDataModel model);

  public void propertyChanged(String name, Object oldValue, Object newValue);

  public void seriesAdded(DiagnosticDataSeries series);

  public void seriesRemoved(DiagnosticDataSeries series);
}
