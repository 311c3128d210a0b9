package com.bea.diagnostics.chart;

import com.bea.diagnostics.chart.jclass.JCHighLowOpenCloseComponent;

/**
 * Restricts a chart to high-low-open-close data: series are added or removed only when they are
 * HighLowOpenCloseDataSeries, other types raising a RuntimeException with localized text, and the
 * second constructor likewise rejects components that are not HighLowOpenCloseComponent. Adding
 * and removing go through that component's graphs.
 */
public class HighLowOpenCloseChart extends DiagnosticsChart
{
  public HighLowOpenCloseChart()
  {
    super(null);
    setChartComponent(new JCHighLowOpenCloseComponent(this));
  }

  public HighLowOpenCloseChart(ChartComponent paramChartComponent)
  {
    super(paramChartComponent);

    if (!(paramChartComponent instanceof HighLowOpenCloseComponent))
    {
      throw new RuntimeException(ChartTextUtil.getChartTextFormatter().getInvalidChartComponentText(paramChartComponent.getClass().getName()));
    }
  }

  public int addSeries(DiagnosticDataSeries paramDiagnosticDataSeries)
  {
    if (paramDiagnosticDataSeries instanceof HighLowOpenCloseDataSeries)
    {
      // The cast gives the argument the narrower static type, so this calls the typed overload
      // below rather than itself.
      return addSeries((HighLowOpenCloseDataSeries)paramDiagnosticDataSeries);
    }
    throw new RuntimeException(ChartTextUtil.getChartTextFormatter().getInvalidSeriesTypeText(paramDiagnosticDataSeries.getClass().getName()));
  }

  public int addSeries(HighLowOpenCloseDataSeries paramHighLowOpenCloseDataSeries)
  {
    // The index comes from the graph the component creates, not from a list kept here.
    return getHighLoComponent().addGraph(paramHighLowOpenCloseDataSeries).getSeriesIndex();
  }

  public void removeSeries(DiagnosticDataSeries paramDiagnosticDataSeries)
  {
    if (paramDiagnosticDataSeries instanceof HighLowOpenCloseDataSeries) {
      removeSeries((HighLowOpenCloseDataSeries)paramDiagnosticDataSeries);
      return;
    }
    throw new RuntimeException(ChartTextUtil.getChartTextFormatter().getInvalidSeriesTypeText(paramDiagnosticDataSeries.getClass().getName()));
  }

  public void removeSeries(HighLowOpenCloseDataSeries paramHighLowOpenCloseDataSeries)
  {
    getHighLoComponent().removeGraph(paramHighLowOpenCloseDataSeries);
  }

  public HighLowOpenCloseDataSeries getHighLowOpenCloseDataSeries(int paramInt)
  {
    return (HighLowOpenCloseDataSeries)super.getSeries(paramInt);
  }

  /**
   * The cast relies on the installed component being a HighLowOpenCloseComponent.
   */
  private HighLowOpenCloseComponent getHighLoComponent() {
    return (HighLowOpenCloseComponent)getChartComponent();
  }
}
