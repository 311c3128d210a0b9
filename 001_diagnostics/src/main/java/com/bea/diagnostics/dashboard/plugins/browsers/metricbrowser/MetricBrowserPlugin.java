package com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser;

import com.bea.diagnostics.dashboard.plugins.DashboardPlugin;

import javax.swing.Icon;

/**
 * Plugin that presents a group of metric types in the metric browser.
 */
public interface MetricBrowserPlugin extends DashboardPlugin {

  /**
   * Returns the icon shown for the types this plugin claims.
   */
  public Icon getPluginIcon();

  /**
   * Get display name for specified managed type.
   */
  public String getDisplayNameForType(String typeName);

  /**
   * Get display name for specified managed instance.
   */
  public String getDisplayNameForInstance(String typeName, String objectName);

  /**
   * Tells if the attribute is shown in the browser.
   */
  public boolean isValidAttribute(String type, String attributeName, String attributeDescription);
}
