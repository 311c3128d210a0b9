package com.bea.diagnostics.dashboard.model;

import com.bea.diagnostics.dashboard.EventMetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.preference.ElapsedTimeGraphPrefBean;
import com.bea.diagnostics.dashboard.preference.GraphPrefBean;
import com.bea.diagnostics.util.TextUtil;

/**
 * This is a class that handles elapsed time data for a given instrumented method.
 */


public class WLSMethodElapsedTimeSeries extends AbstractWLSDiagnosticDataSeries {

  private static final String EVENTS_DATA_ARCHIVE_TYPE = "EventsDataArchive";

  public WLSMethodElapsedTimeSeries(String displayName,
          MetricInstanceDescriptor genericDescriptor) throws Exception
  {
    super(displayName, genericDescriptor, EVENTS_DATA_ARCHIVE_TYPE);
    // Series type 2 matches the factory's code for elapsed-time series.
    setSeriesType(2);
 
    // Only event descriptors are accepted, which getEventMetric relies on when it casts.
    if (!(genericDescriptor instanceof EventMetricInstanceDescriptor))
    {
      throw new IllegalArgumentException (
              TextUtil.getDashboardTextFormatter().getUnsupportedMetricTypeExcp(genericDescriptor.getClass().getName()));
    }


    // The name becomes displayName + "@" + server, so "scope  m" on server s gives "scope  m@s".
    setSeriesName(displayName + "@" + genericDescriptor.getServerName());
  }

  /**
   * Return a Preference object for the graph chart preference.
   * @return a new ElapsedTimeGraphPrefBean
   */
  public GraphPrefBean getPreference() throws Exception
  {
    return new ElapsedTimeGraphPrefBean();
  }

  /**
   * Convenience method to give caller instance as a event descriptor.
   * @return caller instance as one of the subtypes of a EventMetricInstanceDescriptor object for type safety.
   */
  public EventMetricInstanceDescriptor getEventMetric()
  {
    // The constructor accepts only EventMetricInstanceDescriptor, which this cast relies on.
    return (EventMetricInstanceDescriptor)getChartMetric();
  }

  
  public boolean isRawMetric()
  {
      return true;
  }
}
