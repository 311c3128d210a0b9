/*
 * Stand-in for the application server's administration console, the host of the dashboard's
 * server side, and for the server runtime it shows; the real ones are a whole host program and
 * cannot be had here. It starts Jetty on 127.0.0.1 with the context /console, which holds the
 * console's login, logout and preferences pages (ConsoleFilter) and the dashboard's web app
 * (002_diagnostics/src/main/webapp, its servlets loaded from the classpath). In the platform
 * MBean server it registers the runtime MBeans of one server (ServerRuntimes), its harvester and
 * its two diagnostic archives, HarvestedDataArchive and EventsDataArchive.
 *
 * Settings (system properties), with their defaults:
 *   console.port              7001
 *   console.user              admin
 *   console.password          secret1
 *   console.server            AdminServer    the server's name
 *   console.domain            mydomain       the domain's name
 *   console.webapp            002_diagnostics/src/main/webapp, or ../ that, whichever exists
 *   console.harvester.period  5000           the harvester's sample period in milliseconds;
 *                                            0 turns harvesting off
 *   console.archive.retention 120            how long the archives keep a record, in minutes
 */
package console.standin;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.EnumSet;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.servlet.DispatcherType;

import org.eclipse.jetty.io.ConnectionStatistics;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.util.thread.QueuedThreadPool;
import org.eclipse.jetty.webapp.WebAppContext;

public class ConsoleStandIn
{
  private static final String HOST = "127.0.0.1";
  private static final String CONTEXT_PATH = "/console";
  /** Where the web app maps its preferences page. */
  private static final String PREFERENCES_PATH = "/wldf/dashboard/preferences";

  public static void main(String[] args) throws Exception {
    Server server = start();
    System.out.println("Console at http://" + HOST + ":" + getPort(server) + CONTEXT_PATH
                       + "  user: " + System.getProperty("console.user", "admin")
                       + "  password: " + System.getProperty("console.password", "secret1"));
    server.join();
  }

  /**
   * Starts the console from the settings; returns the running server.
   */
  public static Server start() throws Exception {
    int port = Integer.getInteger("console.port", 7001).intValue();
    String user = System.getProperty("console.user", "admin");
    String password = System.getProperty("console.password", "secret1");
    String serverName = System.getProperty("console.server", "AdminServer");
    String domainName = System.getProperty("console.domain", "mydomain");
    long samplePeriod = Long.getLong("console.harvester.period", 5000).longValue();
    long retentionMillis = Long.getLong("console.archive.retention", 120).longValue() * 60000;
    String webappDir = System.getProperty("console.webapp");
    if (webappDir == null) {
      webappDir = "002_diagnostics/src/main/webapp";
      if (!new File(webappDir).isDirectory())
        webappDir = "../" + webappDir;
    }

    QueuedThreadPool pool = new QueuedThreadPool();
    Server server = new Server(pool);
    ServerConnector connector = new ServerConnector(server);
    connector.setHost(HOST);
    connector.setPort(port);
    ConnectionStatistics channel = new ConnectionStatistics();
    connector.addBean(channel);
    server.addConnector(connector);

    RequestStats stats = new RequestStats();
    DiagnosticArchive events = new DiagnosticArchive("EventsDataArchive", ConsoleFilter.EVENT_COLUMNS, retentionMillis);
    DiagnosticArchive harvested = new DiagnosticArchive("HarvestedDataArchive", Harvester.COLUMNS, retentionMillis);

    WebAppContext webapp = new WebAppContext();
    webapp.setContextPath(CONTEXT_PATH);
    webapp.setResourceBase(webappDir);
    webapp.setParentLoaderPriority(true);
    // "/console" itself is the console page, not a redirect to "/console/"
    webapp.setAllowNullPathInfo(true);
    webapp.addFilter(new FilterHolder(new ConsoleFilter(user, password, PREFERENCES_PATH, domainName,
                                                        serverName, events, stats)),
                     "/*", EnumSet.of(DispatcherType.REQUEST));
    server.setHandler(webapp);
    server.start();

    MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
    List runtimes = ServerRuntimes.register(mbs, domainName, serverName, pool, channel, stats);
    Harvester harvester = new Harvester(mbs, domainName, serverName, samplePeriod, runtimes, harvested);
    register(mbs, harvester, RuntimeMBean.runtimeName(serverName, "HarvesterRuntime", "Harvester"));
    register(mbs, harvested, RuntimeMBean.runtimeName(serverName, "DiagnosticArchiveRuntime", harvested.getName()));
    register(mbs, events, RuntimeMBean.runtimeName(serverName, "DiagnosticArchiveRuntime", events.getName()));
    harvester.start();
    return server;
  }

  /**
   * The port the server listens on (the one chosen, if the setting was 0).
   */
  public static int getPort(Server server) {
    return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
  }

  /**
   * Registers the MBean, in place of one of an earlier console in this JVM.
   */
  static void register(MBeanServer mbs, Object mbean, ObjectName name) throws Exception {
    if (mbs.isRegistered(name))
      mbs.unregisterMBean(name);
    mbs.registerMBean(mbean, name);
  }
}
