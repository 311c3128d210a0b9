package com.bea.diagnostics.dashboard.plugins.data;

import com.bea.diagnostics.dashboard.plugins.DashboardPlugin;

import java.util.Map;

/**
 * Plugin that stores the dashboard preferences of the user.
 */
public interface PreferencesPlugin extends DashboardPlugin
{
  /**
   * Read all preferences for this user
   */
  public Map readPreferences() throws Exception;

  /**
   * Write all preferences for this user.
   */
  public void writePreferences(Map prefs) throws Exception;

  /**
   * Delete the view with the given name
   */
  public void deleteView(String viewName) throws Exception;

  /**
   * Delete preferences with the given key
   */
  public void deleteKey(String key) throws Exception;
}
