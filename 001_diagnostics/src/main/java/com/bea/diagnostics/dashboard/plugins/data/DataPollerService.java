package com.bea.diagnostics.dashboard.plugins.data;

import com.bea.diagnostics.common.MetricInfo;
import com.bea.diagnostics.common.RequestInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * Interface to the server-side data collector that polls the metrics
 * registered by the dashboard's charts, and to the server's events archive.
 */
public interface DataPollerService
{
  /**
   * Sets the number of data points the server keeps per metric and sample
   * period.
   */
  public void setDataSetSize(int size) throws Exception;

  /**
   * Registers metrics with the server.
   *
   * @param   chartMetrics map of MetricInfo to Integer sample period (seconds)
   * @return  map of MetricInfo to Long earliest available timestamp (-1 when
   *          unknown)
   */
  public Map registerChartMetrics(Map chartMetrics) throws Exception;

  /**
   * Unregisters metrics from the server.
   *
   * @param   chartMetrics map of MetricInfo to Integer sample period (seconds)
   */
  public void unregisterChartMetrics(Map chartMetrics) throws Exception;

  /**
   * Fetches the newest values of every registered metric.
   *
   * @return  map of MetricInfo to MetricData
   */
  public Map fetchMetricValues() throws Exception;

  /**
   * Keeps the server session alive while no metric is registered.
   */
  public void ping() throws Exception;

  /**
   * Fetches the earliest available timestamp of each metric.
   *
   * @return  map of MetricInfo to Long timestamp
   */
  public Map fetchEarliestTimestamps(MetricInfo[] metrics) throws Exception;

  /**
   * Fetches archived values.
   *
   * @param   intervals map of MetricInfo to long[]{start, end} in ms
   * @return  map of MetricInfo to List of MetricValue
   */
  public Map fetchArchivedData(Map intervals) throws Exception;

  /**
   * Returns the requests traced on a server within the interval.
   */
  public RequestInfo[] getRequestsWithinInterval(String serverName, long lowBound, long highBound)
    throws Exception;

  /**
   * Returns the event records of a server within the interval that match the
   * query, each an Object[] of the record's columns.
   */
  public ArrayList getEventsData(String serverName, long startTime, long endTime, String query)
    throws Exception;
}
