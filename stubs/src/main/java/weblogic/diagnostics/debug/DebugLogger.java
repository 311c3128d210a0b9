/*
 * Stand-in for the application server's weblogic.diagnostics.debug.DebugLogger, which is part of
 * the server and cannot be had here: a named debug logger, switched on by the system property of
 * its name (e.g. -DWLDFDashboardDebug=true), that prints to standard output.
 */
package weblogic.diagnostics.debug;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DebugLogger
{
  private final String name;

  private DebugLogger(String name) {
    this.name = name;
  }

  public static DebugLogger getDebugLogger(String name) {
    return new DebugLogger(name);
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
