/*
 * Turns each DataPollerService call into one round trip to the data poller JSP. The operation name
 * goes first in the argument array, followed by its arguments, and element 0 of the reply is cast
 * to the method's return type. No state is kept between calls.
 */
package com.bea.diagnostics.dashboard.plugins.data;

import com.bea.diagnostics.common.MetricInfo;
import com.bea.diagnostics.common.RequestInfo;
import com.bea.diagnostics.util.JSPInvoker;

import java.util.ArrayList;
import java.util.Map;

/**
 * The console server's implementation of DataPollerService: it calls the data poller
 * JSP, where the session's data collector serves each call.
 */
public class WLSDataPollerServiceImpl implements DataPollerService
{
  /** Path of the data poller JSP, relative to the console */
  public static final String DATA_POLLER_JSP = "/wldf/dashboard/DataPollerProvider.jsp";

  /** Constructor */
  public WLSDataPollerServiceImpl()
  {
  }

  /**
   * Sends the operation and its arguments and returns element 0 of the reply.
   */
  private static Object invoke(Object[] argObjects) throws Exception
  {
    // Every operation goes through here, so all of them share the JSP path and the third invokeJSP
    // argument; any reply elements after the first are ignored.
    return JSPInvoker.invokeJSP(DATA_POLLER_JSP, argObjects, true)[0];
  }

  public void setDataSetSize(int size) throws Exception
  {
    // The int is boxed because the arguments travel as an Object array; the reply is discarded.
    invoke(new Object[] {"setDataSetSize", new Integer(size)});
  }

  public Map registerChartMetrics(Map chartMetrics) throws Exception
  {
    // The reply is cast unchecked, so a reply of another type fails here with ClassCastException
    // rather than in the caller.
    return (Map) invoke(new Object[] {"registerChartMetrics", chartMetrics});
  }

  public void unregisterChartMetrics(Map chartMetrics) throws Exception
  {
    invoke(new Object[] {"unregisterChartMetrics", chartMetrics});
  }

  public Map fetchMetricValues() throws Exception
  {
    return (Map) invoke(new Object[] {"fetchMetricValues"});
  }

  public void ping() throws Exception
  {
    invoke(new Object[] {"ping"});
  }

  public Map fetchEarliestTimestamps(MetricInfo[] metrics) throws Exception
  {
    return (Map) invoke(new Object[] {"fetchEarliestTimestamps", metrics});
  }

  public Map fetchArchivedData(Map intervals) throws Exception
  {
    return (Map) invoke(new Object[] {"fetchArchivedData", intervals});
  }

  public RequestInfo[] getRequestsWithinInterval(String serverName, long lowBound, long highBound)
    throws Exception
  {
    // Both bounds are boxed as Long and sent after the server name, low bound first, in the order
    // the JSP reads them.
    return (RequestInfo[]) invoke(new Object[] {"getRequestsWithinInterval", serverName,
                                                new Long(lowBound), new Long(highBound)});
  }

  public ArrayList getEventsData(String serverName, long startTime, long endTime, String query)
    throws Exception
  {
    return (ArrayList) invoke(new Object[] {"getEventsData", serverName,
                                            new Long(startTime), new Long(endTime), query});
  }
}
