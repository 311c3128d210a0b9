package com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser;

import com.bea.diagnostics.dashboard.plugins.DashboardPluginProvider;

/**
 * Base class of the metric browser type plugins. The browser asks the plugins
 * in order; the first one whose isValidType returns a positive value claims
 * the type.
 */
public abstract class MetricBrowserPluginProvider extends DashboardPluginProvider
    implements MetricBrowserPlugin {

  /**
   * Returns a positive value if this plugin claims the type, 0 to leave it to
   * the next plugin, and a negative value to hide the type.
   */
  public abstract int isValidType(String typeName);

  /**
   * Get display name for specified managed type; by default the type name.
   */
  public String getDisplayNameForType(String typeName) {
    return typeName;
  }

  /**
   * Get display name for specified managed instance; by default the object name.
   */
  public String getDisplayNameForInstance(String typeName, String objectName) {
    return objectName;
  }

  /**
   * Every attribute is valid by default.
   */
  public boolean isValidAttribute(String type, String attributeName, String attributeDescription) {
    return true;
  }
}
