package com.bea.diagnostics.dashboard.model;

import com.bea.diagnostics.chart.ChartModelListener;
import com.bea.diagnostics.chart.DiagnosticChartDataModel;
import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.dashboard.DiagnosticDataPoller;
import com.bea.diagnostics.dashboard.chart.model.DashboardChartDataModel;
import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The historical data provider of one chart model. A series' past values are merged by the
 * chart's data poller from the server's archive and the series' own cached values.
 * <p>
 * As a listener of the chart model it follows the sample rate the model announces, so archived
 * values are normalized at the rate the model's series were filled with.
 * </p>
 */
public class HistoricalDataProviderImpl
  implements HistoricalDataProvider, ChartModelListener
{
  private DashboardChartDataModel chartModel;

  /**
   * The rate (milliseconds) last announced by the model; 0 until the first announcement, and the
   * chart's own interval is used until then.
   */
  private int sampleRateMillis = 0;

  public HistoricalDataProviderImpl(DashboardChartDataModel chartModel)
  {
    this.chartModel = chartModel;
  }

  /**
   * Follows the chart's current data model, which changes with the chart component.
   */
  public void setChartModel(DashboardChartDataModel chartModel)
  {
    this.chartModel = chartModel;
  }

  public double[][] getValues(WLSDiagnosticDataSeries series, long startTime, long endTime)
    throws Exception
  {
    int rate = sampleRateMillis;
    if (rate <= 0)
    {
      rate = chartModel.getWLDFChart().getSampleIntervalMillis();
    }
    return getValues(series, startTime, endTime, rate);
  }

  /**
   * A series the poller has nothing for gives two empty rows.
   */
  public double[][] getValues(WLSDiagnosticDataSeries series, long startTime, long endTime,
                              int samplingIntervalMillis)
    throws Exception
  {
    DiagnosticDataPoller poller =
      chartModel.getWLDFChart().getChartPanel().getDiagnosticDataPoller();

    List metrics = new ArrayList(1);
    metrics.add(series);

    Map merged = poller.mergeHistoricalData(metrics, startTime, endTime, samplingIntervalMillis);
    List values = (List)merged.get(series.getMetricInfo());

    if (values == null)
    {
      return new double[][] { new double[0], new double[0] };
    }

    if (Log.isDebugEnabled())
    {
      Log.debug("Historical values for " + series.getSeriesName() + ": " + values.size() +
                " points");
    }
    return DataUtil.getXYValues(values);
  }

  // ChartModelListener

  public void modelUpdated(DiagnosticChartDataModel model)
  {
    // New polled values are read from the series when the next interval is asked for.
  }

  /**
   * The model announces "sampleRate" (milliseconds, as an Integer) when the chart's interval has
   * changed and its series are filled again.
   */
  public void propertyChanged(String name, Object oldValue, Object newValue)
  {
    if ("sampleRate".equalsIgnoreCase(name) && (newValue instanceof Integer))
    {
      sampleRateMillis = ((Integer)newValue).intValue();
    }
  }

  public void seriesAdded(DiagnosticDataSeries series)
  {
    // The model hands itself to each series it adds; nothing is kept per series here.
  }

  public void seriesRemoved(DiagnosticDataSeries series)
  {
    // See seriesAdded.
  }
}
