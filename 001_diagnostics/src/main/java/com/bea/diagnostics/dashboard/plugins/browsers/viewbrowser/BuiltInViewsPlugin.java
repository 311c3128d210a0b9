package com.bea.diagnostics.dashboard.plugins.browsers.viewbrowser;

import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.View;
import com.bea.diagnostics.dashboard.plugins.DashboardPlugin;

/**
 * Plugin that supplies the built-in (canned) views of the view browser.
 */
public interface BuiltInViewsPlugin extends DashboardPlugin {

  /**
   * Creates the built-in views for the given dashboard.
   */
  public View[] getBuiltInViews(ChartPanel chartPanel) throws Exception;
}
