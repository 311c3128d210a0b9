/*
 * Looks up the timestamp of the earliest archived value of a harvested MBean attribute or an
 * instrumentation-event metric. Results are cached only while some session has the metric
 * registered. The singleton registers itself with DataCollector when first created. Its register
 * and unregister callbacks keep a count per metric and drop the cached timestamp when the count
 * reaches zero. Every public method except getInstance is synchronized on the instance, so an
 * archive lookup holds the lock during its MBean call.
 */
package com.bea.diagnostics.server;

import com.bea.diagnostics.common.InstrumentationEventMetricInfo;
import com.bea.diagnostics.common.MBeanMetricInfo;
import com.bea.diagnostics.common.MetricInfo;
import com.bea.diagnostics.common.MetricValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import weblogic.diagnostics.debug.DebugLogger;

/**
 * Finds the timestamp of the earliest value a server's diagnostic archive holds for a metric.
 * It listens to every DataCollector's registrations and keeps the timestamps of the metrics some
 * session has registered, so that they are looked up once.
 */
public final class MetricEarliestTimestampLocator implements DataCollectorRegistrationListener {
    private static final DebugLogger DEBUG_LOGGER = DebugLogger.getDebugLogger("WLDFDashboardDebug");

    /**
     * Guarded by the class lock taken in getInstance.
     */
    private static MetricEarliestTimestampLocator instance = null;

    // MetricInfo -> Long, for registered metrics only
    private Map earliestTimestamps = new HashMap();

    // MetricInfo -> Integer, the number of sessions that registered the metric
    private Map registrations = new HashMap();

    private MetricEarliestTimestampLocator() {
    }

    public static synchronized MetricEarliestTimestampLocator getInstance() {
        if (instance == null) {
            instance = new MetricEarliestTimestampLocator();
            // Runs once, on first creation, so the listener is added a single time.
            DataCollector.addDataCollectorRegistrationListener(instance);
        }

        return instance;
    }

    /**
     * @return the timestamp of the metric's earliest archived value, or null if there is none or
     *         the archive cannot be read
     */
    public synchronized Long getEarliestTimestamp(MetricInfo metricInfo) {
        Long timestamp = (Long) earliestTimestamps.get(metricInfo);

        // A lookup that finds nothing returns null and is not cached, so it is retried on every
        // call.
        if (timestamp == null) {
            timestamp = findEarliestTimestamp(metricInfo);

            // Caching only registered metrics ties each cache entry's lifetime to the registration
            // count.
            if (timestamp != null && registrations.containsKey(metricInfo)) {
                earliestTimestamps.put(metricInfo, timestamp);
            }
        }

        return timestamp;
    }

    public synchronized void registeredMetricInfo(String sessionId, MetricInfo metricInfo, int samplePeriod) {
        Integer count = (Integer) registrations.get(metricInfo);
        registrations.put(metricInfo, new Integer(count == null ? 1 : count.intValue() + 1));
    }

    public synchronized void unregisteredMetricInfo(String sessionId, MetricInfo metricInfo, int samplePeriod) {
        Integer count = (Integer) registrations.get(metricInfo);

        // A missing count or a count of 1 removes the metric and its cached timestamp; an
        // unregister without a prior register just removes nothing.
        if (count == null || count.intValue() <= 1) {
            registrations.remove(metricInfo);
            earliestTimestamps.remove(metricInfo);
        } else {
            registrations.put(metricInfo, new Integer(count.intValue() - 1));
        }
    }

    private Long findEarliestTimestamp(MetricInfo metricInfo) {
        String serverName = metricInfo.getServerName();
        List values = null;

        try {
            if (metricInfo instanceof MBeanMetricInfo) {
                MBeanMetricInfo mbeanMetricInfo = (MBeanMetricInfo) metricInfo;
                // Reads all time, [0, Long.MAX_VALUE), with at most 1 record. Records come oldest
                // first, so that record is the earliest; column 1 is its timestamp.
                values = MBeanServerUtil.getMetricsDataFromArchive(serverName, MBeanServerUtil.HARVESTED_DATA_ARCHIVE,
                        "SERVER = ? AND NAME = ? AND ATTRNAME = ?",
                        new String[] { serverName, mbeanMetricInfo.getInstanceName(), mbeanMetricInfo.getAttributeName() }, 0, Long.MAX_VALUE, 1, 8, 1);
            } else if (metricInfo instanceof InstrumentationEventMetricInfo) {
                InstrumentationEventMetricInfo eventMetricInfo = (InstrumentationEventMetricInfo) metricInfo;
                // Also asks for a single record, the oldest matching After trace record.
                values = MBeanServerUtil.getInstrumentationEventArchivedData(serverName, eventMetricInfo.getScopeName(), eventMetricInfo.getClassName(),
                        eventMetricInfo.getMethodName(), eventMetricInfo.getMethodSignature(), 0, Long.MAX_VALUE, 1);
            }
        } catch (Exception e) {
            // Any failure is only logged at debug level; values stays null and the method returns
            // null.
            if (DEBUG_LOGGER.isDebugEnabled()) {
                DEBUG_LOGGER.debug("Could not find the earliest timestamp of " + metricInfo, e);
            }
        }

        // A MetricInfo of any other type also leaves values null and yields null.
        if (values == null || values.isEmpty()) {
            return null;
        }

        return new Long(((MetricValue) values.get(0)).getTimestamp());
    }
}
