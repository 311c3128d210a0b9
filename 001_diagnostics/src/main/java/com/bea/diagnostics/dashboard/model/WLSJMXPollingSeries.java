package com.bea.diagnostics.dashboard.model;

import com.bea.diagnostics.dashboard.EventMetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.preference.GraphPrefBean;
import com.bea.diagnostics.dashboard.preference.MetricGraphPrefBean;

/**
 * A model object for holding data from a WLS poller (where data is retrieved by dashboard
 * polling through internal or external means.)
 */

public class WLSJMXPollingSeries extends AbstractWLSDiagnosticDataSeries {

  /**
   * The same value goes to the superclass and is returned by getArchiveType.
   */
  private static final String HARVESTED_DATA_ARCHIVE_TYPE = "HarvestedDataArchive";

  public WLSJMXPollingSeries(String displayName,
          MetricInstanceDescriptor genericDescriptor) throws Exception {
    super(displayName, genericDescriptor, HARVESTED_DATA_ARCHIVE_TYPE);
    // Event descriptors are rejected after the superclass constructor has run, and every other
    // descriptor type is accepted.
    if (genericDescriptor instanceof EventMetricInstanceDescriptor) {
      throw new IllegalArgumentException("Invalid metric type for series: " +
          genericDescriptor.getClass().getName());
    }

    setSeriesName(displayName);
  }

  /**
   * Return a Preference object for the graph chart preference.
   *
   * @return a new MetricGraphPrefBean
   */
  public GraphPrefBean getPreference() throws Exception {
    return new MetricGraphPrefBean();
  }

  public String getArchiveType() {
    return HARVESTED_DATA_ARCHIVE_TYPE;
  }

  public boolean isRawMetric() {
    return true;
  }
}
