package com.bea.diagnostics.dashboard.plugins.browsers;

import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.plugins.DashboardPluginProvider;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * A browser shown as a tab of the dashboard, between the Views and the
 * Properties tabs.
 */
public abstract class BrowserPluginProvider extends DashboardPluginProvider {

  /**
   * Creates the browser's component for the given dashboard; the tab shows it.
   */
  public abstract JComponent init(ChartPanel chartPanel);

  /**
   * Fills the browser; called off the event thread and again each time its tab
   * is selected.
   */
  public abstract void start();

  /**
   * Returns the component that init returned.
   */
  public abstract JComponent getDisplayComponent();

  /**
   * Returns the tab's label.
   */
  public abstract String getLabel();

  /**
   * Returns the tab's icon.
   */
  public abstract Icon getIcon();

  /**
   * Returns the tab's tool tip.
   */
  public abstract String getToolTip();
}
