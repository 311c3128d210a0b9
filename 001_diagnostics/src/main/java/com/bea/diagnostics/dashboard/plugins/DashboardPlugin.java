package com.bea.diagnostics.dashboard.plugins;

/**
 * Base interface of every dashboard plugin. Plugins are looked up by kind
 * through PluginUtils.getPlugins.
 */
public interface DashboardPlugin {
}
