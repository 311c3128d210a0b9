/*
 * Logs in once, finds the admin server and its first JVM runtime instance, and drives that
 * session's data poller. The tests register metrics per chart period, fetch collected values and
 * check trimming to the data set size. They also check the earliest-timestamp reply for an unknown
 * attribute and match instrumentation-event values against a request. poller, server and jvm are
 * static and shared by all tests, so registrations and the data set size set by one test carry
 * over into the tests that run after it.
 */
package com.bea.diagnostics.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bea.diagnostics.common.InstrumentationEventMetricInfo;
import com.bea.diagnostics.common.MBeanMetricInfo;
import com.bea.diagnostics.common.MetricData;
import com.bea.diagnostics.common.MetricInfo;
import com.bea.diagnostics.common.MetricValue;
import com.bea.diagnostics.common.RequestInfo;
import com.bea.diagnostics.dashboard.ConsoleStandInSupport;
import com.bea.diagnostics.dashboard.plugins.data.DataPollerService;
import com.bea.diagnostics.dashboard.plugins.data.WLSDiagnosticDataServerPluginImpl;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The data collector of a logged-in session, driven through the dashboard's data poller service
 * against the console stand-in.
 */
public class DataCollectorTest extends ConsoleStandInSupport
{
  private static DataPollerService poller;
  private static String server;
  private static String jvm;

  @BeforeClass
  public static void logIn() throws Exception {
    login();
    WLSDiagnosticDataServerPluginImpl dataServer = new WLSDiagnosticDataServerPluginImpl();
    server = dataServer.getAdminServerName();
    // Takes the first JVM instance; an empty array here fails setup with an
    // ArrayIndexOutOfBoundsException.
    jvm = dataServer.getMetricBrowserDataService().getInstances(server, "weblogic.management.runtime.JVMRuntimeMBean")[0];
    poller = dataServer.getDataPollerService();
  }

  /**
   * Registers one metric for one period and returns the poller's reply map, which is read as
   * metric to earliest timestamp.
   */
  private static Map register(MetricInfo metric, int period) throws Exception {
    return poller.registerChartMetrics(Collections.singletonMap(metric, new Integer(period)));
  }

  private static List values(MetricInfo metric) throws Exception {
    // The metric must be among the fetched values, or the cast result is null and getMetricValues
    // throws.
    return ((MetricData) poller.fetchMetricValues().get(metric)).getMetricValues();
  }

  @Test
  public void metricStaysUntilEveryChartPeriodIsUnregistered() throws Exception {
    MBeanMetricInfo free = new MBeanMetricInfo(server, jvm, "HeapFreeCurrent");
    register(free, 1);
    register(free, 2);

    // Registrations count per period: dropping period 1 leaves period 2, so the metric is still
    // collected until both are gone.
    poller.unregisterChartMetrics(Collections.singletonMap(free, new Integer(1)));
    assertTrue(poller.fetchMetricValues().containsKey(free));
    poller.unregisterChartMetrics(Collections.singletonMap(free, new Integer(2)));
    assertFalse(poller.fetchMetricValues().containsKey(free));
  }

  @Test
  public void collectedValuesAreTrimmedToTheDataSetSize() throws Exception {
    MBeanMetricInfo heap = new MBeanMetricInfo(server, jvm, "HeapSizeCurrent");
    poller.setDataSetSize(2);
    register(heap, 1);
    // Waits three seconds so values can collect before reading; exactly 2 must remain after
    // trimming.
    Thread.sleep(3000);
    assertEquals(2, values(heap).size());
  }

  @Test
  public void metricWithoutArchivedValuesHasNoEarliestTimestamp() throws Exception {
    MBeanMetricInfo unknown = new MBeanMetricInfo(server, jvm, "NoSuchAttribute");
    // A metric whose archive holds no values is reported as -1, not null.
    assertEquals(new Long(-1), register(unknown, 1).get(unknown));
  }

  @Test
  public void methodElapsedTimesAreReadFromTheEventsArchive() throws Exception {
    poller.setDataSetSize(100);
    RequestInfo[] requests = poller.getRequestsWithinInterval(server, 0, Long.MAX_VALUE);
    RequestInfo request = requests[requests.length - 1];
    // The end is raised by one because the archive window [start, end) excludes its end, and the
    // request's own After record has the end time.
    Object[] after = (Object[]) poller.getEventsData(server, request.getStartTime(), request.getEndTime() + 1,
        "TYPE LIKE 'TraceElapsedTimeAction-After-%' AND CONTEXTID = '" + request.getContextId() + "'").get(0);
    // Columns 8, 13 and 14 are scope, class name and method name, per MBeanServerUtil's event
    // column constants.
    InstrumentationEventMetricInfo method = new InstrumentationEventMetricInfo(server, (String) after[8],
        (String) after[13], (String) after[14], (String) after[15]);

    register(method, 1);
    Thread.sleep(1500);
    boolean found = false;
    for (Iterator it = values(method).iterator(); it.hasNext();) {
      MetricValue value = (MetricValue) it.next();
      // Elapsed nanoseconds divided by 1,000,000 give milliseconds, e.g. 2,500,000 ns becomes 2.5;
      // the value's timestamp must also equal the request's end time.
      found |= value.getTimestamp() == request.getEndTime()
        && Math.abs(value.getDoubleValue() - request.getElapsedTime() / 1000000.0) < 1e-9;
    }
    assertTrue(found);
  }
}
