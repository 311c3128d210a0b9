/*
 * Part of the console stand-in (see ConsoleStandIn), which stands in for the application
 * server's console and its runtime: the runtime MBeans of its one server and of the domain,
 * registered in the platform MBean server. Values come from the running JVM and from the Jetty
 * server that serves the console (its thread pool and its connector), or from the counters the
 * stand-in keeps of the requests it serves. The stand-in has no messaging and no database, so
 * the JMS and JDBC runtimes count nothing and stay at zero.
 */
package console.standin;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;

import javax.management.MBeanServer;

import org.eclipse.jetty.io.ConnectionStatistics;
import org.eclipse.jetty.util.thread.QueuedThreadPool;

/**
 * Builds nine read-only runtime MBeans, one each for the JVM, thread pool, work manager, HTTP
 * channel, JMS server, JMS service, data source, server and domain, then registers each through
 * ConsoleStandIn.register under the name RuntimeMBean.runtimeName gives it, and returns them in
 * that order. No value is cached: each getAttribute call reads the JVM's Runtime, Jetty's
 * QueuedThreadPool and ConnectionStatistics, or RequestStats. The JVM, thread pool and JMS
 * runtimes are built before the ServerRuntime because it returns their ObjectNames.
 */
class ServerRuntimes
{
  /** A request served for longer than this holds a hogging thread. */
  private static final long HOGGING_MILLIS = 10000;
  /** A request served for longer than this holds a stuck thread. */
  private static final long STUCK_MILLIS = 600000;

  private static final String LONG = "long";
  private static final String INT = "int";
  private static final String STRING = "java.lang.String";
  private static final String OBJECT_NAME = "javax.management.ObjectName";

  private static final Long ZERO = new Long(0);

  /**
   * Registers the server's and the domain's runtime MBeans and returns them.
   */
  static List register(MBeanServer mbs, final String domainName, final String serverName,
                       final QueuedThreadPool pool, final ConnectionStatistics channel,
                       final RequestStats stats)
    throws Exception
  {
    List runtimes = new ArrayList();

    final RuntimeMBean jvm = new RuntimeMBean(serverName, "JVMRuntime", serverName,
        "The server's Java virtual machine.", new String[][] {
          { "HeapSizeCurrent", LONG, "The current size of the heap, in bytes." },
          { "HeapFreeCurrent", LONG, "The free part of the current heap, in bytes." },
          { "HeapSizeMax", LONG, "The size the heap may grow to, in bytes." },
          { "Uptime", LONG, "The time since the virtual machine started, in milliseconds." } }) {
        Object getValue(String attribute) {
          Runtime rt = Runtime.getRuntime();
          if (attribute.equals("HeapSizeCurrent"))
            return new Long(rt.totalMemory());
          if (attribute.equals("HeapFreeCurrent"))
            return new Long(rt.freeMemory());
          if (attribute.equals("HeapSizeMax"))
            return new Long(rt.maxMemory());
          return new Long(ManagementFactory.getRuntimeMXBean().getUptime());
        }
      };
    runtimes.add(jvm);

    final RuntimeMBean threadPool = new RuntimeMBean(serverName, "ThreadPoolRuntime", "ThreadPoolRuntime",
        "The thread pool that serves the server's requests.", new String[][] {
          { "ExecuteThreadTotalCount", INT, "The number of threads in the pool." },
          { "StandbyThreadCount", INT, "The number of idle threads waiting for work." },
          { "HoggingThreadCount", INT, "The number of threads serving one request for longer than "
                                       + HOGGING_MILLIS / 1000 + " seconds." },
          { "PendingUserRequestCount", INT, "The number of requests waiting for a thread." } }) {
        Object getValue(String attribute) {
          if (attribute.equals("ExecuteThreadTotalCount"))
            return new Integer(pool.getThreads());
          if (attribute.equals("StandbyThreadCount"))
            return new Integer(pool.getIdleThreads());
          if (attribute.equals("HoggingThreadCount"))
            return new Integer(stats.getRunningLongerThan(HOGGING_MILLIS));
          return new Integer(pool.getQueueSize());
        }
      };
    runtimes.add(threadPool);

    RuntimeMBean workManager = new RuntimeMBean(serverName, "WorkManagerRuntime", "default",
        "The work manager that schedules the server's requests.", new String[][] {
          { "PendingRequests", INT, "The number of requests waiting to be served." },
          { "CompletedRequests", LONG, "The number of requests served since the server started." },
          { "StuckThreadCount", INT, "The number of threads serving one request for longer than "
                                     + STUCK_MILLIS / 1000 + " seconds." } }) {
        Object getValue(String attribute) {
          if (attribute.equals("PendingRequests"))
            return new Integer(pool.getQueueSize());
          if (attribute.equals("CompletedRequests"))
            return new Long(stats.getCompletedCount());
          return new Integer(stats.getRunningLongerThan(STUCK_MILLIS));
        }
      };
    runtimes.add(workManager);

    RuntimeMBean serverChannel = new RuntimeMBean(serverName, "ServerChannelRuntime", "Default",
        "The server's HTTP channel.", new String[][] {
          { "AcceptCount", LONG, "The number of connections accepted since the server started." },
          { "ConnectionsCount", LONG, "The number of open connections." },
          { "BytesReceivedCount", LONG, "The number of bytes received on closed connections." },
          { "BytesSentCount", LONG, "The number of bytes sent on closed connections." },
          { "MessagesReceivedCount", LONG, "The number of requests received on closed connections." },
          { "MessagesSentCount", LONG, "The number of responses sent on closed connections." } }) {
        Object getValue(String attribute) {
          if (attribute.equals("AcceptCount"))
            return new Long(channel.getConnectionsTotal());
          if (attribute.equals("ConnectionsCount"))
            return new Long(channel.getConnections());
          if (attribute.equals("BytesReceivedCount"))
            return new Long(channel.getReceivedBytes());
          if (attribute.equals("BytesSentCount"))
            return new Long(channel.getSentBytes());
          if (attribute.equals("MessagesReceivedCount"))
            return new Long(channel.getReceivedMessages());
          return new Long(channel.getSentMessages());
        }
      };
    runtimes.add(serverChannel);

    RuntimeMBean jmsServer = new RuntimeMBean(serverName, "JMSServerRuntime", "JMSServer",
        "The server's JMS server.", new String[][] {
          { "MessagesCurrentCount", LONG, "The number of messages stored." },
          { "MessagesPendingCount", LONG, "The number of messages waiting to be acknowledged." },
          { "BytesCurrentCount", LONG, "The size of the messages stored, in bytes." },
          { "BytesPendingCount", LONG, "The size of the messages waiting to be acknowledged, in bytes." } }) {
        Object getValue(String attribute) {
          return ZERO;
        }
      };
    runtimes.add(jmsServer);

    final RuntimeMBean jms = new RuntimeMBean(serverName, "JMSRuntime", serverName + ".jms",
        "The server's JMS service.", new String[][] {
          { "ConnectionsCurrentCount", LONG, "The number of open JMS connections." } }) {
        Object getValue(String attribute) {
          return ZERO;
        }
      };
    runtimes.add(jms);

    RuntimeMBean dataSource = new RuntimeMBean(serverName, "JDBCDataSourceRuntime", "DataSource",
        "The server's JDBC data source.", new String[][] {
          { "CurrCapacity", LONG, "The number of connections in the pool." },
          { "NumAvailable", LONG, "The number of connections free to be reserved." },
          { "ActiveConnectionsCurrentCount", LONG, "The number of connections reserved." },
          { "WaitingForConnectionCurrentCount", LONG, "The number of requests waiting for a connection." },
          { "LeakedConnectionCount", LONG, "The number of connections reserved and never given back." },
          { "FailedReserveRequestCount", LONG, "The number of requests for a connection that failed." },
          { "PrepStmtCacheCurrentSize", LONG, "The number of prepared statements cached." },
          { "PrepStmtCacheHitCount", LONG, "The number of times a cached statement was used." },
          { "PrepStmtCacheMissCount", LONG, "The number of times a statement was not in the cache." } }) {
        Object getValue(String attribute) {
          return ZERO;
        }
      };
    runtimes.add(dataSource);

    RuntimeMBean server = new RuntimeMBean(serverName, "ServerRuntime", serverName,
        "The running server, the domain's administration server.", new String[][] {
          { "State", STRING, "The server's life cycle state." },
          { "AdminServer", "boolean", "Whether the server is the domain's administration server." },
          { "OpenSocketsCurrentCount", LONG, "The number of open connections." },
          { "JVMRuntime", OBJECT_NAME, "The server's JVM runtime." },
          { "ThreadPoolRuntime", OBJECT_NAME, "The server's thread pool runtime." },
          { "JMSRuntime", OBJECT_NAME, "The server's JMS runtime." } }) {
        // State is always "RUNNING" and AdminServer is always true here, while WebLogic's
        // ServerRuntimeMBean reports the server's current life cycle state and whether it really
        // is the administration server.
        Object getValue(String attribute) {
          if (attribute.equals("State"))
            return "RUNNING";
          if (attribute.equals("AdminServer"))
            return Boolean.TRUE;
          if (attribute.equals("OpenSocketsCurrentCount"))
            return new Long(channel.getConnections());
          if (attribute.equals("JVMRuntime"))
            return jvm.getObjectName();
          if (attribute.equals("ThreadPoolRuntime"))
            return threadPool.getObjectName();
          return jms.getObjectName();
        }
      };
    runtimes.add(server);

    runtimes.add(new RuntimeMBean(serverName, "DomainRuntime", domainName,
        "The domain, of which this server is the administration server.", new String[][] {
          { "Name", STRING, "The domain's name." } }) {
        Object getValue(String attribute) {
          return domainName;
        }
      });

    for (int i = 0; i < runtimes.size(); i++) {
      RuntimeMBean runtime = (RuntimeMBean) runtimes.get(i);
      ConsoleStandIn.register(mbs, runtime, runtime.getObjectName());
    }
    return runtimes;
  }
}
