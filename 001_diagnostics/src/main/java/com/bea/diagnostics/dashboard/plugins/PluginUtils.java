package com.bea.diagnostics.dashboard.plugins;

import com.bea.diagnostics.dashboard.EventsPanel;
import com.bea.diagnostics.dashboard.MetricPanel;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginCustomTypes;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginJMXTypes;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginPlatformTypes;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginRFIDTypes;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginWLSTypes;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserTreeBuilderFactory;
import com.bea.diagnostics.dashboard.plugins.browsers.viewbrowser.BuiltInViewsPluginProvider;
import com.bea.diagnostics.dashboard.plugins.data.WLSDiagnosticDataServerPluginImpl;
import com.bea.diagnostics.dashboard.preference.PreferenceUtil;
import com.bea.diagnostics.util.Log;

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 * Looks up the dashboard's plugins by kind.
 */
public final class PluginUtils
{
  /**
   * Every plugin of the dashboard, in the order the lookups return them. The
   * browser tabs come in this order (Metrics, then Requests), and the metric
   * browser type plugins are asked in this order, so the one claiming every
   * type comes last.
   */
  private static final Class[] PLUGINS = {
    PreferenceUtil.class,
    MetricPanel.class,
    EventsPanel.class,
    MetricBrowserPluginWLSTypes.class,
    MetricBrowserPluginRFIDTypes.class,
    MetricBrowserPluginJMXTypes.class,
    MetricBrowserPluginPlatformTypes.class,
    MetricBrowserPluginCustomTypes.class,
    BuiltInViewsPluginProvider.class,
    MetricBrowserTreeBuilderFactory.class,
    WLSDiagnosticDataServerPluginImpl.class
  };

  private PluginUtils() {
  }

  /**
   * Returns a new instance of every registered plugin of the given kind, in
   * registry order. The array's runtime type is type[], so callers may cast it
   * to an array of that kind. A plugin that cannot be created is logged and
   * left out.
   */
  public static DashboardPlugin[] getPlugins(Class type)
  {
    ArrayList plugins = new ArrayList();
    for (int i = 0; i < PLUGINS.length; i++) {
      if (type.isAssignableFrom(PLUGINS[i])) {
        try {
          plugins.add(PLUGINS[i].newInstance());
        } catch (Exception e) {
          Log.error("Cannot create plugin " + PLUGINS[i].getName(), e);
        }
      }
    }
    if (Log.isDebugEnabled())
      Log.debug("Plugins of " + type.getName() + ": " + plugins);
    DashboardPlugin[] result = (DashboardPlugin[])Array.newInstance(type, plugins.size());
    return (DashboardPlugin[])plugins.toArray(result);
  }
}
