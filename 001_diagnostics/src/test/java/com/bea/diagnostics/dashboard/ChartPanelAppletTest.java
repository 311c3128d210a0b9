package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Frame;

import javax.swing.JLabel;

import org.junit.Test;

import browser.standin.AppletContainer;

/**
 * The dashboard applet in the applet container stand-in, logged into the console stand-in by
 * the container as a browser does. Needs a display (run under xvfb-run).
 */
public class ChartPanelAppletTest extends ConsoleStandInSupport
{
  @Test
  public void appletRunsTheDashboardAndLeavesItsLayoutBehind() throws Exception {
    AppletContainer.main(programArgs());
    ChartPanelApplet applet = null;
    Frame[] frames = Frame.getFrames();
    for (int i = 0; applet == null && i < frames.length; i++)
      applet = (ChartPanelApplet) UIUtils.findComponent(frames[i], ChartPanelApplet.class);
    // the dashboard, not the error text that a failed init shows in its place
    ChartPanel panel = (ChartPanel) UIUtils.findComponent(applet.getContentPane(), ChartPanel.class);
    assertNotNull(panel);
    assertEquals(DiagnosticDataPoller.DiagnosticDataPollerListener.STATUS_RUNNING, panel.getDiagnosticDataPoller().getRunningState());

    // what the container does when its frame is closed
    applet.stop();
    applet.destroy();
    assertEquals(DiagnosticDataPoller.DiagnosticDataPollerListener.STATUS_STOPPED, panel.getDiagnosticDataPoller().getRunningState());
    assertEquals(panel.viewBrowser.getDefaultView().getName(), panel.getPreferencesPlugin().readPreferences()
                 .get("com.bea.diagnostics.dashboard.preference.defaultview"));
  }

  /** Without its container the init fails and shows why; the container's later calls still pass. */
  @Test
  public void appletWhoseInitFailedStillStartsStopsAndCloses() {
    ChartPanelApplet applet = new ChartPanelApplet();
    applet.init();
    assertNotNull(UIUtils.findComponent(applet.getContentPane(), JLabel.class));
    applet.start();
    applet.stop();
    applet.destroy();
  }
}
