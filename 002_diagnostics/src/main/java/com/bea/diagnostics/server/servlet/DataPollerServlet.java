/*
 * Dispatches the operations the base class decodes, replying with a one-element array each time.
 * The two archive queries go straight to MBeanServerUtil using the server name and time bounds in
 * the arguments. The remaining operations work on a DataCollector kept in the HTTP session, which
 * getDataCollector creates and starts on first use. getRequestsWithinInterval reduces trace
 * records to one per context id before sorting them.
 */
package com.bea.diagnostics.server.servlet;

import com.bea.diagnostics.common.MetricInfo;
import com.bea.diagnostics.common.RequestInfo;
import com.bea.diagnostics.server.DataCollector;
import com.bea.diagnostics.server.MBeanServerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Handler of the dashboard's data poller (DataPollerProvider.jsp). The metric
 * operations run on the data collector of the caller's session, which is
 * created, bound into the session and started on first use. The requests and
 * events operations read the server's events archive.
 */
public class DataPollerServlet extends ObjectInvokerServlet {
    protected Object[] invoke(HttpServletRequest request, String operation, Object[] arguments) throws Exception {
        if (operation.equals("getRequestsWithinInterval")) {
            // arguments[0] holds the operation name, so the operation's own values start at index
            // 1: here [1] is the server name and [2], [3] are the low and high time bounds as
            // Longs.
            return new Object[] { getRequestsWithinInterval((String) arguments[1], ((Long) arguments[2]).longValue(),
                    ((Long) arguments[3]).longValue()) };
        } else if (operation.equals("getEventsData")) {
            // Same argument layout as above, plus a string at arguments[4] that is passed on to
            // the archive query.
            return new Object[] { MBeanServerUtil.getArchivedRecords((String) arguments[1], MBeanServerUtil.EVENTS_DATA_ARCHIVE,
                    (String) arguments[4], null, ((Long) arguments[2]).longValue(), ((Long) arguments[3]).longValue(), Long.MAX_VALUE) };
        }

        // Reached only after the archive operations have returned, so those never create a
        // collector for the session.
        DataCollector collector = getDataCollector(request.getSession());
        if (operation.equals("setDataSetSize")) {
            collector.setDataSetSize(((Integer) arguments[1]).intValue());
            // Operations without a result still return one null, so the reply always has one value
            // before its status.
            return new Object[] { null };
        } else if (operation.equals("registerChartMetrics")) {
            return new Object[] { collector.registerChartMetrics((Map) arguments[1]) };
        } else if (operation.equals("unregisterChartMetrics")) {
            collector.unregisterChartMetrics((Map) arguments[1]);
            return new Object[] { null };
        } else if (operation.equals("fetchMetricValues")) {
            return new Object[] { collector.getCurrentSnapshot() };
        } else if (operation.equals("ping")) {
            // Does nothing more than getDataCollector already did, which for a new session creates
            // and starts the collector.
            return new Object[] { null };
        } else if (operation.equals("fetchEarliestTimestamps")) {
            MetricInfo[] metrics = (MetricInfo[]) arguments[1];
            Map timestamps = new HashMap();
            for (int i = 0; i < metrics.length; i++) {
                // Keys are the MetricInfo objects themselves, so metrics that are equal by equals
                // share one entry, the last one written.
                timestamps.put(metrics[i], new Long(collector.getEarliestAvailableTimestamp(metrics[i])));
            }
            return new Object[] { timestamps };
        } else if (operation.equals("fetchArchivedData")) {
            return new Object[] { collector.fetchArchivedData((Map) arguments[1]) };
        }
        throw unknownOperation(operation);
    }

    /**
     * The session's data collector, started when first asked for.
     */
    private synchronized DataCollector getDataCollector(HttpSession session) {
        // Synchronized on the servlet so that the lookup, bind and start happen as one step: two
        // first requests of a session cannot each start a collector.
        DataCollector collector = (DataCollector) session.getAttribute(DataCollector.SESSION_ATTR_NAME);
        if (collector == null) {
            collector = new DataCollector();
            session.setAttribute(DataCollector.SESSION_ATTR_NAME, collector);
            Thread thread = new Thread(collector, "DataCollector-" + session.getId());
            // A daemon thread, so running collectors do not keep the JVM from exiting.
            thread.setDaemon(true);
            thread.start();
        }
        return collector;
    }

    /**
     * One request per context id whose traced calls ended in the interval: its
     * outermost call, the one that took longest, ordered by start time.
     */
    private static RequestInfo[] getRequestsWithinInterval(String serverName, long lowBound, long highBound) throws Exception {
        ArrayList records = MBeanServerUtil.getTraceRecords(serverName, null, null, null, null, lowBound, highBound, Long.MAX_VALUE);

        Map outermost = new HashMap();
        for (Iterator it = records.iterator(); it.hasNext();) {
            Object[] record = (Object[]) it.next();
            Object contextId = record[MBeanServerUtil.EVENT_CONTEXTID];
            Object[] known = (Object[]) outermost.get(contextId);
            // Keeps, per context id, the record with the greatest payload, the elapsed
            // nanoseconds; on equal payloads the first record seen stays.
            if (known == null || ((Long) known[MBeanServerUtil.EVENT_PAYLOAD]).longValue() < ((Long) record[MBeanServerUtil.EVENT_PAYLOAD]).longValue()) {
                outermost.put(contextId, record);
            }
        }

        ArrayList requests = new ArrayList();
        for (Iterator it = outermost.values().iterator(); it.hasNext();) {
            Object[] record = (Object[]) it.next();
            long endTime = ((Long) record[MBeanServerUtil.EVENT_TIMESTAMP]).longValue();
            // For example, an end time of 5000 ms and 2,500,001 ns elapsed give (2,500,001 +
            // 999,999) / 1,000,000 = 3 ms, so the start is 4997.
            long elapsedNanos = ((Long) record[MBeanServerUtil.EVENT_PAYLOAD]).longValue();
            // rounded up, so the call's "Before" record is not earlier than the start
            long startTime = endTime - (elapsedNanos + 999999) / 1000000;
            requests.add(new RequestInfo((String) record[MBeanServerUtil.EVENT_CONTEXTID], (String) record[MBeanServerUtil.EVENT_SCOPE],
                    (String) record[MBeanServerUtil.EVENT_CLASSNAME], (String) record[MBeanServerUtil.EVENT_METHODNAME], startTime, endTime, elapsedNanos));
        }
        Collections.sort(requests, new Comparator() {
            public int compare(Object o1, Object o2) {
                // The sign of the difference is returned instead of casting it to int, which would
                // misorder differences beyond the int range; requests starting at the same time
                // keep the HashMap's iteration order.
                long diff = ((RequestInfo) o1).getStartTime() - ((RequestInfo) o2).getStartTime();
                return diff < 0 ? -1 : (diff > 0 ? 1 : 0);
            }
        });
        return (RequestInfo[]) requests.toArray(new RequestInfo[requests.size()]);
    }
}
