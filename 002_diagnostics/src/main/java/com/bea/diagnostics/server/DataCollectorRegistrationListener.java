package com.bea.diagnostics.server;

import com.bea.diagnostics.common.MetricInfo;

/**
 * Told by every DataCollector when a metric is first registered in its session and when the
 * session's last chart for it is gone (see DataCollector.addDataCollectorRegistrationListener).
 */
public interface DataCollectorRegistrationListener {
    public void registeredMetricInfo(String sessionId, MetricInfo metricInfo, int samplePeriod);

    public void unregisteredMetricInfo(String sessionId, MetricInfo metricInfo, int samplePeriod);
}
