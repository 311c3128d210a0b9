/*
 * Static logging helpers that send every level through one private print method. Debug, info and
 * log go to standard output, and error goes to standard error.
 */
package com.bea.diagnostics.util;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The dashboard's log, shared by the client and the server side. Debug output is printed only
 * while debug is enabled; log, info and error always print.
 */
public final class Log
{
  /**
   * Volatile, so a change made on one thread is seen by logging calls on other threads.
   */
  private static volatile boolean debugEnabled = false;

  private Log() {
  }

  public static boolean isDebugEnabled() {
    return debugEnabled;
  }

  public static void setDebugEnabled(boolean enabled) {
    debugEnabled = enabled;
  }

  public static void debug(String msg) {
    if (debugEnabled)
      print(System.out, "Debug", msg, null);
  }

  public static void debug(String msg, Throwable t) {
    if (debugEnabled)
      print(System.out, "Debug", msg, t);
  }

  public static void info(String msg) {
    print(System.out, "Info", msg, null);
  }

  public static void log(String msg) {
    print(System.out, "Log", msg, null);
  }

  public static void error(String msg) {
    print(System.err, "Error", msg, null);
  }

  public static void error(String msg, Throwable t) {
    print(System.err, "Error", msg, t);
  }

  private static void print(PrintStream out, String level, String msg, Throwable t) {
    // A new formatter is built per call because SimpleDateFormat is not thread-safe.
    String stamp = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date());
    // Locking the stream keeps a message line and its stack trace together when threads log at
    // once.
    synchronized (out) {
      // Produces, for example, "<14:05:09.037> <Error> <WLDF Dashboard> Cannot create plugin X".
      out.println("<" + stamp + "> <" + level + "> <WLDF Dashboard> " + msg);
      if (t != null)
        t.printStackTrace(out);
    }
  }
}
