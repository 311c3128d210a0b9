/*
 * Builds the built-in view list by asking the dashboard's data server plugin for the domain's
 * servers and their states. For each running server it then asks the metric browser data service
 * for that server's runtime instances. A per-server view kind is added only when the server
 * reports at least one instance of its type, and views are returned in the order they are added.
 */
package com.bea.diagnostics.dashboard.plugins.browsers.viewbrowser;

import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.View;
import com.bea.diagnostics.dashboard.plugins.DashboardPluginProvider;
import com.bea.diagnostics.dashboard.plugins.data.DiagnosticDataServerPlugin;
import com.bea.diagnostics.dashboard.plugins.data.MetricBrowserDataService;
import com.bea.diagnostics.dashboard.plugins.data.WLSDiagnosticDataServerPluginImpl;
import com.bea.diagnostics.dashboard.view.EmptyCannedView;
import com.bea.diagnostics.dashboard.view.JDBCDataSourceRuntimesView;
import com.bea.diagnostics.dashboard.view.JMSRuntimeView;
import com.bea.diagnostics.dashboard.view.JMSServerRuntimesView;
import com.bea.diagnostics.dashboard.view.JVMRuntimeView;
import com.bea.diagnostics.dashboard.view.ServerChannelRuntimesView;
import com.bea.diagnostics.dashboard.view.ThreadPoolRuntimeView;
import com.bea.diagnostics.dashboard.view.WorkManagerRuntimesView;
import com.bea.diagnostics.util.JSPInvoker;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.util.ArrayList;

import javax.management.ObjectName;

/**
 * Supplies the built-in views: the JVM, thread pool and JMS views over all
 * servers, then for each running server the views of the data sources, JMS
 * servers, work managers and channels it reports, then the template view.
 * The first view is the default view.
 */
public class BuiltInViewsPluginProvider extends DashboardPluginProvider
    implements BuiltInViewsPlugin {

  /**
   * getRuntimes prepends this package to the short type names below to form the type the browser
   * service is asked for.
   */
  private static final String RUNTIME_PREFIX = "weblogic.management.runtime.";

  public View[] getBuiltInViews(ChartPanel chartPanel) throws Exception {
    ArrayList views = new ArrayList();
    views.add(new JVMRuntimeView(chartPanel));
    views.add(new ThreadPoolRuntimeView(chartPanel));
    views.add(new JMSRuntimeView(chartPanel));

    DiagnosticDataServerPlugin dataServer = chartPanel.getDiagnosticDataServerPlugin();
    MetricBrowserDataService browserData = dataServer.getMetricBrowserDataService();
    // The domain name is read once, as element 0 of the server info JSP's reply, and is passed to
    // the data source, JMS server and work manager views; the channel views do not take it.
    String domain = (String) JSPInvoker.invokeJSP(
        WLSDiagnosticDataServerPluginImpl.SERVER_INFO_JSP,
        new Object[] {"getDomainName"},
        true)[0];
    String[] servers = dataServer.getAvailableServerNames();
    for (int i = 0; i < servers.length; i++) {
      String server = servers[i];
      String state = dataServer.getServerHealthState(server);
      // Only RUNNING and ADMIN servers are asked for runtimes; any other state string, such as
      // UNKNOWN, skips the server and all its views.
      if (!state.equals("RUNNING") && !state.equals("ADMIN"))
        continue;
      ObjectName[] names = getRuntimes(browserData, server, "JDBCDataSourceRuntimeMBean");
      if (names.length > 0)
        views.add(new JDBCDataSourceRuntimesView(chartPanel, domain, server, names));
      names = getRuntimes(browserData, server, "JMSServerRuntimeMBean");
      if (names.length > 0)
        views.add(new JMSServerRuntimesView(chartPanel, domain, server, names));
      names = getRuntimes(browserData, server, "WorkManagerRuntimeMBean");
      if (names.length > 0)
        views.add(new WorkManagerRuntimesView(chartPanel, domain, server, names));
      names = getRuntimes(browserData, server, "ServerChannelRuntimeMBean");
      // Channels yield four views over the same instance names, each charting a different
      // attribute set: bytes, messages, connections and accepts.
      if (names.length > 0) {
        views.add(new ServerChannelRuntimesView(chartPanel,
            TextUtil.getDashboardTextFormatter().getServerChannelBytesReceivedSentViewName(),
            server, names, new String[] {"BytesReceivedCount", "BytesSentCount"}));
        views.add(new ServerChannelRuntimesView(chartPanel,
            TextUtil.getDashboardTextFormatter().getServerChannelMessagesReceivedSentViewName(),
            server, names, new String[] {"MessagesReceivedCount", "MessagesSentCount"}));
        views.add(new ServerChannelRuntimesView(chartPanel,
            TextUtil.getDashboardTextFormatter().getServerChannelConnectionsViewName(),
            server, names, new String[] {"ConnectionsCount"}));
        views.add(new ServerChannelRuntimesView(chartPanel,
            TextUtil.getDashboardTextFormatter().getServerChannelAcceptCountViewName(),
            server, names, new String[] {"AcceptCount"}));
      }
    }
    // Appended after every server, so even with no running server the result holds the three
    // global views plus this one.
    views.add(new EmptyCannedView(chartPanel));

    View[] result = new View[views.size()];
    views.toArray(result);
    return result;
  }

  /**
   * Returns the instances of the runtime type that the server reports.
   */
  private static ObjectName[] getRuntimes(MetricBrowserDataService browserData,
                                          String server,
                                          String type) throws Exception {
    // For example, JMSServerRuntimeMBean is asked for as
    // weblogic.management.runtime.JMSServerRuntimeMBean; an empty reply gives an empty array and
    // the caller adds no view.
    String[] instances = browserData.getInstances(server, RUNTIME_PREFIX + type);
    ObjectName[] names = new ObjectName[instances.length];
    for (int i = 0; i < instances.length; i++) {
      // A malformed name makes ObjectName throw, and that exception leaves getBuiltInViews too, so
      // no views are returned at all.
      names[i] = new ObjectName(instances[i]);
    }
    if (Log.isDebugEnabled())
      Log.debug("Found " + names.length + " " + type + " on " + server);
    return names;
  }
}
