/*
 * Hands out the builder for one server's metric browser tree. Each call creates a new
 * MetricBrowserTreeBuilder over the given dashboard, data service, tree and server name, so trees
 * share no builder.
 */
package com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser;

import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.MetricBrowserTree;
import com.bea.diagnostics.dashboard.MetricBrowserTreeBuilder;
import com.bea.diagnostics.dashboard.plugins.DashboardPluginProvider;
import com.bea.diagnostics.dashboard.plugins.data.MetricBrowserDataService;

/**
 * Factory plugin that fills the metric browser trees with a
 * MetricBrowserTreeBuilder.
 */
public class MetricBrowserTreeBuilderFactory extends DashboardPluginProvider
    implements MetricBrowserTreeBuilderFactoryPlugin {

  public MetricBrowserTreeBuilderPlugin getMetricBrowserTreeBuilderPlugin(
      ChartPanel chartPanel,
      MetricBrowserDataService dataService,
      MetricBrowserTree tree,
      String serverName) {
    // No builder is cached, so calling this again for the same tree gives a second builder.
    return new MetricBrowserTreeBuilder(chartPanel, dataService, tree, serverName);
  }
}
