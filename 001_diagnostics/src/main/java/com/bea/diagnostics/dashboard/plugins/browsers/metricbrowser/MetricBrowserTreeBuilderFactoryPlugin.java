package com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser;

import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.MetricBrowserTree;
import com.bea.diagnostics.dashboard.plugins.DashboardPlugin;
import com.bea.diagnostics.dashboard.plugins.data.MetricBrowserDataService;

import java.util.Collection;

/**
 * Plugin that creates the builder filling a server's metric browser tree.
 */
public interface MetricBrowserTreeBuilderFactoryPlugin extends DashboardPlugin {

  /**
   * Builds the types, instances and attributes of one metric browser tree.
   */
  public interface MetricBrowserTreeBuilderPlugin {

    /**
     * Adds the type nodes to the tree's root.
     */
    public void populate() throws Exception;

    /**
     * Adds the instances of a type node; false if it has none.
     */
    public boolean expandType(MetricBrowserTree.TypeTreeNode typeNode) throws Exception;

    /**
     * Returns the sorted attribute names of a type that the plugin accepts.
     */
    public Collection getAttributes(String typeName, MetricBrowserPlugin plugin) throws Exception;
  }

  /**
   * Creates the builder for the tree of the given server.
   */
  public MetricBrowserTreeBuilderPlugin getMetricBrowserTreeBuilderPlugin(
      ChartPanel chartPanel,
      MetricBrowserDataService dataService,
      MetricBrowserTree tree,
      String serverName);
}
