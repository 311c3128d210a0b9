package com.bea.diagnostics.dashboard.plugins;

/**
 * Base class for plugin implementations.
 */
public abstract class DashboardPluginProvider implements DashboardPlugin {

  /**
   * Returns the name of this plugin; by default its class name.
   */
  public String getPluginName() {
    return getClass().getName();
  }
}
