package com.bea.diagnostics.dashboard.chart.model;

import com.bea.diagnostics.chart.AbstractDiagnosticChartDataModel;
import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.common.MetricValue;
import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.DiagnosticDataPoller;
import com.bea.diagnostics.dashboard.WLDFChart;
import com.bea.diagnostics.dashboard.WLSTimeSeriesChart;
import com.bea.diagnostics.dashboard.chart.DashboardChartComponent;
import com.bea.diagnostics.dashboard.model.CustomMetricSeries;
import com.bea.diagnostics.dashboard.model.HistoricalDataProviderImpl;
import com.bea.diagnostics.dashboard.model.WLDFChartDataSet;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * A <code>AbstractDashboardChartDataModel</code> provides core functionality for a
 * <code>DashboardChartDataModel</code>.  Dashboard chart data models need
 * to collect and manage data from one or more <code>DiagnosticDataSeries</code> instances.
 * </p>
 * <p>
 * An <code>AbstractDashboardChartDataModel</code> instance performs a key role in the
 * diagnostic dashboard's data collection and display subsystems.  Each <code>WLDFChart</code>
 * has an associated <code>DashboardChartDataModel</code> instance.  The chart data
 * model collects both "raw" and "derived" series.
 * </p>
 * <p>
 * <b>Raw series</b>:  These series represent actual diagnostic results collected by
 * an associated <code>WLSDiagnosticDataSeries</code> instance.  A data model
 * registers all "raw" series with the dashboard data poller.
 * </p>
 * <p>
 * <b>Derived series</b>:  As their name suggests, "derived" series are diagnostic data series
 * whose values are calculated and collected by a chart data model.
 * </p>
 */
public abstract class AbstractDashboardChartDataModel
    extends AbstractDiagnosticChartDataModel
    implements DashboardChartDataModel
{

  // data model's parent chart container (e.g. WLDFChart)
  WLDFChart chartContainer;

  // viewport size last seen by metricsFetchComplete()
  private int currentViewportSizeMillis;

  // sample interval last seen by metricsFetchComplete()
  private int currentSampleRate;

  /**
   * Creates a new <code>AbstractDashboardChartDataModel</code> instance.
   *
   * @param chartContainer The data model's parent chart container.
   * @param c The chart associated with the data model.
   */
  public AbstractDashboardChartDataModel(final WLDFChart chartContainer,
                                         final com.bea.diagnostics.dashboard.chart.DashboardChartComponent c)
  {
    super(c);
    this.chartContainer = chartContainer;
    hdp = new HistoricalDataProviderImpl(this);
    // This overrides the field initializer's timestamp, which runs earlier. updateRawMetrics
    // passes this value to the poller as the chart start time.
    chartStartTime = System.currentTimeMillis();
  }

  /**
   * <p>
   * Performs initialization routines on the chart model: registers the
   * historical data provider as a chart model listener and registers the
   * model with the panel's data poller.
   * </p>
   *
   * @param panel The chart panel associated with the chart model's
   * parent <code>WLDFChart</code>.
   */
  public void initializeModel(final ChartPanel panel)
  {
    // hdp is created in the constructor, so it is normally set here.
    if (hdp != null)
    {
      this.addChartModelListener(hdp);
    }
    // The poller field is null until this runs. Registering an active raw metric or calling
    // dispose before initializeModel dereferences it.
    this.poller = panel.getDiagnosticDataPoller();
    poller.addChartUpdateListener(this, chartContainer);
  }

  /**
   * Returns the <code>WLDFChart</code> associated with the data model.
   *
   * @return The data model's parent <code>WLDFChart</code>.
   */
  public WLDFChart getWLDFChart()
  {
    return chartContainer;
  }

  /**
   * <p>
   * Returns the earliest timestamp available for any of the
   * series associated with the data model.
   * </p>
   * <p>
   * This method is particularly useful so that dashboard views can ensure
   * that historical chart time range requests stay within the earliest
   * and latest values for which data is available.
   * </p>
   *
   * @return The earliest timestamp available for one of the chart model's
   * associated series.
   */
  public long getEarliestAvailableTimestamp()
  {
    // The default is 15 minutes (900,000 ms) before now. Timestamps of 0 or less are ignored, and
    // only earlier ones replace the default, so the result is never later than now minus 15
    // minutes.
    long earliestTS = System.currentTimeMillis() - (15 * 60 * 1000);
    List rawMetrics = getRawMetrics();
    for (Iterator it = rawMetrics.iterator(); it.hasNext();)
    {
      WLSDiagnosticDataSeries dds = (WLSDiagnosticDataSeries) it.next();
      long ts = dds.getEarliestAvailableTimestamp();
      if (ts > 0 && ts < earliestTS)
      {
        earliestTS = ts;
      }
    }
    return earliestTS;
  }

  /**
   * Returns the earliest currently available timestamp for any of the
   * chart model's associated series.
   *
   * @return The earliest currently available series
   * timestamp.
   */
  public long getEarliestAvailablePolledTimestamp()
  {
    // Returns -1 when no series has a last value. Otherwise it returns the smallest timestamp
    // among the series' last values.
    long earliestTS = -1;
    List dataSources = getDataSources();
    for (Iterator it = dataSources.iterator(); it.hasNext();)
    {
      WLSDiagnosticDataSeries dds = (WLSDiagnosticDataSeries) it.next();
      MetricValue mv = dds.getLastValue();
      if (null != mv)
      {
        earliestTS = (earliestTS < 0) ? mv.getTimestamp()
                                      : Math.min(earliestTS, mv.getTimestamp());
      }
    }
    return earliestTS;
  }

  /**
   * Returns the data model's current series values.
   *
   * @return Returns a <code>WLDFChartDataSet</code> instance
   * containing the chart model's current series values.
   */
  public WLDFChartDataSet getCurrentData()
  {
    // Every data source is cast to WLSDiagnosticDataSeries, and arrays are filled one entry per
    // series in data source order.
    List dataSources = getDataSources();

    int numSeries = dataSources.size();

    // Initialize the x and y values.
    double[][] xData = new double[numSeries][];
    double[][] yData = new double[numSeries][];

    // Get each series current state xy values for our data set.
    int i = 0;
    for (Iterator it = dataSources.iterator(); it.hasNext();)
    {
      WLSDiagnosticDataSeries dds = (WLSDiagnosticDataSeries) it.next();
      // Index 0 holds x values, index 1 holds y values.
      double[][] xy = dds.getXYValues();
      xData[i] = xy[0];
      yData[i] = xy[1];
      i++;
    }

    // Return the data set.
    return new WLDFChartDataSet(xData, yData);
  }

  /**
   * <p>
   * Returns the chart model's series data over the specified time period.
   * </p>
   * <p>
   * The returned <code>WLDFChartDataSet</code> contains each series
   * sample for the prescribed interval.
   * </p>
   *
   * @param start The start time.
   * @param end The end time.
   * @return A <code>WLDFChartDataSet</code> instance containing all series
   * sample data occuring within the specified time interval.
   */
  public WLDFChartDataSet getData(final long start, final long end)
  {
    // The chart's current poller and sample period are used.
    return getData(start,
                   end,
                   getWLDFChart().getChartPanel().getDiagnosticDataPoller(),
                   getWLDFChart().getSamplePeriod());
  }

  /**
   * <p>
   * Returns the chart model's series data over the specified time period.
   * </p>
   * <p>
   * Whereas the other <code>getData()</code> method signature uses
   * the chart model's current data poller and sample
   * rate, this method explicitly specifies both.
   * </p>
   * <p>
   * The returned <code>WLDFChartDataSet</code> contains each series
   * sample for the prescribed interval.
   * </p>
   *
   * @param start The start time.
   * @param end The end time.
   * @param poller The data poller which the chart model will use
   * to perform the data fetch operation.
   * @param samplePeriod The sample rate to use for the data fetch
   * operation.
   * @return A <code>WLDFChartDataSet</code> instance containing all series
   * sample data occuring within the specified time interval.
   */
  public WLDFChartDataSet getData(final long start,
                                  final long end,
                                  final DiagnosticDataPoller poller,
                                  final int samplePeriod)
  {
    List dataSources = getDataSources();

    // Create the data set to be returned.
    int numSeries = dataSources.size();

    double[][] xData = new double[numSeries][];
    double[][] yData = new double[numSeries][];

    // If any series throws, the error is logged and that entry and all later entries stay null.
    // The data set is still returned with the requested bounds.
    try
    {
      if (Log.isDebugEnabled())
      {
        Log.debug("Chart (" +
                  this.getWLDFChart().getDisplayName() +
                  "): get data over interval [" + new Date(start)
            + ", " + new Date(end) + "]");
      }

      for (int i = 0; i < dataSources.size(); i++)
      {
        WLSDiagnosticDataSeries dds =
            (WLSDiagnosticDataSeries) dataSources.get(i);

        // returns double[][] consisting of xValues in index 0,
        // yValues in 1
        double[][] xySeries =
            dds.alignToInterval(start, end);

        xData[i] = xySeries[0];
        yData[i] = xySeries[1];
      }
    }
    catch (Exception e)
    {
      com.bea.diagnostics.util.Log.error(com.bea.diagnostics.util.TextUtil.
                                         getDashboardTextFormatter().
                                         getExceptionScrollingSeriesText("", e));
    }

    return new WLDFChartDataSet(start, end, xData, yData);
  }

  /**
   * <p>
   * Adds a series to the data model.
   * </p>
   *
   * @param series The series to add.
   * @return Returns the number of series in the data model after the object is added.
   */
  public int addSeries(final DiagnosticDataSeries series)
  {
    Log.debug("Adding " + series.getSeriesName() + " to chart model");

    // delegate to process data source addition
    processAddDataSource(series);

    return super.addSeries(series);
  }


  /**
   * <p>
   * Adds a "raw" metric to the data model.
   * </p>
   * @param series The series to add.
   * @return Returns <code>true</code> if raw metric
   * collection changes as a result of this operation.
   */
  public boolean addRawMetric(final DiagnosticDataSeries series)
  {
    return processAddDataSource(series);
  }

  /**
   * <p>
   * Removes a metric series from the data model.
   * </p>
   *
   * @param series The series to remove.
   * @param index The index of the series to remove.
   * @return Returns the <code>DiagnosticDataSeries</code> instance removed.
   */
  protected DiagnosticDataSeries removeSeriesSupport(DiagnosticDataSeries series,
                                                     int index)
  {
    // if the series is null, we only have the index, so we need to 
    // get the series for this index
    DiagnosticDataSeries toRemove = series;
    // A null series means the caller removed by index, so the series is looked up to unregister it
    // from the poller. The base class still receives the original arguments.
    if (null == toRemove)
    {
      // The index here is a data source index, not a raw metric index.
      toRemove = (DiagnosticDataSeries) getDataSources().get(index);
    }

    // delegate to process data source removal
    processRemoveDataSource(toRemove);

    // now delegate to super implementation for actual removal
    return super.removeSeriesSupport(series, index);
  }

  /**
   * Removes a raw metric from the data model.
   *
   * @param series The raw metric to remove from the data model.
   * @return Returns <code>true</code> if raw metric
   * collection changes as a result of this operation.
   */
  public boolean removeRawMetric(final DiagnosticDataSeries series)
  {
    // Unregisters the series from the poller and detaches the historical data provider before the
    // collection removal.
    boolean changed = processRemoveDataSource(series);
    return removeRawMetricFromCollection(series) || changed;
  }

  /**
   * Removes a raw metric from the data model when supplied a raw metric index.
   *
   * @param rawMetricIndex The index of the raw metric to remove from
   * the data model.
   * @return Returns <code>true</code> if raw metric
   * collection changes as a result of this operation.
   */
  public boolean removeRawMetric(final int rawMetricIndex)
  {
    // The index counts raw metrics only, in the order they were added. An out-of-range index
    // throws IndexOutOfBoundsException.
    return removeRawMetric((WLSDiagnosticDataSeries)
                           getRawMetrics().get(rawMetricIndex));
  }

  /**
   * <p>
   * Returns the raw metrics which the chart model is currently collecting.
   * </p>
   *
   * @return The raw metrics which the chart model is currently collecting.
   */
  public List getRawMetrics()
  {
    // A shallow copy, so callers can iterate without holding the lock while series are added or
    // removed, and changing the returned list leaves the model untouched.
    synchronized (rawMetricSources)
    {
      return (List) rawMetricSources.clone();
    }
  }

  // only removes the raw metric; other work assumed to have been done
  // prior to this call

  /**
   * Removes a raw metric from the raw metric collection.
   *
   * @param series The series to remove.
   * @return Returns <code>true</code> if raw metric
   * collection changes as a result of this operation.
   */
  private boolean removeRawMetricFromCollection(final DiagnosticDataSeries series)
  {
    // protect access to the collection
    synchronized (rawMetricSources)
    {
      // Removes only the first occurrence and returns false when the series is absent.
      return rawMetricSources.remove(series);
    }
  }

  // adds the data source to the data sources map, updating all resources
  // appropriately

  /**
   * <p>
   * Register the data source with any objects and services which would
   * be interested in the addition of a new data source to the chart model.
   * </p>
   *
   * @param series The series which is being added to the data model.
   * @return Returns <code>true</code> if raw metric
   * collection changes as a result of this operation.
   */
  private boolean processAddDataSource(final DiagnosticDataSeries series)
  {
    boolean returnValue = false;
    // do stuff for raw metrics
    if (series instanceof WLSDiagnosticDataSeries)
    {
      WLSDiagnosticDataSeries dds = (WLSDiagnosticDataSeries) series;
      if (dds.isRawMetric())
      {
        synchronized (rawMetricSources)
        {
          if (Log.isDebugEnabled())
          {
            Log.debug("Adding " + dds.getDisplayName() +
                      " to chart model raw metrics collection");
          }
          // add to the collection of raw metrics
          returnValue = rawMetricSources.add(dds);
        }

        // request collection of the metric with the poller, but only if the
        // chart's view is active

        if (getWLDFChart().getView().isActive())
        {
          poller.addDiagnosticDataSeries(getWLDFChart(), dds);

          if (Log.isDebugEnabled())
          {
            Log.debug("Registering raw metric " + dds.getDisplayName() +
                      " in chart " + getWLDFChart().getDisplayName() +
                      " with data poller for collection");
          }
        }
      }

      // set the maximum # of data points for the series, then set its value
      // to uninitialized (must be fetched when the new sample rate is known)

      synchronized (dds)
      {
        // Non-raw series get these settings too, but only raw metrics are ever filled from history
        // by initializeRawMetrics.
        dds.setMaxDataPoints(maxPoints);
        dds.setChartModel(this);
        dds.setHistoricalDataProvider(hdp);
        dds.setInitialized(false);
      }
    }
    return returnValue;
  } // End of processAddDataSource method.

  /**
   * <p>
   * Perform notification when a data source is being removed from the
   * chart model.
   * </p>
   *
   * @param dataSource The series which is being removed.
   * @return Returns <code>true</code> if raw metric
   * collection changes as a result of this operation.
   */
  private boolean processRemoveDataSource(final DiagnosticDataSeries dataSource)
  {
    boolean returnValue = false;
    if (dataSource instanceof WLSDiagnosticDataSeries)
    {
      WLSDiagnosticDataSeries dds = (WLSDiagnosticDataSeries) dataSource;
      if (dds.isRawMetric())
      {
        synchronized (rawMetricSources)
        {
          Log.debug("Removing " + dds.getDisplayName() +
                    " from chart model raw metrics collection");
          returnValue = rawMetricSources.remove(dds);
        }
        Log.debug("Unregistering raw metric " + dds.getDisplayName() +
                    " in chart " + getWLDFChart().getDisplayName() +
                    " with data poller");
        // The unregistration goes through the panel's current poller, which drops the metric
        // only while the chart is registered with it.
        getWLDFChart().getChartPanel().getDiagnosticDataPoller().
            removeDiagnosticDataSeries(getWLDFChart(), dds);
      } // End of if block.
      else if (dds instanceof CustomMetricSeries)
      {
        // A custom graph takes its inputs out of the raw metrics, which ends their collection
        // where no other graph of the chart uses them.
        ((CustomMetricSeries) dds).unload();
      }
      // Every WLS series is detached from the historical data provider, raw or not.
      dds.setHistoricalDataProvider(null);
    } // End of if block.
    return returnValue;
  } // End of processRemoveDataSource method.

  /**
   * <p>
   * Notifies this <code>AbstractDashboardChartDataModel</code> instance that
   * the chart container is being disposed.
   * </p>
   * <p>
   * This method attempts to respond appropriately so that all
   * resources are cleaned up and properly released.
   * </p>
   */
  public void dispose()
  {
    // Unregister from the poller first so no further metricsFetchComplete callbacks arrive while
    // the model is being torn down.
    this.poller.removeChartUpdateListener(this,
                                          getWLDFChart());
    if (this.hdp != null)
    {
        this.removeChartModelListener(hdp);
    }
    super.dispose();
    // Removes from the highest index down, so each removal does not shift the indexes still to
    // visit. Each iteration reads a fresh copy of the raw metric list.
    for (int i = getRawMetrics().size() - 1; i >= 0; i--)
    {
      this.removeRawMetric(i);
    }
  }

  /**
   * <p>
   * Performs updates immediately after diagnostic data has been collected
   * into the chart model.
   * </p>
   *
   * @param c The <code>WLDFChart</code> for which metrics collection
   * was just completed.
   */
  public void metricsFetchComplete(WLDFChart c)
  {
    try
    {
      // Fetch notifications for other charts, or for a chart whose view is inactive, are ignored.
      // The cast below assumes the chart is a WLSTimeSeriesChart. A ClassCastException lands in
      // the Throwable handler.
      if ((c != null) &&
          (c == getWLDFChart()) &&
          (c.getView().isActive()))
      {
        WLSTimeSeriesChart chart = (WLSTimeSeriesChart) c;

        boolean vpSizeChanged, sampleRateChanged;

        vpSizeChanged = this.currentViewportSizeMillis !=
                        chart.getViewportSize();
        sampleRateChanged = this.currentSampleRate !=
                            chart.getSampleIntervalMillis();

        // Steady state: first fill any newly added series from history, then poll latest values
        // for all raw metrics, then notify listeners. The other branch fires no chart model
        // update, only the "sampleRate" property change, and only when the rate actually changed.
        if (!(vpSizeChanged || sampleRateChanged) ||
            chart.isHistoricalMode())
        {
          // in historical mode: just assume the sample rate is unchanged
          initializeRawMetrics(chart);
          updateRawMetrics(chart);
          fireChartModelUpdate();
        } else
        {
          if (Log.isDebugEnabled())
          {
            Log.debug(chart.getDisplayName() +
                      ": viewport size changed, marking series as uninitialized");
          }
          // The stored size and rate start at 0, so the first fetch for an active chart always
          // takes this branch unless the chart reports 0 for both. In historical mode they are not
          // updated, so a change made there is acted on only after leaving historical mode.
          this.currentViewportSizeMillis = chart.getViewportSize();
          markMetricsUninitialized();
          int oldSampleRate = this.currentSampleRate;
          this.currentSampleRate = chart.getSampleIntervalMillis();
          // This must follow both field updates, because calculateMaxSamples reads
          // currentViewportSizeMillis and currentSampleRate.
          maxPoints = calculateMaxSamples();
          if (Log.isDebugEnabled())
          {
            Log.debug(chart.getDisplayName() +
                      ": new max points is " + maxPoints);
          }
          // Caps are applied to every series before initializeRawMetrics, so the fetched history
          // window and each series' capacity both use the new maxPoints.
          setMaxValues(maxPoints);
          initializeRawMetrics(chart);
          if (sampleRateChanged)
          {
            firePropertyChanged("sampleRate",
                                new Integer(oldSampleRate),
                                new Integer(this.currentSampleRate));
          }
        }
      }
    }
    catch (Throwable t)
    {
      Log.log(TextUtil.getDashboardTextFormatter().
              getChartModelUpdateErrorText(c.getDisplayName(),
                                           t));
    }
  }

  /**
   * Returns <code>true</code> if all the chart model's associated raw metrics
   * have been initialized.
   *
   * @return <code>true</code> if all the chart model's associated raw metrics
   * have been initialized; <code>false</code> otherwise.
   */
  public boolean allRawMetricsInitialized()
  {
    // Returns true when there are no raw metrics.
    for (Iterator it = getRawMetrics().iterator(); it.hasNext();)
    {
      WLSDiagnosticDataSeries dds = (WLSDiagnosticDataSeries) it.next();
      if (!dds.isInitialized())
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Set all of the chart model's raw metrics' initialization status
   * to <code>false</code>.
   */
  private void markMetricsUninitialized()
  {
    for (Iterator it = getRawMetrics().iterator(); it.hasNext();)
    {
      WLSDiagnosticDataSeries dds = (WLSDiagnosticDataSeries) it.next();
      dds.setInitialized(false);
    }
  }

  /**
   * Updates the chart model's raw metrics with the latest diagnostic data available.
   *
   * @param chart The <code>WLSTimeSeriesChart</code> for which the model's corresponding
   * raw metric series data values should be updated.
   * @throws Exception If the poller encounters an error collecting values for the
   * chart model's raw metric series collection.
   */
  private void updateRawMetrics(final WLSTimeSeriesChart chart)
      throws Exception
  {
    // NOTE: New/uninitialized series are handled in initializeRawMetrics()
    poller.getLatestValues(getRawMetrics(), chartStartTime,
                           chart.getSampleInterval());
  }

  /**
   * <p>
   * Displays the supplied list of <code>MetricValue</code> instances.
   * </p>
   * <p>
   * The list of time series values is tagged with the chart display name
   * and data series name.
   * </p>
   *
   * @param chart The <code>WLSTimeSeriesChart</code> for which metric values
   * are being displayed.
   * @param startTime The timestamp for which the series values are being
   * displayed.
   * @param seriesName The name of the series for which the values
   * will be displayed.
   * @param values The <code>List&lt;MetricValue&gt;</code> instance containing
   * the series values.
   */
  public static void displayMetricValues(WLSTimeSeriesChart chart,
                                         long startTime,
                                         String seriesName,
                                         List values)
  {
    String infoString = "";
    // A null chart just omits the chart name from the log prefix.
    if (chart != null)
    {
      infoString += "Chart " + chart.getDisplayName() + ": ";
    }
    infoString += "updates for series " + seriesName +
        " at time [" + new Date(startTime) + "]:";
    DataUtil.displayMetricValues(infoString,
                                 values, true);
  }

  /**
   * <p>
   * Request that the chart model's raw metrics be initialized based on the values
   * currently provided by the poller.
   * </p>
   *
   * @param chart The <code>WLSTimeSeriesChart</code> instance for which the chart model's
   * raw metrics should be initialized.
   * @throws Exception If the data collection system is unable to collect data for
   * the supplied chart model.
   */
  private void initializeRawMetrics(final WLSTimeSeriesChart chart)
      throws Exception
  {
    // get a copy of the metrics which need to be initialized
    List uninitRMs = getUninitializedRawMetrics();
    // Nothing is fetched when every raw metric is already initialized.
    if (uninitRMs.size() > 0)
    {
      long startTime = System.currentTimeMillis(),
          endTime = startTime;

      int sampleRate = chart.getSampleIntervalMillis();

      // NOTE:  SampleRate is in millis; go back far enough to cover
      // maxPoints samples
      startTime -= (maxPoints * sampleRate);

       Map histResults = poller.getHistoricalData(uninitRMs,
                                                  startTime,
                                                  endTime,
                                                  sampleRate);
      // put values in series
      for (Iterator it = uninitRMs.iterator(); it.hasNext();)
      {
        WLSDiagnosticDataSeries rawMetric = (WLSDiagnosticDataSeries) it.next();
          List historicalValues = (List) histResults.get(rawMetric.getMetricInfo());

          // set the maximum # of data points for the series, then set
          // the series values for the fetched historical series
          rawMetric.setMaxDataPoints(maxPoints);
          if (Log.isDebugEnabled())
          {
              if (historicalValues != null)
              {
              Log.debug("Chart " + chart.getDisplayName() +
                        ", initializing series " + rawMetric.getDisplayName() + " with " +
                        historicalValues.size() + " data points");
                  }
              }
          if (rawMetric.isRawMetric())
          {
              // A series gets data only when the poller returned a non-empty list for its metric
              // info. A missing key gives null here.
              if ((historicalValues != null) && (historicalValues.size() > 0))
              {
                  synchronized (rawMetric)
                  {
                      rawMetric.initializeSeries(historicalValues);
                  }
              }
              if (Log.isDebugEnabled())
          {
                  // historicalValues may be null here when the poller returned nothing for this metric.
                  displayMetricValues(chart, startTime, rawMetric.getDisplayName(), historicalValues);
          }
        }
      }
    }
  }

  /**
   * Sets the maximum number of values allowed for the chart model's series.
   *
   * @param max The maximum number of values allowed for the chart model's series.
   */
  private void setMaxValues(final int max)
  {
    // Covers all data sources, not only raw metrics. Each one must be a WLSDiagnosticDataSeries.
    for (Iterator it = getDataSources().iterator(); it.hasNext();)
    {
      WLSDiagnosticDataSeries source = (WLSDiagnosticDataSeries) it.next();
      source.setMaxDataPoints(max);
    }
  }

  /**
   * Returns a list containing the uninitialized raw metrics.
   *
   * @return The uninitialized raw metrics.
   */
  private List getUninitializedRawMetrics()
  {
    List sources = getRawMetrics();
    List uninitializedSources = new ArrayList(sources.size());

    for (Iterator it = sources.iterator(); it.hasNext();)
    {
      WLSDiagnosticDataSeries source = (WLSDiagnosticDataSeries) it.next();
      if (!source.isInitialized())
      {
        uninitializedSources.add(source);
      }
    }
    return uninitializedSources;
  }

  /**
   * Calculates the maximum number of samples for the chart model's series.
   *
   * @return The maximum number of samples for each series.
   */
  private int calculateMaxSamples()
  {
    // Integer division, e.g. a 600,000 ms viewport at 5,000 ms per sample gives 120. The result is
    // never below the poller's server-side data set size. currentSampleRate must be non-zero or
    // this throws ArithmeticException, which metricsFetchComplete catches and logs.
    int samples =
        this.currentViewportSizeMillis / this.currentSampleRate;
    samples = Math.max(samples,
                       poller.getServerSideDataSetSizeIntVal());
    return samples;
  }

  /**
   * The <code>System.currentTimeMillis()</code> value at the time the
   * model was created.
   */
  private long chartStartTime = System.currentTimeMillis();

    /**
     * List of "raw" metric sources, i.e. metrics that are actually collected from
     * a diagnostic tool server.
     *
     * @see WLSDiagnosticDataSeries
     */
    private ArrayList rawMetricSources = new ArrayList();

    /** The historical data provider for this chart */
    private HistoricalDataProviderImpl hdp;

    /** The poller for new metric update */
    private DiagnosticDataPoller poller;

    /**
     * the maximum number of data points the model should collect for each
     * of its series
     */

    private int maxPoints;



    /**
   * Returns the container which the data model is servicing.
   *
   * @return The <code>WLDFChart</code> associated with the data model.
   * @see #setChartContainer
   */
  public WLDFChart getChartContainer()
  {
    return chartContainer;
  }

  /**
   * Sets the data model's chart container.
   *
   * @param chartContainer The <code>WLDFChart</code> to set.
   * @see #getChartContainer
   */
  public void setChartContainer(final WLDFChart chartContainer)
  {
    this.chartContainer = chartContainer;
  }

  /**
   * Sets the model's chart to the supplied
   * <code>com.bea.diagnostics.dashboard.chart.DashboardChartComponent</code>
   * instance and points the historical data provider at the chart's data model.
   *
   * @param chart The
   * <code>com.bea.diagnostics.dashboard.chart.DashboardChartComponent</code>
   * instance to set on the model.
   */
  public void setChart(final DashboardChartComponent chart)
  {
    super.setChart(chart);
    // The historical data provider follows the new chart's data model, which need not be this
    // instance.
    hdp.setChartModel(chart.getDashboardChartDataModel());
  }
}
