package com.bea.diagnostics.dashboard.plugins.data;

import com.bea.diagnostics.dashboard.plugins.DashboardPlugin;

/**
 * Plugin that connects the dashboard to the diagnostic data of a domain: its
 * servers, their metrics and the data poller.
 */
public interface DiagnosticDataServerPlugin extends DashboardPlugin
{
  /**
   * Returns the service that polls the registered metrics.
   */
  public DataPollerService getDataPollerService();

  /**
   * Returns the service that fills the metric browser.
   */
  public MetricBrowserDataService getMetricBrowserDataService();

  /**
   * Reads the server names and the admin server name again.
   */
  public void refreshServerInfo() throws Exception;

  /**
   * Returns the name of the admin server.
   */
  public String getAdminServerName() throws Exception;

  /**
   * Returns the names of the servers of the domain.
   */
  public String[] getAvailableServerNames() throws Exception;

  /**
   * Returns the state of the named server, e.g. RUNNING.
   */
  public String getServerHealthState(String serverName);
}
