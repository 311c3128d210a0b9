package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.diagnostics.i18n.DashboardTextFormatter;
import com.bea.diagnostics.server.servlet.PreferencesServlet;
import com.bea.diagnostics.util.TextUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.Permission;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;

/**
 * The dashboard run as a program (ChartPanel.start, as main does), its wait cursor, and its
 * window closed by the user. The exit it ends with is caught by a security manager, so the test
 * JVM lives on. Needs a display (run under xvfb-run) and a JDK that still lets a program set a
 * security manager (17).
 */
public class ChartPanelStandaloneTest extends ConsoleStandInSupport
{
  private static final DashboardTextFormatter TF = TextUtil.getDashboardTextFormatter();

  private static volatile Integer exitStatus;

  @Test
  public void closingTheWindowSavesTheViewsLogsOutAndExits() throws Exception {
    final ChartPanel panel = ChartPanel.start(programArgs());
    SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          // a new custom view, not saved yet
          ((WLDFButton) UIUtils.findComponent(panel.viewBrowser, WLDFButton.class)).doClick();
        }
      });
    String viewName = panel.viewBrowser.getDefaultView().getName();

    // at the window's own size, the last button of the Metrics tab's server row and of the
    // property sheet's row is in reach
    final Component[] lastButtons = new Component[2];
    SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          panel.browserPanel.setSelectedIndex(panel.browserPanel.indexOfTab(TF.getMetricsTabName()));
          List buttons = UIUtils.findComponents((Container) panel.browserPanel.getSelectedComponent(), WLDFButton.class);
          lastButtons[0] = (Component) buttons.get(buttons.size() - 1);
          panel.browserPanel.setSelectedIndex(panel.browserPanel.indexOfTab(TF.getPropertiesTabName()));
          lastButtons[1] = panel.propertyPanel.getApplyChangesButton();
          SwingUtilities.getWindowAncestor(panel).validate();
        }
      });
    for (int i = 0; i < lastButtons.length; i++) {
      Rectangle row = new Rectangle(lastButtons[i].getParent().getSize());
      assertTrue(lastButtons[i] + " outside " + row, row.contains(lastButtons[i].getBounds()));
    }

    // the wait cursor shows while a slow event is dispatched, and only then
    final Window frame = SwingUtilities.getWindowAncestor(panel);
    final int[] cursorWhileSlow = new int[1];
    MouseAdapter slow = new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          try {
            Thread.sleep(1000);
          } catch (InterruptedException ignored) {
          }
          cursorWhileSlow[0] = frame.getCursor().getType();
        }
      };
    EventQueue queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
    queue.postEvent(new ActionEvent(panel, ActionEvent.ACTION_PERFORMED, "quick"));
    Thread.sleep(1000);
    assertEquals(Cursor.DEFAULT_CURSOR, frame.getCursor().getType());
    panel.addMouseListener(slow);
    queue.postEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
    Thread.sleep(1500);
    panel.removeMouseListener(slow);
    assertEquals(Cursor.WAIT_CURSOR, cursorWhileSlow[0]);
    assertEquals(Cursor.DEFAULT_CURSOR, frame.getCursor().getType());

    System.setSecurityManager(new SecurityManager() {
        public void checkPermission(Permission perm) {
        }

        public void checkExit(int status) {
          // the first exit only: the code takes a refused exit for a failed logout
          if (exitStatus == null)
            exitStatus = new Integer(status);
          throw new SecurityException("exit " + status);
        }
      });
    Window window = SwingUtilities.getWindowAncestor(panel);
    Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));

    // the user answers Yes to saving the modified views
    final JButton yes = waitForButton(UIManager.getString("OptionPane.yesButtonText"));
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          yes.doClick();
        }
      });
    for (int i = 0; exitStatus == null && i < 100; i++)
      Thread.sleep(100);
    System.setSecurityManager(null);
    assertEquals(new Integer(0), exitStatus);

    try {
      panel.getPreferencesPlugin().readPreferences();
      fail("the session is still logged in");
    } catch (IOException expected) {
    }
    Properties prefs = new Properties();
    prefs.load(new FileInputStream(new File(System.getProperty(PreferencesServlet.DIR_PROPERTY), "admin.properties")));
    assertEquals(viewName, prefs.getProperty("com.bea.diagnostics.dashboard.preference.defaultview"));
    assertEquals(viewName, prefs.getProperty("com.bea.diagnostics.dashboard.preference.activeviews"));
    assertTrue(prefs.containsKey("com.bea.diagnostics.dashboard.preference.view." + panel.viewBrowser.getDefaultView().getId()));
  }

  private static JButton waitForButton(String text) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      Window[] windows = Window.getWindows();
      for (int w = 0; w < windows.length; w++) {
        if (windows[w] instanceof JDialog && windows[w].isShowing()) {
          List buttons = UIUtils.findComponents(windows[w], JButton.class);
          for (int b = 0; b < buttons.size(); b++)
            if (text.equals(((JButton) buttons.get(b)).getText()))
              return (JButton) buttons.get(b);
        }
      }
      Thread.sleep(100);
    }
    throw new AssertionError("no dialog with a " + text + " button");
  }
}
