package com.bea.diagnostics.dashboard.plugins.data;

import com.bea.diagnostics.dashboard.plugins.DashboardPlugin;
import com.bea.diagnostics.dashboard.preference.ViewPrefBean;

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
   * Write all preferences for this user without waiting for the write.
   */
  public void writePreferencesAsync(Map prefs);

  /**
   * Delete the view with the given name
   */
  public void deleteView(String viewName) throws Exception;

  /**
   * Delete preferences with the given key
   */
  public void deleteKey(String key) throws Exception;

  /**
   * Delete preferences with the given keys
   */
  public void deleteKeys(String keys[]) throws Exception;

  /**
   * Rename the view with the given view name
   */
  public void renameView(String viewName, ViewPrefBean newView) throws Exception;
}
