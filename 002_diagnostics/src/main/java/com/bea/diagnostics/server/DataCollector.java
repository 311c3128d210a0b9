/*
 * Collects metric values for one HTTP session's charts on a background loop and keeps them in
 * MetricData objects keyed by MetricInfo. Charts register and unregister metrics with a sample
 * period. A new metric is first primed from the server's harvested archive and announced to the
 * registration listeners, which are static and shared by all collectors. run() wakes about once a
 * second and advances a cycle counter. Each metric is sampled only on cycles divisible by its GCF
 * period: MBean attributes are appended and trimmed, and instrumentation events are re-read from
 * the archive over the data-set window and replace the whole list. Unbinding the collector from
 * its session sets the stop flag that ends the loop.
 */
package com.bea.diagnostics.server;

import com.bea.diagnostics.common.InstrumentationEventMetricInfo;
import com.bea.diagnostics.common.MBeanMetricInfo;
import com.bea.diagnostics.common.MetricData;
import com.bea.diagnostics.common.MetricInfo;
import com.bea.diagnostics.common.MetricValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import weblogic.diagnostics.debug.DebugLogger;
import weblogic.diagnostics.harvester.HarvesterException;

public final class DataCollector implements HttpSessionBindingListener, Runnable {
    private static final int DEFAULT_DATA_SET_SIZE = 100;
    private static final int SLEEP_INTERVAL_MILLIS = 1000;
    private static final DebugLogger DEBUG_LOGGER = DebugLogger.getDebugLogger("WLDFDashboardDebug");

    public static final String SESSION_ATTR_NAME = "DataCollector";
    private static final int METRIC_INFO_REGISTERED = 0;
    private static final int METRIC_INFO_UNREGISTERED = 1;

    // Registration listeners shared by all data collectors.
    private static ArrayList listeners = new ArrayList();

    /**
     * Counts collector cycles from 1; a metric whose GCF period is 5 is sampled on cycles 5, 10,
     * 15 and so on.
     */
    private long counter = 0;
    private volatile boolean stopped = false;
    /**
     * Also used as the lock for a whole collection cycle, so registration and size changes made
     * under it never interleave with a cycle.
     */
    private Map metrics = Collections.synchronizedMap(new HashMap());

    private int dataSetSize = DEFAULT_DATA_SET_SIZE;

    /**
     * Set when the collector is bound to a session and passed to every registration listener; it
     * stays null until then.
     */
    private String sessionId = null;

    private MetricEarliestTimestampLocator earlitestTimestampLocator = MetricEarliestTimestampLocator.getInstance();

    public static boolean addDataCollectorRegistrationListener(DataCollectorRegistrationListener listener) {
        boolean result = false;

        // The static list is shared across collectors, so every change to it and every dispatch
        // over it locks on the list.
        synchronized (listeners) {
            result = listeners.add(listener);
        }

        return result;
    }

    public static boolean removeDataCollectorRegistrationListener(DataCollectorRegistrationListener listener) {
        boolean result = false;

        synchronized (listeners) {
            result = listeners.remove(listener);
        }

        return result;
    }

    public void valueBound(HttpSessionBindingEvent httpSessionBindingEvent) {
        if (httpSessionBindingEvent.getName().equals(SESSION_ATTR_NAME)) {
            // Only binding under SESSION_ATTR_NAME records the id; binding under any other
            // attribute name is ignored.
            sessionId = httpSessionBindingEvent.getSession().getId();
            if (DEBUG_LOGGER.isDebugEnabled()) {
                DEBUG_LOGGER.debug("Data collector bound to session" + sessionId);
            }
        }
    }

    public void valueUnbound(HttpSessionBindingEvent httpSessionBindingEvent) {
        if (httpSessionBindingEvent.getName().equals(SESSION_ATTR_NAME)) {
            if (DEBUG_LOGGER.isDebugEnabled()) {
                DEBUG_LOGGER.debug("Data collector unbound from session " + httpSessionBindingEvent.getSession().getId());
            }

            // The volatile flag is read at the top of each run() iteration, so the loop ends after
            // the current cycle and its sleep.
            stopped = true;
        }
    }

    public int getDataSetSize() {
        return dataSetSize;
    }

    /**
     * Changes the data set size to the given value
     */
    public void setDataSetSize(int newDataSetSize) {
        // Locking on metrics makes the new size take effect between cycles rather than partway
        // through one.
        synchronized (metrics) {
            dataSetSize = newDataSetSize;

            if (DEBUG_LOGGER.isDebugEnabled()) {
                DEBUG_LOGGER.debug("Updated global data set size to " + dataSetSize);
            }
        }
    }

    /**
     * Register the given set of metrics and return the timestamps of their
     * eariest sample values in the corresponding harvesters.
     */
    public Map registerChartMetrics(Map chartMetrics) {
        Map metricsEarliestTimestamp = new HashMap();

        for (Iterator it = chartMetrics.keySet().iterator(); it.hasNext();) {
            MetricInfo newMetricInfo = (MetricInfo) it.next();
            Integer chartSamplePeriod = (Integer) chartMetrics.get(newMetricInfo);

            // A metric seen for the first time gets a new MetricData; one already present only
            // gains another sample period, and no listener event is fired for it.
            if (!metrics.containsKey(newMetricInfo)) {
                List values = Collections.synchronizedList(new LinkedList());

                // First, check for archived data
                ArrayList archivedValues = getArchivedData(newMetricInfo);
                // When the archive cannot be read, the metric still registers, with an empty list.
                if (archivedValues != null) {
                    if (DEBUG_LOGGER.isDebugEnabled()) {
                        DEBUG_LOGGER.debug("Priming with archived data " + archivedValues);
                    }
                    values.addAll(archivedValues);
                }

                // Instrumentation events are stored unnormalized, since run() replaces their whole
                // list from the archive each time they are sampled.
                boolean isNormalized = true;
                if (newMetricInfo instanceof InstrumentationEventMetricInfo) {
                    isNormalized = false;
                }

                MetricData metricData = new MetricData(values, chartSamplePeriod, isNormalized);
                metrics.put(newMetricInfo, metricData);

                fireRegistrationEvent(METRIC_INFO_REGISTERED, newMetricInfo, chartSamplePeriod.intValue());

                if (DEBUG_LOGGER.isDebugEnabled()) {
                    DEBUG_LOGGER.debug("Added metric info " + newMetricInfo + " with samplePeriod=" + chartSamplePeriod + " data = " + metricData.getMetricValues());
                }
            } else {
                MetricData metricData = (MetricData) metrics.get(newMetricInfo);
                metricData.addSamplePeriod(chartSamplePeriod);

                if (DEBUG_LOGGER.isDebugEnabled()) {
                    DEBUG_LOGGER.debug("Added metric info " + newMetricInfo + " with new samplePeriod=" + chartSamplePeriod + " samplePeriodCount="
                            + metricData.getSamplePeriods().size());
                }
            }

            // The earliest timestamp comes from the locator whether or not archived data was
            // found, and is -1 when it has none.
            metricsEarliestTimestamp.put(newMetricInfo, new Long(getEarliestAvailableTimestamp(newMetricInfo)));
        }

        return metricsEarliestTimestamp;
    }

    /**
     * @return the earliest known timestamp, or -1 if none is known
     */
    public long getEarliestAvailableTimestamp(MetricInfo metric) {
        Long timestamp = earlitestTimestampLocator.getEarliestTimestamp(metric);

        if (timestamp != null)
            return timestamp.longValue();

        return -1;
    }

    /**
     * Reads each metric's archived values in its interval, a long[] {start, end} in milliseconds.
     * A metric whose archive cannot be read is left out of the result.
     */
    public Map fetchArchivedData(Map intervals) {
        Map result = new HashMap();

        for (Iterator it = intervals.keySet().iterator(); it.hasNext();) {
            MetricInfo metricInfo = (MetricInfo) it.next();
            long[] interval = (long[]) intervals.get(metricInfo);

            // The two array elements are read as start and end; no entry limit is applied to the
            // query.
            ArrayList values = getArchivedData(metricInfo, interval[0], interval[1], Long.MAX_VALUE);
            if (values != null) {
                result.put(metricInfo, values);
            }
        }

        return result;
    }

    private void fireRegistrationEvent(int type, MetricInfo metric, int samplePeriod) {
        if (DEBUG_LOGGER.isDebugEnabled()) {
            DEBUG_LOGGER.debug("DataCollector.fireRegistrationEvent: eventType=" + type + " metricInfo=" + metric + " samplePeriod=" + samplePeriod);
        }

        // Listeners are called while the list lock is held, so an add or remove on another thread
        // waits until the dispatch finishes.
        synchronized (listeners) {
            Iterator it = listeners.iterator();

            while (it.hasNext()) {
                DataCollectorRegistrationListener listener = (DataCollectorRegistrationListener) it.next();

                switch (type) {
                case METRIC_INFO_REGISTERED:
                    listener.registeredMetricInfo(sessionId, metric, samplePeriod);
                    break;

                case METRIC_INFO_UNREGISTERED:
                    listener.unregisteredMetricInfo(sessionId, metric, samplePeriod);
                    break;

                default:
                    break;
                }
            }
        }
    }

    /**
     * Primes a new series with the last dataSetSize harvester periods before now; returns null
     * whenever the archive read fails.
     */
    private ArrayList getArchivedData(MetricInfo metricInfo) {
        try {
            String serverName = metricInfo.getServerName();
            long harvesterPeriod = MBeanServerUtil.getHarvesterSamplePeriod(serverName);

            if (DEBUG_LOGGER.isDebugEnabled()) {
                DEBUG_LOGGER.debug("Harvester period ns=" + harvesterPeriod);
            }

            long endTime = System.currentTimeMillis();
            // For example, with dataSetSize 100 and a harvester period of 5000, the window covers
            // the 500000 units before endTime.
            long startTime = endTime - (dataSetSize * harvesterPeriod);

            ArrayList result = getArchivedData(metricInfo, startTime, endTime, Long.MAX_VALUE);

            return result;
        } catch (Exception e) {
            // The overload below catches its own failures, so errors here mostly come from looking
            // up the harvester period. A cause of HarvestingNotEnabled is treated as an expected
            // state and logged only at debug level.
            Throwable t = e.getCause();

            if ((t != null) && t instanceof HarvesterException.HarvestingNotEnabled) {
                if (DEBUG_LOGGER.isDebugEnabled()) {
                    DEBUG_LOGGER.debug("Harvester not enabled for server " + metricInfo.getServerName());
                }
            } else {
                WLDFConsoleExtensionLogger.logErrorGettingArchivedDataFromServer(metricInfo.getServerName(), e);
            }
        }

        return null;
    }

    /**
     * Queries the harvested-data archive for MBean metrics and the instrumentation-event archive
     * for event metrics. It returns null for any other MetricInfo type and when the query throws.
     */
    private ArrayList getArchivedData(MetricInfo metricInfo, long startTime, long endTime, long maxEntries) {
        ArrayList result = null;

        String serverName = metricInfo.getServerName();

        if (DEBUG_LOGGER.isDebugEnabled()) {
            DEBUG_LOGGER.debug("Priming series for MetricInfo " + metricInfo);
        }

        try {
            long nanoStart = System.nanoTime();

            if (DEBUG_LOGGER.isDebugEnabled()) {
                DEBUG_LOGGER.debug("Start time is " + new Date(startTime));
                DEBUG_LOGGER.debug("End time is " + new Date(endTime));
            }

            if (metricInfo instanceof MBeanMetricInfo) {
                MBeanMetricInfo mbeanMetricInfo = (MBeanMetricInfo) metricInfo;
                // The query selects by server, MBean instance name and attribute name.
                result = MBeanServerUtil.getMetricsDataFromArchive(serverName, MBeanServerUtil.HARVESTED_DATA_ARCHIVE,
                        "SERVER='" + serverName + "' AND NAME = '" + mbeanMetricInfo.getInstanceName() + "' AND ATTRNAME = '"
                                + mbeanMetricInfo.getAttributeName() + "'", startTime, endTime, 1,
                        8, maxEntries);
            } else if (metricInfo instanceof InstrumentationEventMetricInfo) {
                InstrumentationEventMetricInfo eventMetricInfo = (InstrumentationEventMetricInfo) metricInfo;

                result = MBeanServerUtil.getInstrumentationEventArchivedData(serverName, eventMetricInfo.getScopeName(), eventMetricInfo.getClassName(), eventMetricInfo
                        .getMethodName(), eventMetricInfo.getMethodSignature(), startTime, endTime, maxEntries);
            }

            long nanoEnd = System.nanoTime();

            if (DEBUG_LOGGER.isDebugEnabled()) {
                DEBUG_LOGGER.debug("Priming " + metricInfo + " took " + (nanoEnd - nanoStart) + " ns");
            }
        } catch (Exception e) {
            WLDFConsoleExtensionLogger.logErrorGettingArchivedDataFromServer(serverName, e);
        }

        return result;
    }

    /**
     * Unregister the given set of metrics
     */
    public void unregisterChartMetrics(Map chartMetrics) {
        for (Iterator it = chartMetrics.keySet().iterator(); it.hasNext();) {
            MetricInfo metricInfo = (MetricInfo) it.next();
            Integer chartSamplePeriod = (Integer) chartMetrics.get(metricInfo);
            // Periods for metrics that are not registered are skipped without error.
            MetricData metricData = (MetricData) metrics.get(metricInfo);

            if (metricData != null) {
                if (DEBUG_LOGGER.isDebugEnabled()) {
                    DEBUG_LOGGER.debug("unregisterChartMetrics: Removing  samplePeriod=" + chartSamplePeriod + " metric=" + metricInfo + " samplePeriodCount="
                            + metricData.getSamplePeriods().size());
                }

                // Only one occurrence is removed, so a metric shown by several charts at the same
                // period stays registered until each of them unregisters.
                metricData.removeSamplePeriod(chartSamplePeriod);

                if (DEBUG_LOGGER.isDebugEnabled()) {
                    DEBUG_LOGGER.debug("unregisterChartMetrics: After removal samplePeriodCount=" + metricData.getSamplePeriods().size());
                }

                // The metric is dropped and announced as unregistered only when its last period
                // goes, and the event carries the period just removed.
                if (metricData.getSamplePeriods().size() <= 0) {
                    metrics.remove(metricInfo);

                    if (DEBUG_LOGGER.isDebugEnabled()) {
                        DEBUG_LOGGER.debug("Removed metric info " + metricInfo);
                    }

                    fireRegistrationEvent(METRIC_INFO_UNREGISTERED, metricInfo, chartSamplePeriod.intValue());
                }
            }
        }
    }

    /**
     * Periodically gathers metric data until the collector is stopped.
     */
    public void run() {
        while (!stopped) {
            try {
                // The connection is fetched anew each cycle; if that fails, the outer catch logs
                // it and the loop goes on to the next iteration without sleeping.
                MBeanServerConnection dr = MBeanServerUtil.getDomainRuntimeMBeanServerConnection();

                synchronized (metrics) {
                    long nanoStart = System.nanoTime();
                    counter++;

                    long nowMillis = System.currentTimeMillis();

                    for (Iterator it = metrics.keySet().iterator(); it.hasNext();) {
                        MetricInfo metricInfo = (MetricInfo) it.next();
                        MetricData metricData = (MetricData) metrics.get(metricInfo);

                        int gcfSamplePeriod = metricData.getGCFSamplePeriod();

                        // Sampling at the GCF lets one reading serve every chart, since each
                        // chart's period is a multiple of it and is read back by striding.
                        if (counter % gcfSamplePeriod != 0)
                            continue;

                        if (DEBUG_LOGGER.isDebugEnabled()) {
                            DEBUG_LOGGER.debug("GCF Sample period for MetricData = " + gcfSamplePeriod + " Counter = " + counter);
                            DEBUG_LOGGER.debug("Collecting data for metric info " + metricInfo);
                        }

                        long currentMillis = System.currentTimeMillis();
                        // The event window spans dataSetSize GCF periods at 1000 ms each: GCF 5
                        // and size 100 reach back 500000 ms.
                        long startMillis = currentMillis - ((1000L * gcfSamplePeriod) * dataSetSize);

                        if (metricInfo instanceof MBeanMetricInfo) {
                            MBeanMetricInfo mbeanInfo = (MBeanMetricInfo) metricInfo;

                            try {
                                // Each sampled value is stamped with the cycle's nowMillis, so all
                                // metrics sampled in one cycle share a timestamp.
                                Object val = dr.getAttribute(mbeanInfo.getLocalizedObjectName(), mbeanInfo.getAttributeName());

                                List metricValues = metricData.getMetricValues();
                                metricValues.add(new MetricValue(nowMillis, val));

                                // The cap grows with the number of registered periods, duplicates
                                // included: with size 100 and two periods, the 201st value
                                // triggers a trim back to 200.
                                if (metricValues.size() > (dataSetSize * metricData.getSamplePeriods().size())) {
                                    retireOldMetricValues(metricValues, dataSetSize * metricData.getSamplePeriods().size());
                                }
                            } catch (Exception e) {
                                if (DEBUG_LOGGER.isDebugEnabled()) {
                                    DEBUG_LOGGER.debug("Got exception while getting data for MBean" + mbeanInfo.getLocalizedObjectName() + ",Attribute="
                                            + mbeanInfo.getAttributeName(), e);
                                }
                            }
                        } else if (metricInfo instanceof InstrumentationEventMetricInfo) {
                            InstrumentationEventMetricInfo eventMetricInfo = (InstrumentationEventMetricInfo) metricInfo;

                            try {
                                ArrayList values = MBeanServerUtil.getInstrumentationEventArchivedData(eventMetricInfo.getServerName(), eventMetricInfo.getScopeName(),
                                        eventMetricInfo.getClassName(), eventMetricInfo.getMethodName(), eventMetricInfo.getMethodSignature(), startMillis, currentMillis);

                                if (DEBUG_LOGGER.isDebugEnabled()) {
                                    DEBUG_LOGGER.debug("Start = " + new Date(startMillis) + " End = " + new Date(currentMillis));

                                    DEBUG_LOGGER.debug("Got result " + values + " for event " + eventMetricInfo);
                                }

                                // A null result leaves the previous event values in place.
                                if (values != null) {
                                    metricData.setMetricValues(values);
                                }
                            } catch (Exception e) {
                                if (DEBUG_LOGGER.isDebugEnabled()) {
                                    DEBUG_LOGGER.debug("Got exception in DataCollector's run() method", e);
                                }
                            }
                        }
                    }

                    long nanoEnd = System.nanoTime();

                    if (DEBUG_LOGGER.isDebugEnabled()) {
                        DEBUG_LOGGER.debug("Data collector cycle took" + (nanoEnd - nanoStart) + " nanos");
                    }
                }

                // The one-second sleep happens after the lock is released, so registrations can
                // proceed between cycles; a cycle therefore lasts a second plus its own work.
                Thread.sleep(SLEEP_INTERVAL_MILLIS);
            } catch (Exception e) {
                if (DEBUG_LOGGER.isDebugEnabled()) {
                    DEBUG_LOGGER.debug("Got exception in DataCollector's run() method", e);
                }
            }
        }

        if (DEBUG_LOGGER.isDebugEnabled()) {
            DEBUG_LOGGER.debug("Data collector stopped running");
        }
    }

    /**
     * Copies only the map; the MetricData objects are shared with the collector and keep changing
     * as it samples.
     */
    public Map getCurrentSnapshot() {
        Map metricsCopy = new HashMap();

        synchronized (metrics) {
            for (Iterator it = metrics.keySet().iterator(); it.hasNext();) {
                Object key = it.next();
                MetricData value = (MetricData) metrics.get(key);
                metricsCopy.put(key, value);
            }
        }

        return metricsCopy;
    }

    private static void retireOldMetricValues(List values, int dataSetSize) {
        // The list is a synchronized wrapper, and a subList view must be used under the list's own
        // lock.
        synchronized (values) {
            if (DEBUG_LOGGER.isDebugEnabled()) {
                DEBUG_LOGGER.debug("Trimming data set size to " + dataSetSize);
            }

            int start = 0;
            // Removes the oldest entries at the front until exactly dataSetSize remain: size 105
            // with limit 100 clears indices 0 to 4.
            int end = values.size() - dataSetSize;

            List toRetire = values.subList(start, end);
            toRetire.clear();
        }
    }

    /**
     * Either list may be null; the merged copy is sorted by timestamp in ascending order, and the
     * sort keeps the input order of equal timestamps.
     */
    private static List mergeDataValues(List local, List archived) {
        List result = new ArrayList();

        if (local != null) {
            result.addAll(local);
        }
        if (archived != null) {
            result.addAll(archived);
        }

        Collections.sort(result, new Comparator() {
            public int compare(Object o1, Object o2) {
                MetricValue mv1 = (MetricValue) o1;
                MetricValue mv2 = (MetricValue) o2;

                long diff = mv1.getTimestamp() - mv2.getTimestamp();

                // The long difference is reduced to its sign rather than cast to int, which would
                // overflow for timestamps far apart.
                if (diff < 0)
                    return -1;

                if (diff > 0)
                    return 1;

                return 0;
            }
        });

        return result;
    }

    /**
     * Picks whichever value lies closer in time to the target, and a tie goes to mv1: with a
     * target of 100, values at 90 and 110 both lie 10 away, so mv1 is returned.
     */
    private static MetricValue getNearestMetricValue(MetricValue mv1, MetricValue mv2, long target) {
        long t1 = Math.abs(mv1.getTimestamp() - target);
        long t2 = Math.abs(mv2.getTimestamp() - target);

        MetricValue result = mv1;

        if (t2 < t1) {
            result = mv2;
        }

        return result;
    }
}
