package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.preference.ViewPrefBean;
import com.bea.diagnostics.login.ConsoleLogin;
import com.bea.diagnostics.server.servlet.PreferencesServlet;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import console.standin.ConsoleStandIn;

/**
 * Runs the console stand-in on a free loopback port, with a preferences folder of its own,
 * around a test class (by extending this class, or by calling the static methods). ConsoleLogin
 * logs in once per JVM, so a test class that logs in needs a JVM of its own (surefire forks one
 * per class). Tests that build the panel need a display (run under xvfb-run).
 */
public abstract class ConsoleStandInSupport
{
  private static Server console;
  private static ChartPanel panel;

  @BeforeClass
  public static void startConsole() throws Exception {
    if (console != null)
      return;
    File prefsDir = File.createTempFile("prefs", "");
    prefsDir.delete();
    System.setProperty(PreferencesServlet.DIR_PROPERTY, prefsDir.getPath());
    System.setProperty("console.port", "0");
    console = ConsoleStandIn.start();
  }

  @AfterClass
  public static void stopConsole() throws Exception {
    if (console != null)
      console.stop();
  }

  public static String getCodeBase() throws Exception {
    startConsole();
    return "http://127.0.0.1:" + ConsoleStandIn.getPort(console) + "/console";
  }

  /** The program's arguments: the console's code base, user and password. */
  public static String[] programArgs() throws Exception {
    return new String[] { getCodeBase(), System.getProperty("console.user", "admin"),
                          System.getProperty("console.password", "secret1") };
  }

  /** Logs into the console through ConsoleLogin, once per JVM. */
  public static void login() throws Exception {
    if (ConsoleLogin.getCodeBase() == null) {
      String[] args = programArgs();
      ConsoleLogin.initialize(args[0], args[1], args[2]);
    }
  }

  /** The dashboard panel, logged in and built on the event thread as ChartPanel.start builds it. */
  public static ChartPanel chartPanel() throws Exception {
    if (panel == null)
      panel = newChartPanel();
    return panel;
  }

  /**
   * Another panel of the logged-in user, built on the event thread: it reads the preferences
   * anew, as when the dashboard is restarted.
   */
  public static ChartPanel newChartPanel() throws Exception {
    login();
    JFrame.setDefaultLookAndFeelDecorated(false);
    return (ChartPanel) onEdt(new Callable() {
      public Object call() throws Exception {
        return new ChartPanel(false);
      }
    });
  }

  /** The panel, shown in a window of the size the dashboard program gives it. */
  public static ChartPanel showChartPanel() throws Exception {
    final ChartPanel shown = chartPanel();
    onEdt(new Callable() {
      public Object call() {
        JFrame frame = new JFrame();
        frame.getContentPane().add(shown);
        frame.setBounds(100, 100, 1000, 500);
        frame.setVisible(true);
        return null;
      }
    });
    return shown;
  }

  /** Runs the action on the event thread, as the user's clicks run; its failure is thrown here. */
  public static Object onEdt(Callable action) throws Exception {
    FutureTask task = new FutureTask(action);
    SwingUtilities.invokeAndWait(task);
    try {
      return task.get();
    } catch (ExecutionException e) {
      if (e.getCause() instanceof Error)
        throw (Error) e.getCause();
      throw (Exception) e.getCause();
    }
  }

  /** A new custom view of the panel, with the given name. */
  public static View customView(String name) throws Exception {
    ViewPrefBean viewPref = new ViewPrefBean();
    viewPref.setName(name);
    return new CustomView(chartPanel(), viewPref);
  }

  /** A new custom view of the panel, shown in it. */
  public static View shownView(String name) throws Exception {
    final View view = customView(name);
    onEdt(new Callable() {
      public Object call() throws Exception {
        chartPanel().getViewPanel().setView(view, chartPanel().viewBrowser);
        return null;
      }
    });
    return view;
  }
}
