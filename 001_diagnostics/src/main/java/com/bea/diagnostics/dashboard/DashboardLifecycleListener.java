package com.bea.diagnostics.dashboard;

/**
 * Listener told when the dashboard is about to close, so dashboard-oriented
 * resources can be released.
 */
public interface DashboardLifecycleListener {

  /**
   * Called before the dashboard stops polling or its window closes.
   */
  public void onClosing(ChartPanel chartPanel);
}
