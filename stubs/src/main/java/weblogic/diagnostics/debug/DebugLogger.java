/*
 * Stand-in for the application server's weblogic.diagnostics.debug.DebugLogger, which is part of
 * the server and cannot be had here: a named debug logger, switched on by the system property of
 * its name (e.g. -DWLDFDashboardDebug=true), that prints to standard output.
 */
package weblogic.diagnostics.debug;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DebugLogger
{
  private static final Map loggers = new HashMap();

  private final String name;

  private DebugLogger(String name) {
    this.name = name;
  }

  public static synchronized DebugLogger getDebugLogger(String name) {
    DebugLogger logger = (DebugLogger) loggers.get(name);
    if (logger == null) {
      logger = new DebugLogger(name);
      loggers.put(name, logger);
    }
    return logger;
  }

  public boolean isDebugEnabled() {
    return Boolean.getBoolean(name);
  }

  public void debug(String msg) {
    debug(msg, null);
  }

  public void debug(String msg, Throwable t) {
    String stamp = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date());
    synchronized (System.out) {
      System.out.println("<" + stamp + "> <Debug> <" + name + "> " + msg);
      if (t != null)
        t.printStackTrace(System.out);
    }
  }
}
