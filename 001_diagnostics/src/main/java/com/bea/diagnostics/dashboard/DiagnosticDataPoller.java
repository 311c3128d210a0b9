package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.common.MetricData;
import com.bea.diagnostics.common.MetricInfo;
import com.bea.diagnostics.common.MetricValue;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.dashboard.plugins.data.DataPollerService;
import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * The DiagnosticDataPoller continually polls for metrics from the server
 * The polling interval is determined by {@link #getPollingInterval()}.
 */
public final class DiagnosticDataPoller 
  implements Runnable
{
  private static final String UPDATING_CHARTS_COMPLETE_TEXT =
    TextUtil.getDashboardTextFormatter().getUpdatingChartsCompleteText();
  private static final String UPDATING_CHARTS_TEXT =
    TextUtil.getDashboardTextFormatter().getUpdatingChartsText();
  private static final String DATA_FETCH_TEXT = 
    TextUtil.getDashboardTextFormatter().getDataFetchText();

  static final String DATA_POLLER_STARTED_TEXT =
    TextUtil.getDashboardTextFormatter().getDataPollerStartedText();

  /**
   * The polling interval is 10 seconds, also returned by getPollingInterval.
   */
  private static final int SLEEP_INTERVAL_MILLIS = 10 * 1000;

  private boolean keepRunning = false;
  private volatile Thread pollerThread;
  /**
   * This map is also the lock for service registration and for its own interval lists.
   */
  private Map registeredCharts = new HashMap();
  private ChartPanel chartPanel;
  private Set listeners = new HashSet();

  private int runningState = DiagnosticDataPollerListener.STATUS_UNKNOWN;
  private Integer serverSideDataSetSize = ChartPanel.DEFAULT_SERVER_SIDE_DATA_SET_SIZE;
  private DataPollerService dataPollerService;

  private Map dataListeners = Collections.synchronizedMap(new HashMap());
  /**
   * This field is replaced as a whole on each poll, under the lock on this, and is null until the
   * first fetch.
   */
  private Map latestMetricSnapshot = new HashMap();

  /**
   * Caches only positive earliest timestamps per MetricInfo. It is written both during
   * registration and by the poll thread.
   */
  private Map earliestAvailableTimestamps = Collections.synchronizedMap(new HashMap());

  DiagnosticDataPoller(ChartPanel chartPanel)
  {
    this.chartPanel = chartPanel;
    this.dataPollerService =
      chartPanel.getDiagnosticDataServerPlugin().getDataPollerService();
  }

  public static int getPollingInterval()
  {
    return SLEEP_INTERVAL_MILLIS;
  }
  
  /**
   * Returns the current running state of the data poller.
   * @see DiagnosticDataPollerListener
   * @return one of DiagnosticDataPollerListener#STATUS_UNKNOWN, DiagnosticDataPollerListener#STATUS_RUNNING,
   *         DiagnosticDataPollerListener#STATUS_ERROR, or DiagnosticDataPollerListener#STATUS_STOPPED
   */
  public int getRunningState()
  {
    return runningState;
  }

  public String getServerSideDataSetSize()
  {
    return serverSideDataSetSize.toString();
  }

  public int getServerSideDataSetSizeIntVal() { return serverSideDataSetSize.intValue(); }

  public void setServerSideDataSetSizeIntVal(int dataSetSize)
  {
    setServerSideDataSetSize(DataUtil.format(dataSetSize));
  }
  
  public void setServerSideDataSetSize(String dataSetSize)
  {
    String trimmedSize = dataSetSize.trim();
    try
    {
      int intVal = DataUtil.toInteger(trimmedSize);
      // Non-positive or unparsable sizes leave the current size unchanged. A parse failure is only
      // logged.
      if(intVal > 0)
        initServerSideDataSetSize(intVal);
      // Otherwise, don't set it as we want to use the default
    }
    catch(Exception e)
    {
      Log.error(TextUtil.getDashboardTextFormatter().
        getSampleDataSetSizeUpdateErrorText(trimmedSize, e));
    }
  }
  
  public void initServerSideDataSetSize(int size)
  {
    try
    {
      // The server is updated first, so the local size changes only if the service call succeeds.
      if(size > 0) {
        //Apply the size to the server
        dataPollerService.setDataSetSize(size);
        //Set the new size locally
        serverSideDataSetSize = new Integer(size);
      } else {
        // Non-positive sizes restore the default locally without contacting the server.
        serverSideDataSetSize = ChartPanel.DEFAULT_SERVER_SIDE_DATA_SET_SIZE;
      }
    }
    catch(Exception e)
    {
      Log.error(TextUtil.getDashboardTextFormatter().
        getSampleDataSetSizeInitErrorText(size, e));
    }

  }

  /**
   * Starts the DiagnosticDataPoller. If the poller is already running request to {@code startRunning()} is ignored
   * @see DiagnosticDataPollerListener#STATUS_RUNNING
   */
  public void startRunning()
  {
    // A second call while running is ignored. The state is set and announced after the thread has
    // been started.
    if(!keepRunning)
    {
      keepRunning = true;

      pollerThread = new Thread(this);
      pollerThread.start();
      runningState = DiagnosticDataPollerListener.STATUS_RUNNING;
      fireRunningStateChangedNotification();
      Log.info(DATA_POLLER_STARTED_TEXT);
    }
  }

  public void stopRunning()
  {
    // The thread is not interrupted. It finishes its current pass and sleep before it sees the
    // flag.
    keepRunning = false;
    runningState = DiagnosticDataPollerListener.STATUS_STOPPED;
    fireRunningStateChangedNotification();
  }

  public void addTimeSeriesChart( WLSTimeSeriesChart chartToAdd )
  {
    addTimeSeriesChart( chartToAdd, chartToAdd.getSampleInterval() );
  }

  public void addTimeSeriesChart( WLSTimeSeriesChart chartToAdd,
                                  int                sampleInterval )
  {
    synchronized( registeredCharts )
    {
      try
      {
        Map chartMetricKeyMap =
          getMetricInfoSamplePeriodMap(chartToAdd, sampleInterval );

        //
        // Register the chart metrics leveraging the data poller service cache
        //
        Map earliestAvailableTimestampsMap = 
          dataPollerService.registerChartMetrics( chartMetricKeyMap );

        //
        // Set the earliest available timestamps for the chart series and store
        // them away for subsequent lookups based on MetricInfo
        //
        Iterator iterator = chartToAdd.getRawMetrics().iterator();
        while( iterator.hasNext() )
        {
          WLSDiagnosticDataSeries chartSeries = 
            (WLSDiagnosticDataSeries)iterator.next();
          MetricInfo metricInfo = chartSeries.getMetricInfo();
          Long earliestAvailableTimestamp = 
            (Long)earliestAvailableTimestampsMap.get( metricInfo );
          if( earliestAvailableTimestamp != null )
          {
            chartSeries.setEarliestAvailableTimestamp( 
              earliestAvailableTimestamp.longValue() );
            // Only positive timestamps are cached. A series with zero keeps that value on the
            // series, and updateView asks the service again on each pass.
            if( earliestAvailableTimestamp.longValue() > 0l )
              earliestAvailableTimestamps.put(
                metricInfo, earliestAvailableTimestamp );
          }
        }

        // registeredCharts 
        // maps chart -> list of sample intervals
        ArrayList sampleIntervals = null;
        // registeredCharts maps each chart to a list of sample intervals. Adding the same interval
        // twice stores it twice.
        if(!registeredCharts.containsKey( chartToAdd ))
        {
          sampleIntervals = new ArrayList();
          registeredCharts.put(chartToAdd, sampleIntervals );
        }
        else
        {
          sampleIntervals = 
            (ArrayList) registeredCharts.get( chartToAdd );
        }

        // Add in a new period to be polled in the sampleIntervals list
        sampleIntervals.add( new Integer( sampleInterval ) );
      }
      catch ( Exception e )
      {
        Log.error( TextUtil.getDashboardTextFormatter().
          getChartRegistrationErrorText(
            chartToAdd.getName(), e ) );
      }
    }
  }

  public void addDiagnosticDataSeries( 
    WLDFChart               chartToUpdate,
    WLSDiagnosticDataSeries dataSeriesToAdd )
  {
    synchronized( registeredCharts )
    {
      if( !changesChartMetrics( chartToUpdate, dataSeriesToAdd ) )
        return;
      try
      {
        // A single-entry map keyed by the series' metric, using the chart's current sample
        // interval.
        Map tmpMap = new HashMap();
        MetricInfo metricInfo = dataSeriesToAdd.getMetricInfo();
        tmpMap.put( metricInfo,
                    new Integer( chartToUpdate.getSampleInterval() ) );

        //
        // Register the chart metrics leveraging the data poller service cache
        //
        Map earliestAvailableTimestampsMap = 
          dataPollerService.registerChartMetrics( tmpMap );

        //
        // Set the earliest available timestamp for the chart series and store
        // it away for subsequent lookups based on MetricInfo
        //
        Long earliestAvailableTimestamp = 
          (Long)earliestAvailableTimestampsMap.get( metricInfo );
        if( earliestAvailableTimestamp != null )
        {
          dataSeriesToAdd.setEarliestAvailableTimestamp( 
            earliestAvailableTimestamp.longValue() );
          if( earliestAvailableTimestamp.longValue() > 0l )
            earliestAvailableTimestamps.put(
              metricInfo, earliestAvailableTimestamp );
        }
      }
      catch ( Exception e )
      {
        Log.error( TextUtil.getDashboardTextFormatter().
          getSeriesRegistrationErrorText(
            dataSeriesToAdd.getSeriesName(), e ) ); 
      }
    }
  }

  public void removeDiagnosticDataSeries( 
    WLDFChart               chartToUpdate,
    WLSDiagnosticDataSeries dataSeriesToRemove )
  {
    synchronized( registeredCharts )
    {
      if( !changesChartMetrics( chartToUpdate, dataSeriesToRemove ) )
        return;
      try
      {
        // This only unregisters the metric with the service. registeredCharts and the cached
        // earliest timestamps are left unchanged.
        Map tmpMap = new HashMap();
        tmpMap.put( dataSeriesToRemove.getMetricInfo(),
                    new Integer( chartToUpdate.getSampleInterval() ) );
        dataPollerService.unregisterChartMetrics( tmpMap );
      }
      catch ( Exception e )
      {
        Log.error( TextUtil.getDashboardTextFormatter().
          getSeriesUnregistrationErrorText(
            dataSeriesToRemove.getSeriesName(), e ) );
      }
    }
  }

  /**
   * A registered chart holds one registration per metric of its raw metrics, as
   * addTimeSeriesChart and removeTimeSeriesChart count them; so a series added to or removed
   * from a chart changes what is registered only when the chart is registered and no other of
   * its raw metrics has the series' metric.
   */
  private boolean changesChartMetrics( WLDFChart chart, WLSDiagnosticDataSeries series )
  {
    if( !registeredCharts.containsKey( chart ) )
      return false;
    Iterator iterator = chart.getRawMetrics().iterator();
    while( iterator.hasNext() )
    {
      WLSDiagnosticDataSeries other = (WLSDiagnosticDataSeries)iterator.next();
      if( other != series && other.getMetricInfo().equals( series.getMetricInfo() ) )
        return false;
    }
    return true;
  }

  public void removeTimeSeriesChart( WLDFChart chartToRemove )
  {
    removeTimeSeriesChart(chartToRemove, chartToRemove.getSampleInterval());
  }

  public void removeTimeSeriesChart( WLDFChart chartToRemove,
                                     int       sampleInterval )
  {
    synchronized( registeredCharts )
    {
      try
      {
        Map chartMetricKeyMap = 
          getMetricInfoSamplePeriodMap( chartToRemove, sampleInterval );
        dataPollerService.unregisterChartMetrics( chartMetricKeyMap );

        ArrayList sampleIntervals = 
          (ArrayList)registeredCharts.get( chartToRemove );
        if(sampleIntervals != null) {
          // The argument is boxed so that remove(Object) is called, not remove(int index). Only
          // the first equal interval is dropped, so an interval registered twice needs two
          // removals.
          sampleIntervals.remove(
            new Integer( sampleInterval ) );
        }
        // The chart entry is dropped once its last interval is removed.
        if((sampleIntervals != null) && (sampleIntervals.size() == 0))
        {
          registeredCharts.remove( chartToRemove );
        }
      }
      catch ( Exception e )
      {
        Log.error( TextUtil.getDashboardTextFormatter().
          getChartUnregistrationErrorText(
            chartToRemove.getName(), e ) );
      }
    }
  }

  public void run()
  {
    boolean initialUpdateComplete = false;
    while( keepRunning && Thread.currentThread() == pollerThread )
    {
      try
      {
        Map chartPeriodTable = null;
        int count = 0;
        // The lock is held only to read the count. The fetch and view updates below run without
        // it, so charts may be registered or removed during a pass.
        synchronized( registeredCharts )
        {
          count = registeredCharts.size();
        }
        if(Log.isDebugEnabled())
          Log.debug("Starting loop with " + count + " charts");
        if(count > 0)
        {
          // Status text is shown only until the first pass that has charts completes.
          if(!initialUpdateComplete)
            chartPanel.setStatus(DATA_FETCH_TEXT);
          long startFetchNS = System.nanoTime();
          // This call returns the newest metric data points on a per metric basis
          chartPeriodTable = dataPollerService.fetchMetricValues();
          long endFetchNS = System.nanoTime();


          if(!initialUpdateComplete)
            chartPanel.setStatus(UPDATING_CHARTS_TEXT);

          // The snapshot is replaced before any view is updated. getLatestValues,
          // mergeHistoricalData and getHistoricalData all read whatever map was stored last.
          updateLatestMetricSnapshot(chartPeriodTable);

          if(Log.isDebugEnabled()) {
            Log.debug("I/O fetch took " + (endFetchNS-startFetchNS) + " ns");
            dumpMetricValues(chartPeriodTable);
          }

          ViewPanel viewPanel = chartPanel.getViewPanel();
          View currentView = chartPanel.getCurrentView();
          for(Iterator viewIt = viewPanel.getViews(); viewIt.hasNext();)
          {
            View view = (View) viewIt.next();
            // An active view without a pane is skipped for this pass.
            ViewPane vp = chartPanel.getViewPanel().getViewPane(view);

            // Update data and graph of all active views
            if(view.isActive()) {
              if(Log.isDebugEnabled())
                Log.debug("Updating data for view " + view.getDisplayName());
              // If the view hasn't been added to the ViewPanel yet, ignore it
              if(vp != null)
              {
                updateView(chartPeriodTable, currentView, view);
              }
              else
                Log.debug("ViewPane was null for view: " + ((view == null) ? "UNKNOWN" : view.getDisplayName()));
            }
          }
          if(!initialUpdateComplete)
          {
            initialUpdateComplete = true;
            chartPanel.setStatus(UPDATING_CHARTS_COMPLETE_TEXT);
          }
        }
        else {
          // With no charts registered nothing is fetched, and the service is only pinged.
          dataPollerService.ping();
        }
      } catch (Throwable ex) {
        Log.error(TextUtil.getDashboardTextFormatter().
          getPollingErrorText(ex), ex);
        runningState = DiagnosticDataPollerListener.STATUS_ERROR;
        fireRunningStateChangedNotification();
      }

      // The pause follows every pass, including a failed one. An interrupt is swallowed, so the
      // loop only ends when keepRunning is false at the next check, up to one polling interval
      // after stopRunning.
      try { Thread.sleep( SLEEP_INTERVAL_MILLIS ); } catch (InterruptedException ie) { }
    }
    Log.info(TextUtil.getDashboardTextFormatter().getDataPollerStoppedText());
  }

  private void updateView(Map chartPeriodTable, View currentView, View view)
    throws Exception
  {
    for(Iterator it = view.getChartSet().iterator(); it.hasNext();)
    {
      long chartStart = System.nanoTime();
      WLDFChart chart = (WLDFChart) it.next();
      // Listeners are told the fetch is complete before this chart's earliest timestamps are
      // refreshed and before it is redrawn.
      if(dataListeners.size() > 0)
        fireFetchCompleteNotification(chart);
      //Retrieve raw metrics to iterate through and get each chart update
      List rawMetrics = chart.getRawMetrics();

      List metricInfos = new ArrayList();
      for(Iterator rmIt = rawMetrics.iterator(); rmIt.hasNext();)
      {
        WLSDiagnosticDataSeries dataSeries = (WLSDiagnosticDataSeries)rmIt.next();
        MetricInfo info = dataSeries.getMetricInfo();
        // Only metrics with no cached timestamp are queried, in one fetchEarliestTimestamps call
        // per chart.
        if(earliestAvailableTimestamps.containsKey(info))
        {
          //Already have the timestamp, no need to add it to the list
        }
        else
        {
          metricInfos.add(info);
        }
      }
      //This chart has a series that does not have a timestamp available
      //so we have to get it
      if(metricInfos.size() > 0)
      {
        MetricInfo[] keys = new MetricInfo[metricInfos.size()];
        metricInfos.toArray(keys);
        Log.debug("Fetching timestamps for " + metricInfos);
        //Fetch the earliest available timestamps for the list of metric infos
        Map timestampMap = dataPollerService.fetchEarliestTimestamps(keys);
        Set keySet = timestampMap.keySet();

        //Update the timestamp cache
        for(Iterator keyIt = keySet.iterator(); keyIt.hasNext();)
        {
          MetricInfo currentInfo = (MetricInfo)keyIt.next();
          Long timestamp = (Long)timestampMap.get(currentInfo);
          // Null or non-positive timestamps are not cached, so those metrics are queried again on
          // the next pass.
          if(timestamp != null && timestamp.longValue() > 0)
          {
            Log.debug("Storing earliest available timestamp for " + currentInfo + " = " + new Date(timestamp.longValue()));
            earliestAvailableTimestamps.put(currentInfo, timestamp);
          }
        }
      }
      //Update the Dashboard local series with the latest timestamps
      for(Iterator rmIt = rawMetrics.iterator(); rmIt.hasNext();)
      {
        WLSDiagnosticDataSeries dataSeries = (WLSDiagnosticDataSeries)rmIt.next();
        MetricInfo info = dataSeries.getMetricInfo();
        if(earliestAvailableTimestamps.containsKey(info))
        {
          Long timestamp = (Long)earliestAvailableTimestamps.get(info);
          // The series is only touched when the cached value differs from its own.
          if(timestamp.longValue() != dataSeries.getEarliestAvailableTimestamp())
          {
            Log.debug("Updating earliest available timestamp for " + dataSeries.getDisplayName() + " = " + new Date(timestamp.longValue()));
            dataSeries.setEarliestAvailableTimestamp(timestamp.longValue());
          }
        }
      }

      long afterUpdateSeries = System.nanoTime();
      if(Log.isDebugEnabled())
        Log.debug("Updating chart series took " + (afterUpdateSeries-chartStart) + " ns");

      // Compared by reference. Other active views get their series timestamps refreshed but are
      // not redrawn.
      if(currentView == view)
      {
        // Only update graph for the current view
        Log.debug("Update displayed charts for current view " + currentView.getDisplayName());
        chart.updateChart();
      }

      if(Log.isDebugEnabled())
      {
        long afterUpdateChart = System.nanoTime();
        Log.debug("Chart update took " + (afterUpdateChart-afterUpdateSeries) + " ns");
      }
    }
  }

  /**
   * Appends the most recently captured metric data to each of the specified series,
   * starting after the series' last value (or at its start time), sorted from oldest
   * data point to newest.
   * @param rawMetrics The series being updated
   * @param startTime the start time used when a series has neither a last value nor a start time
   * @param samplePeriod What rate is the chart sampled at
   */
  public void getLatestValues(List rawMetrics, 
                                    long startTime,
                                    int samplePeriod)
  {
    Map clone = null; 
    // Only the map reference is read under the lock used by updateLatestMetricSnapshot. The poller
    // swaps in a new map rather than changing this one, so the rest of the method works on the
    // reference it took.
    synchronized( this ) {
      clone = latestMetricSnapshot; 
    }

    for( int i = 0; i < rawMetrics.size(); ++i ) {
      WLSDiagnosticDataSeries currSeries = (WLSDiagnosticDataSeries)rawMetrics.get(i);
      // Before the first fetch there is no snapshot, so no series is updated.
      if( clone == null ) { break; }
      MetricData metricData =
        (MetricData)clone.get( currSeries.getMetricInfo() );
      if( metricData == null ) { continue; }

      //
      // Determine new startTime by intersecting against series last point time
      // and if no last point time then use whatever start time is available
      //
      long newStartTime = startTime;
      MetricValue lastPoint= currSeries.getLastValue();
      if (lastPoint != null)
      {
        // The sample period is in seconds here. For example, a last point at 1,000,000 ms with
        // samplePeriod 5 gives a next start of 1,005,000 ms.
        newStartTime = lastPoint.getTimestamp() + samplePeriod * 1000;
      }
      else if (currSeries.getSeriesStartTime() >= 0)
      {
        newStartTime = 
          currSeries.getSeriesStartTime();
      }
      // This truncates to a whole second, so 1,005,250 ms becomes 1,005,000 ms and cached values
      // stamped within that second are still taken.
      long normalizedStartTime =
        newStartTime - newStartTime % 1000;

      // Do the point retrieval for the caller given the determined start time
      // from above
      List cachedMetricValues = 
        metricData.getMetricValues( samplePeriod );
      if( (cachedMetricValues == null) || (cachedMetricValues.size() <= 0) ) { continue; }

      List valuesToAdd = new LinkedList();
      // The cache is walked from its newest end and stops at the first value older than the start
      // time, which relies on the cache being ordered oldest first. Inserting each value at index
      // 0 gives valuesToAdd in oldest-to-newest order.
      for( ListIterator cacheIt = cachedMetricValues.listIterator(cachedMetricValues.size());
           cacheIt.hasPrevious(); )
      {
        MetricValue currValue = (MetricValue)cacheIt.previous();
        if( currValue.getTimestamp() < normalizedStartTime){ break; }
        valuesToAdd.add( 0, currValue );
      }

      if( valuesToAdd.size() > 0 )
        currSeries.addMetricValues( valuesToAdd );

      if( Log.isDebugEnabled() )
      {
        debugLatestValues( 
          samplePeriod,
          currSeries,
          normalizedStartTime,
          cachedMetricValues, valuesToAdd, true );
      }
    }
  }

  private void debugLatestValues( int    samplePeriod,
                                  WLSDiagnosticDataSeries currSeries,
                                  long   nextPointStartTime,
                                  List   cachedMetricValues,
                                  List   valuesToAdd,
                                  boolean isFullDisplay )
  {
    int MAX_DURATION = 10;
    // For example, samplePeriod 3 gives a minimum of 3 and a maximum of 4 samples, and
    // samplePeriod 5 gives 2 and 2.
    int minDispMillis = 
      MAX_DURATION / samplePeriod;
    int maxDisplayValues = 
      (MAX_DURATION % samplePeriod == 0) ? 
        minDispMillis  : minDispMillis + 1;

    if( valuesToAdd.size() < minDispMillis )
    {
      DataUtil.displayMetricValues(
        currSeries.getDisplayName() +
        ": did not get minimum # of samples for interval, expected at least " +
        minDispMillis + " samples.",
        valuesToAdd, isFullDisplay );
      DataUtil.displayMetricValues(
        currSeries.getDisplayName() +
        ": last " + maxDisplayValues + " values,",
        cachedMetricValues.subList(
          Math.max( 0, cachedMetricValues.size() - maxDisplayValues ),
          cachedMetricValues.size() - 1 ), isFullDisplay );
      Log.log(currSeries.getDisplayName() +
        ": next point start time " + new Date(nextPointStartTime) + " [" +
        nextPointStartTime + "]" );
      Log.log("-----------------------------------------------------------------");
    }
    else
    if( valuesToAdd.size() > maxDisplayValues )
    {
       DataUtil.displayMetricValues(
         currSeries.getDisplayName() +
         ": exceeded max # of samples for interval, expected no more than " +
         maxDisplayValues + " samples.",
          valuesToAdd, isFullDisplay );
       DataUtil.displayMetricValues(
         currSeries.getDisplayName() +
         ": last " + maxDisplayValues + " values,",
         cachedMetricValues.subList(
           cachedMetricValues.size() - maxDisplayValues - 1,
           cachedMetricValues.size() - 1 ), isFullDisplay );
      Log.log(currSeries.getDisplayName() +
        ": next point start time " + new Date(nextPointStartTime) + " [" +
        nextPointStartTime + "]" );
      Log.log("-----------------------------------------------------------------");
    }
  }

  /**
   * Returns the integrated archive/cached metric values of the specified series
   * within the given interval.
   *
   * @param metrics            The series of interest
   * @param intervalStartTime  The start of the desired interval
   * @param intervalEndTime    The end of the desired interval
   * @param samplePeriod       The rate at which the chart is sampled
   * @return                   A map from each series' MetricInfo to its merged values
   */
  public Map mergeHistoricalData(List metrics,
                                 long intervalStartTime,
                                 long intervalEndTime,
                                 int  samplePeriod) 
    throws Exception
  {
    Map dataMap = null;
    //
    // Determine the range of data be retrieved from the archive (if possible)
    // and from there where the cache begins, if the intervalStartTime is older
    // than the earliest cache time.
    //
    synchronized( this ) {
      dataMap = latestMetricSnapshot; 
    }

    Map fetchArchivedTimestampMap = new HashMap();
    for (int i = 0; i < metrics.size(); ++i) 
    {
      WLSDiagnosticDataSeries series =
        (WLSDiagnosticDataSeries)metrics.get(i);
      // Series with an earliest timestamp of -1 or less are not requested from the archive. They
      // still get an entry below, built from their own values only.
      if(series.getEarliestAvailableTimestamp() <= -1) { continue; }
      MetricInfo keyref = series.getMetricInfo();

      if(series.size() > 0)
      {
        MetricValue firstSeriesValue = series.getFirstValue();
        // The first series value lies inside the interval, so the archive is asked only for the
        // part before it.
        if((firstSeriesValue.getTimestamp() >= intervalStartTime)
            &&
            (firstSeriesValue.getTimestamp() <= intervalEndTime))
        {
          // Simple case, the eviction time is past so all new data is from the
          // in memory cache
          // .........|----  allocated interval  ----|...
          //          ^begin                  end^
          // ..---|--*-*-*-*--------------------------.
          //      ^start time    ^oldest cache value
          fetchArchivedTimestampMap.put(
            keyref, new long[]{intervalStartTime, firstSeriesValue.getTimestamp()} );
        }
        else
        if((firstSeriesValue.getTimestamp() >= intervalStartTime)
            && (firstSeriesValue.getTimestamp() >= intervalEndTime))
        {
          // This query interval falls outside of the interval of cached in memory
          // values. Use query interval to read from the archive.
          fetchArchivedTimestampMap.put(
            keyref, new long[]{intervalStartTime, intervalEndTime} );
        }
      }
      else
      {
        // An empty series gets the whole interval from the archive.
        fetchArchivedTimestampMap.put(
          keyref, new long[]{intervalStartTime, intervalEndTime} );
      }
    }

    Map archivedDataMap = null;
    if( fetchArchivedTimestampMap.size() > 0 )
    {
      if(Log.isDebugEnabled())
        Log.debug("\tmergeHistoricalData(): Fetching data from archive");
      archivedDataMap =
        dataPollerService.fetchArchivedData( fetchArchivedTimestampMap );
    }

    //
    // Iterate over each chart series and merge in cache/archive values for the
    // interval and return the resulting series list associated with the MetricInfo
    // of the chart series. The MetricInfo to list mapping is returned for use by
    // the caller.
    //
    Map metricInfoMetricListMap = new HashMap();
    for (int i = 0; i < metrics.size(); ++i) 
    {
      WLSDiagnosticDataSeries series =
        (WLSDiagnosticDataSeries)metrics.get(i);
      MetricInfo key = series.getMetricInfo();
      List seriesMetricValues = new LinkedList();

      // Add in archived data points
      if( archivedDataMap != null )
      {
        List currArchiveValues = (List)archivedDataMap.get( key );
        if( currArchiveValues != null )
        {
          // Archive values go into the list before the series' own values.
          DataUtil.addMetricValuesInTimestampRange(
            currArchiveValues, seriesMetricValues,
              intervalStartTime, intervalEndTime );
          // Check normalization and bring in line with cache list values
          if( dataMap != null )
          {
            MetricData currMetricData = (MetricData)dataMap.get( key );
            // Archive data is normalized only when the current snapshot marks the metric as
            // normalized, and only when a snapshot exists.
            if( (currMetricData != null) && (currMetricData.isNormalizedMetric()) )
            {
              if( Log.isDebugEnabled() )
                Log.debug( "\t" + series.getDisplayName() +
                           ": normalizing archive data." );
              seriesMetricValues =
                DataUtil.normalizeDataInterval( seriesMetricValues, samplePeriod );
            }
            if( Log.isDebugEnabled() )
            {
              DataUtil.displayMetricValues(
                "\t" + series.getDisplayName() + ": values from archive: ",
                seriesMetricValues, true );
              Log.debug( "\t" + series.getDisplayName() +
                         ": retrieved " + seriesMetricValues.size() +
                         " points from archive" );
            }
          }
        }
      }

      //Add series cached values to the alloted time range.
      if( (series.size() > 0) )
      {
        if( Log.isDebugEnabled() )
          Log.debug("\tmergeHistoricalData(): merging with series cached data");
        //It is possible that the series is being updated when this method is called
        //wrap the data transfer in a synch
        synchronized(series) {
          DataUtil.addMetricValuesInTimestampRange(
            series.getMetricValues(), seriesMetricValues,
              intervalStartTime, intervalEndTime );
        }
      }
      if( Log.isDebugEnabled() )
      {
        Log.debug("\t" + series.getDisplayName() +
                  ": " + seriesMetricValues.size() + " total points after merge" );
        DataUtil.displayMetricValues( "\tvalues: ", seriesMetricValues, true );
      }
      metricInfoMetricListMap.put( key, seriesMetricValues );
    }

    return metricInfoMetricListMap;
  }

  /**
   * Backfill the series values by fetching a generalized archived data look back
   * length. Any historic samples of interest will be gathered from the series object.
   *
   * @param metrics               The list of series whose archive values are needed
   * @param samplePeriod          The sample duration period
   * @param pollIntervalMillis    The duration for when to archive values in millis
   * @return                      Returns the archived values for the generalized
   *                              archive look back length
   */
  public Map backfillChartSeries( List metrics,
                                  int  samplePeriod,
                                  long pollIntervalMillis )
    throws Exception
  {
    Map dataMap = null;
    //
    // Determine the range of data be retrieved from the archive (if possible)
    // and from there where the cache begins, if the intervalStartTime is older
    // than the earliest cache time.
    //
    synchronized( this ) {
      dataMap = latestMetricSnapshot; 
    }

    Map fetchArchivedTimestampMap = new HashMap();
    for (int i = 0; i < metrics.size(); ++i) 
    {
      WLSDiagnosticDataSeries series =
        (WLSDiagnosticDataSeries)metrics.get(i);
      if(series.getEarliestAvailableTimestamp() <= -1) { continue; }
      MetricInfo keyref = series.getMetricInfo();
      MetricValue firstSeriesValue = series.getFirstValue();

      // Backfill the chart sample to match the polling interval. Minus the
      // last sample boundary so we stop polling where the current in-mem
      // cache begins
      //
      long intervalEndTime = System.currentTimeMillis();
      // The look-back is samplePeriod times pollIntervalMillis. For example, 5 × 10,000 gives
      // 50,000 ms. The product is computed as a long.
      long intervalStartTime = intervalEndTime -
        (samplePeriod * pollIntervalMillis) ;

      if( firstSeriesValue != null )
      {
        if( Log.isDebugEnabled() )
          Log.debug( "Backfilling " + series.getDisplayName() +
                     " over sub-interval" );
        // Simple case, the eviction time is past so all new data is from the
        // in memory cache
        // .........|----  allocated interval  ----|...
        //          ^begin                  end^
        // ..---|--*-*-*-*--------------------------.
        //      ^start time    ^oldest cache value
        intervalEndTime = firstSeriesValue.getTimestamp();
      }

      if( Log.isDebugEnabled() )
        Log.debug( "Backfill interval for " + series.getDisplayName() +
                   ": [" + new Date( intervalStartTime ) + ", " +
                   new Date( intervalEndTime ) + "]" );

      fetchArchivedTimestampMap.put(
        keyref, new long[]{intervalStartTime, intervalEndTime} );
    }

    // Unlike mergeHistoricalData, the archive is called even when no series qualified.
    Map archivedDataMap = 
      dataPollerService.fetchArchivedData( fetchArchivedTimestampMap );

    Map resultMetricListMap = new HashMap();
    if( archivedDataMap != null )
    {
      for (int i = 0; i < metrics.size(); ++i) 
      {
        MetricInfo key =
          ((WLSDiagnosticDataSeries)metrics.get(i)).getMetricInfo();
        List archivedDataList = (List)archivedDataMap.get( key );
        MetricData currMetricData = (MetricData)dataMap.get( key );
        if( (currMetricData != null) && 
            (currMetricData.isNormalizedMetric()) )
        {
          if( Log.isDebugEnabled() )
            Log.debug("Normalizing historical data");

          if( archivedDataList != null )
          {
            // The archive data here is normalized over pollIntervalMillis, not over the sample
            // period.
            archivedDataList =
              DataUtil.normalizeDataInterval(
                archivedDataList, pollIntervalMillis );
          }
        }
        // Every series gets an entry, null when the archive returned nothing for it.
        resultMetricListMap.put( key, archivedDataList );
      }
    }
    return resultMetricListMap;
  }

  /**
   * Get the historical data for the specified chart using the given startime. Backfill data from persisted archive if possible.
   * @param metrics The chart raw data series. This list provides the metric identifiers.
   * @param startTime The start time of the time interval of interest
   * @param endTime   The end time of the time interval of interest
   * @param samplePeriod  The duration at which the chart is sampled.
   * @return  A map storing the metric data and its associated MetricInfo
   */
  public Map getHistoricalData( List metrics,
                                long startTime,
                                long endTime,
                                int  samplePeriod ) 
    throws Exception
  {
    Map dataMap = null;
    synchronized( this ) {
      dataMap = latestMetricSnapshot; 
    }

    Map fetchArchivedTimestampMap = new HashMap();
    for (int i = 0; i < metrics.size(); ++i) 
    {
      WLSDiagnosticDataSeries series = 
        (WLSDiagnosticDataSeries)metrics.get(i);
      if(series.getEarliestAvailableTimestamp() <= -1) { continue; }
      MetricInfo keyref = series.getMetricInfo();

      // We may be able to fulfill all or part of the request from the
      // current in memory snapshot.
      if( dataMap != null )
      {
        // In-memory snapshot data for this metric
        MetricData metricData = (MetricData)dataMap.get(keyref);
  
        // A metric that is missing from a non-null snapshot is not requested from the archive at
        // all.
        if( metricData != null )
        {
          List values = metricData.getMetricValues();
          if( (values != null) && (values.size() > 0) )
          {
            MetricValue firstCachedValue = (MetricValue)values.get( 0 );
            // The oldest cached value lies inside the interval, so the archive supplies only the
            // part before it.
            if( (firstCachedValue.getTimestamp() >= startTime) &&
                (firstCachedValue.getTimestamp() <= endTime) )
            {
              // Simple case, the eviction time is past so all new data is from the
              // in memory cache
              // .........|----  allocated interval  ----|...
              //          ^begin                  end^
              // ..---|--*-*-*-*--------------------------.
              //      ^start time    ^oldest cache value
              fetchArchivedTimestampMap.put(
                keyref, new long[]{startTime, firstCachedValue.getTimestamp()} );
            }
            else
            if( (firstCachedValue.getTimestamp() >= startTime) && 
                (firstCachedValue.getTimestamp() >= endTime) )
            {
              // This query interval falls outside of the interval of cached values 
              // change persisted query to grab what we have in cache after all and
              // get some good weight out of the request

              // cache time crosses eviction point in time
              // ---.---|----   allocated interval  ------*-|...
              //    ^ eviction point             end^ ^oldest cached value
              fetchArchivedTimestampMap.put(
                keyref, new long[]{startTime, endTime} );
            }
            //
            // Otherwise this cached time is newer then the query interval
            // and we can only return zero values.
            //
          }
          else
          {
            // An empty cache for the metric means the whole interval is requested from the
            // archive.
            fetchArchivedTimestampMap.put( 
              keyref, new long[]{startTime, endTime} );
          }
        }
      }
      else
      {
        fetchArchivedTimestampMap.put( 
          keyref, new long[]{startTime, endTime} );
      }
    }

    Map archivedDataMap =
      dataPollerService.fetchArchivedData( fetchArchivedTimestampMap );

    Map historicDataMap = new HashMap();
    for (int i = 0; i < metrics.size(); ++i)
    {
      MetricInfo key =
        ((WLSDiagnosticDataSeries)metrics.get(i)).getMetricInfo();
      List mergedDataList = new LinkedList();
      boolean useInMemory = false;

      // Add the old timestamped data points
      if( archivedDataMap != null )
      {
        List archivedDataList = (List)archivedDataMap.get( key );
        // Normalization below happens only when the archive returned at least one value.
        useInMemory = (archivedDataList != null) && (archivedDataList.size() > 0);
        if( archivedDataList != null )
        {
          Log.debug("Adding historical data" + archivedDataList);
          DataUtil.addMetricValuesInTimestampRange(
            archivedDataList, mergedDataList, startTime, endTime );
        }
      }
      MetricData metricData = null;
      if( dataMap != null )
      {
        // In-memory snapshot data for this metric
        metricData = (MetricData)dataMap.get(key);
  
        if( metricData != null )
        {
          List currentMetricList = new LinkedList();
          // The period is divided by 1000 before use. For example, 5000 gives 5, and any value
          // under 1000 gives 0.
          for(Iterator currI = metricData.getIterator( samplePeriod / 1000 );
              currI.hasNext(); ) {
            currentMetricList.add(currI.next());
          }
          Log.debug("Adding current data" + currentMetricList);
          DataUtil.addMetricValuesInTimestampRange(
            currentMetricList, mergedDataList, startTime, endTime );
        }
      }
      // See if normalization has to be performed to have everything be
      // normalized rates
      if( (metricData != null) &&
          (metricData.isNormalizedMetric()) && (useInMemory) )
      {
        Log.debug("Normalizing merged data");
        mergedDataList = 
          DataUtil.normalizeDataInterval( mergedDataList, samplePeriod );
      }

      historicDataMap.put( key, mergedDataList );
    }

    return historicDataMap;
  }
  
  /**
   * Synchronized on this so that readers taking the reference under synchronized(this) see the
   * whole new map.
   */
  private synchronized void updateLatestMetricSnapshot(Map chartPeriodTable)
  {
    this.latestMetricSnapshot = chartPeriodTable;
  }

  private void dumpMetricValues(Map metricData)
  {
    Log.debug("Dumping metric values");
    for(Iterator keyIt = metricData.keySet().iterator(); keyIt.hasNext();)
    {
      Object key = keyIt.next();
      Log.debug("Key=" + key + " Value=" + metricData.get(key));
    }
  }

  private Map getMetricInfoSamplePeriodMap( WLDFChart chart, int sampleInterval )
  {
    List theRawMetrics = chart.getRawMetrics();
    Map theKeysMap = new HashMap();

    // Create a map with only the necessary keys so only the metric values
    // of the chart's series are fetched
    for( int i = 0; i < theRawMetrics.size(); i++)
    {
      WLSDiagnosticDataSeries  theDataSeries =
        (WLSDiagnosticDataSeries) theRawMetrics.get(i);
      MetricInfo intId = theDataSeries.getMetricInfo();
      Log.debug("Adding metric info " + intId);
      // Every metric maps to the same interval. A MetricInfo shared by two series appears only
      // once.
      theKeysMap.put(intId, new Integer(sampleInterval));
    }
    return theKeysMap;
  }

  /**
   * Get a list of registered update listeners for the chart.
   * @param chart the chart of interest
   * @return the listenerList or null if there are no listeners on this chart
   */
  protected List getChartUpdateListeners( WLDFChart chart )
  {
    return (List)dataListeners.get( chart );
  }

  /**
   * Add a ChartUpdateListener to the chart
   * @param l The listener
   * @param chart The chart
   * @return True if the listener was successfully added
   */
  public boolean addChartUpdateListener( ChartUpdateListener l, WLDFChart chart )
  {
    List listenerList = getChartUpdateListeners( chart );
    if( listenerList == null )
    {
      // A synchronized list is used, and fireFetchCompleteNotification holds its lock while
      // iterating, as iteration over such a list requires.
      listenerList = Collections.synchronizedList(new ArrayList());
      dataListeners.put( chart, listenerList );
    }
    if( Log.isDebugEnabled() )
      Log.debug("Adding listener for chart" + chart + " : " + l);
    return listenerList.add( l );
  }

  /**
   * Remove a ChartUpdateListener from the chart
   * @param l The listener
   * @param chart The chart
   * @return True if the listener was successfully removed
   */
  public boolean removeChartUpdateListener( ChartUpdateListener l, WLDFChart chart ) {
    List listenerList = getChartUpdateListeners( chart );
    // With no listener list for the chart, the removal is reported as successful.
    boolean removed = true;
    if( listenerList != null ) {
      removed = listenerList.remove( l );

      if( removed && Log.isDebugEnabled() )
        Log.debug("Removing listener for chart" + chart + " : " + l);
    }
    return removed;
  }


  /**
   * Fire notifications for each chart that is updated via its series.
   */
  private void fireFetchCompleteNotification(WLDFChart chart)
  {
    try {
      List listenerList = getChartUpdateListeners( chart ); 
      //Only notify listeners if there were any
      if( listenerList != null ) {
        synchronized (listenerList) {
          for (Iterator it = listenerList.iterator(); it.hasNext();) {
            ChartUpdateListener l = (ChartUpdateListener) it.next();
            l.metricsFetchComplete( chart );
          }
        }
      }
    }
    catch (Throwable t)
    {
      chartPanel.
        setErrorStatus(
          TextUtil.
            getDashboardTextFormatter().
            getDiagnosticDataPollerUpdateListenerErrorText( t ) );
      t.printStackTrace();
    }
  }

  public boolean addDiagnosticDataPollerListener(DiagnosticDataPollerListener l)
  {
    return listeners.add(l);
  }

  public boolean removeDiagnosticDataPollerListener(DiagnosticDataPollerListener l)
  {
    return listeners.remove(l);
  }

  private void fireRunningStateChangedNotification()
  {
    try {
      // The listeners are kept in a HashSet, so the notification order is unspecified. An
      // exception stops the remaining notifications.
      for (Iterator it = listeners.iterator(); it.hasNext();) {
        DiagnosticDataPollerListener l = (DiagnosticDataPollerListener) it.next();
        l.runningStateChanged(runningState);
      }
    } catch (Throwable t) {
      chartPanel.setErrorStatus(
        TextUtil.getDashboardTextFormatter().
          getDiagnosticDataPollerStateListenerErrorText(t));
      t.printStackTrace();
    }
  }

  /**
   * Receives notification when the latest metric data for a chart has been fetched.
   */
  public static interface ChartUpdateListener
  {
    /** Notification that the latest metric data points for this chart have been fetched */
    public void metricsFetchComplete(WLDFChart chart);
  }

  /**
   * Receives notification of changes to the data poller's running state.
   */
  public static interface DiagnosticDataPollerListener
  {
    int STATUS_UNKNOWN = -1;
    int STATUS_RUNNING = 0;
    int STATUS_ERROR = 1;
    int STATUS_STOPPED = 2;

    /** A notification that the data poller's running state has been changed. */
    public void runningStateChanged(int runningState);
  }
}
