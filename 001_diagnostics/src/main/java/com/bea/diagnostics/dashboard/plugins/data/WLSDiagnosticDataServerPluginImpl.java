package com.bea.diagnostics.dashboard.plugins.data;

import com.bea.diagnostics.dashboard.plugins.DashboardPluginProvider;
import com.bea.diagnostics.util.JSPInvoker;
import com.bea.diagnostics.util.Log;

/**
 * The console server's implementation of DiagnosticDataServerPlugin. The server names and
 * states come from the server info JSP; metric data goes through the data
 * poller JSP and the metric browser JSP.
 */
public class WLSDiagnosticDataServerPluginImpl extends DashboardPluginProvider
    implements DiagnosticDataServerPlugin
{
  /** Path of the server info JSP, relative to the console */
  public static final String SERVER_INFO_JSP = "/wldf/dashboard/ServerInfoProvider.jsp";

  /** State reported when the server cannot be asked */
  private static final String UNKNOWN_STATE = "UNKNOWN";

  private DataPollerService dataPollerService = new WLSDataPollerServiceImpl();
  private MetricBrowserDataService metricBrowserDataService = new WLSMetricBrowserDataServiceImpl();

  private String adminServerName;
  private String[] serverNames;

  /** Constructor */
  public WLSDiagnosticDataServerPluginImpl()
  {
  }

  public DataPollerService getDataPollerService()
  {
    return dataPollerService;
  }

  public MetricBrowserDataService getMetricBrowserDataService()
  {
    return metricBrowserDataService;
  }

  /**
   * Reads the admin server name and the server names in one call.
   */
  public synchronized void refreshServerInfo() throws Exception
  {
    Object[] result = JSPInvoker.invokeJSP(SERVER_INFO_JSP, new Object[] {"getServerInfo"}, true);
    adminServerName = (String) result[0];
    serverNames = (String[]) result[1];
  }

  public synchronized String getAdminServerName() throws Exception
  {
    if (adminServerName == null)
      refreshServerInfo();
    return adminServerName;
  }

  public synchronized String[] getAvailableServerNames() throws Exception
  {
    if (serverNames == null)
      refreshServerInfo();
    return serverNames;
  }

  /**
   * Returns UNKNOWN if the state cannot be read.
   */
  public String getServerHealthState(String serverName)
  {
    try {
      return (String) JSPInvoker.invokeJSP(SERVER_INFO_JSP,
                                           new Object[] {"getServerHealthState", serverName},
                                           true)[0];
    } catch (Exception e) {
      Log.error("Cannot read the state of server " + serverName, e);
      return UNKNOWN_STATE;
    }
  }
}
