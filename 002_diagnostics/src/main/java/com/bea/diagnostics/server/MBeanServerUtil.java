package com.bea.diagnostics.server;

import com.bea.diagnostics.common.MetricValue;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

/**
 * The server side's access to the domain's runtime MBeans and to each server's diagnostic
 * archive. A server's archives and its harvester are runtime MBeans too, named
 * com.bea:Name=&lt;archive&gt;,ServerRuntime=&lt;server&gt;,Type=DiagnosticArchiveRuntime,Location=&lt;server&gt;
 * and com.bea:Name=Harvester,ServerRuntime=&lt;server&gt;,Type=HarvesterRuntime,Location=&lt;server&gt;.
 * An archive's query operation takes a query (conditions joined by AND, each COL = 'v',
 * COL LIKE 'p%', or the same with ? for a value from params), a time window [start, end) in
 * milliseconds and a maximum count, and returns the matching records (Object[]) oldest first.
 */
public final class MBeanServerUtil {
    public static final String HARVESTED_DATA_ARCHIVE = "HarvestedDataArchive";
    public static final String EVENTS_DATA_ARCHIVE = "EventsDataArchive";

    // Columns of an EventsDataArchive record (the requests browser reads all 21).
    public static final int EVENT_TIMESTAMP = 1;
    public static final int EVENT_CONTEXTID = 2;
    public static final int EVENT_SCOPE = 8;
    public static final int EVENT_CLASSNAME = 13;
    public static final int EVENT_METHODNAME = 14;
    // of an "After" trace record: the call's elapsed time in nanoseconds
    public static final int EVENT_PAYLOAD = 18;

    private static final String[] QUERY_SIGNATURE = { String.class.getName(), String[].class.getName(), "long", "long", "long" };

    private MBeanServerUtil() {
    }

    public static MBeanServerConnection getDomainRuntimeMBeanServerConnection() throws Exception {
        return ManagementFactory.getPlatformMBeanServer();
    }

    /**
     * @return the server's harvester sample period in milliseconds; when the server does not
     *         harvest, the exception thrown has a HarvesterException.HarvestingNotEnabled as cause
     */
    public static long getHarvesterSamplePeriod(String serverName) throws Exception {
        ObjectName harvester = getServerRuntimeChildName(serverName, "HarvesterRuntime", "Harvester");
        return ((Long) getDomainRuntimeMBeanServerConnection().getAttribute(harvester, "SamplePeriod")).longValue();
    }

    /**
     * The records of the server's archive that match the query in [startTime, endTime), at most
     * maxEntries of them, oldest first.
     */
    public static ArrayList getArchivedRecords(String serverName, String archiveName, String query, String[] params, long startTime, long endTime,
            long maxEntries) throws Exception {
        ObjectName archive = getServerRuntimeChildName(serverName, "DiagnosticArchiveRuntime", archiveName);
        List records = (List) getDomainRuntimeMBeanServerConnection().invoke(archive, "query",
                new Object[] { query, params, new Long(startTime), new Long(endTime), new Long(maxEntries) }, QUERY_SIGNATURE);
        return new ArrayList(records);
    }

    /**
     * @return a MetricValue per matching record, from its timestamp and value columns
     */
    public static ArrayList getMetricsDataFromArchive(String serverName, String archiveName, String query, long startTime, long endTime,
            int timestampColumn, int valueColumn, long maxEntries) throws Exception {
        return getMetricsDataFromArchive(serverName, archiveName, query, null, startTime, endTime, timestampColumn, valueColumn, maxEntries);
    }

    public static ArrayList getMetricsDataFromArchive(String serverName, String archiveName, String query, String[] params, long startTime,
            long endTime, int timestampColumn, int valueColumn, long maxEntries) throws Exception {
        ArrayList result = new ArrayList();

        for (Iterator it = getArchivedRecords(serverName, archiveName, query, params, startTime, endTime, maxEntries).iterator(); it.hasNext();) {
            Object[] record = (Object[]) it.next();
            result.add(new MetricValue(((Long) record[timestampColumn]).longValue(), record[valueColumn]));
        }

        return result;
    }

    public static ArrayList getInstrumentationEventArchivedData(String serverName, String scopeName, String className, String methodName,
            String methodSignature, long startTime, long endTime) throws Exception {
        return getInstrumentationEventArchivedData(serverName, scopeName, className, methodName, methodSignature, startTime, endTime, Long.MAX_VALUE);
    }

    /**
     * The elapsed times of the method's traced invocations that ended in [startTime, endTime):
     * a MetricValue per "After" trace record, its end time and its elapsed time in milliseconds.
     * An empty scope, class, method or signature matches any.
     */
    public static ArrayList getInstrumentationEventArchivedData(String serverName, String scopeName, String className, String methodName,
            String methodSignature, long startTime, long endTime, long maxEntries) throws Exception {
        ArrayList records = getTraceRecords(serverName, scopeName, className, methodName, methodSignature, startTime, endTime, maxEntries);

        ArrayList result = new ArrayList();
        for (Iterator it = records.iterator(); it.hasNext();) {
            Object[] record = (Object[]) it.next();
            long elapsedNanos = ((Long) record[EVENT_PAYLOAD]).longValue();
            result.add(new MetricValue(((Long) record[EVENT_TIMESTAMP]).longValue(), new Double(elapsedNanos / 1000000.0)));
        }

        return result;
    }

    /**
     * The "After" trace records of the method's traced invocations that ended in [startTime,
     * endTime), oldest first. An empty or null scope, class, method or signature matches any.
     */
    public static ArrayList getTraceRecords(String serverName, String scopeName, String className, String methodName, String methodSignature,
            long startTime, long endTime, long maxEntries) throws Exception {
        String[] columns = { "SCOPE", "CLASSNAME", "METHODNAME", "METHODDSC" };
        String[] values = { scopeName, className, methodName, methodSignature };

        StringBuffer query = new StringBuffer("TYPE LIKE ?");
        ArrayList params = new ArrayList();
        params.add("TraceElapsedTimeAction-After-%");
        for (int i = 0; i < columns.length; i++) {
            if (values[i] != null && values[i].length() > 0) {
                query.append(" AND ").append(columns[i]).append(" = ?");
                params.add(values[i]);
            }
        }

        return getArchivedRecords(serverName, EVENTS_DATA_ARCHIVE, query.toString(), (String[]) params.toArray(new String[params.size()]), startTime,
                endTime, maxEntries);
    }

    private static ObjectName getServerRuntimeChildName(String serverName, String type, String name) throws Exception {
        Hashtable keys = new Hashtable();
        keys.put("Name", name);
        keys.put("ServerRuntime", serverName);
        keys.put("Type", type);
        keys.put("Location", serverName);
        return new ObjectName("com.bea", keys);
    }
}
