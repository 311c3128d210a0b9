package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.BorderLayout;
import java.util.Collections;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The metric tree of one server in the Metrics tab. It also adds and deletes the custom metrics
 * shown in the tree.
 */
public class MetricBrowser extends JPanel {
  static final long serialVersionUID = 1234L;

  private ChartPanel chartPanel;
  private MetricPanel metricPanel;
  private String serverName;
  private MetricBrowserTree tree;

  /**
   * The browser made last is the one the chart panel's metric editor starts with; the popup of
   * each browser registers its own before it starts an edit session.
   */
  MetricBrowser(ChartPanel chartPanel, MetricPanel metricPanel, String serverName) {
    super(new BorderLayout());
    this.chartPanel = chartPanel;
    this.metricPanel = metricPanel;
    this.serverName = serverName;
    this.tree = new MetricBrowserTree(chartPanel, this, serverName);
    add(new JScrollPane(tree), BorderLayout.CENTER);
    chartPanel.registerMetricBrowser(this);
  }

  String getServerName() {
    return serverName;
  }

  MetricBrowserTree getTree() {
    return tree;
  }

  /**
   * Registers the custom metric and shows it under every instance of its type already listed.
   * Instances listed later get it from the registry. Returns the last attribute node added, or
   * null when none was.
   */
  MetricBrowserTree.AttrTreeNode addCustomMetric(CustomMetricTypeDescriptorX customType) {
    MetricBrowserTree.TypeTreeNode typeNode = tree.findTypeNodeByName(customType.getTypeName());
    if (typeNode == null) {
      chartPanel.setErrorStatus(TextUtil.getDashboardTextFormatter().getAddCustomMetricToUnknownTypeErrorMessage(
          customType.getTypeName(), customType.getAttributeName()));
      return null;
    }
    chartPanel.getMetricRegistry().registerMetricType(customType);
    return typeNode.addCustomMetric(customType);
  }

  /**
   * Adds back a deleted custom metric and stores it again under the key its delete removed, as if
   * it had never been deleted.
   */
  void undeleteCustomMetric(CustomMetricTypeDescriptorX customType) {
    addCustomMetric(customType);
    storeCustomMetric(customType);
  }

  /**
   * Stores the registered custom metric under its type key at once, as the user leaves it; one
   * that is not registered is not stored.
   */
  void storeCustomMetric(CustomMetricTypeDescriptorX customType) {
    if (chartPanel.getMetricRegistry().getMetricType(customType.getTypeID()) == customType) {
      try {
        chartPanel.getPreferencesPlugin().writePreferences(
            Collections.singletonMap(MetricRegistry.TYPE_PREFIX + customType.getTypeID(), customType));
      }
      catch (Exception e) {
        Log.error(e.toString(), e);
        chartPanel.setErrorStatus(e.toString());
      }
    }
  }

  /**
   * Removes the custom metric from the registry, from the stored preferences and from every
   * instance of its type in the tree. The metric panel keeps it for undelete.
   */
  void deleteCustomMetric(MetricBrowserTree.AttrTreeNode attrNode, CustomMetricTypeDescriptorX customType) {
    // The tree hands over the instance descriptor of the node; the type is what is registered.
    if (customType instanceof CustomMetricInstanceDescriptorX) {
      customType = ((CustomMetricInstanceDescriptorX) customType).getCustomTypeDescriptor();
    }
    MetricEditor editor = chartPanel.getMetricEditor();
    if (chartPanel.isMetricEditSessionActive() && editor != null && editor.isEditing(customType)) {
      chartPanel.setWhyNotStatus(TextUtil.getDashboardTextFormatter().getMetricEditorInUseText());
      return;
    }
    chartPanel.getMetricRegistry().unregisterMetricType(customType);
    if (customType.getTypeID() > 0) {
      try {
        chartPanel.getPreferencesPlugin().deleteKey(MetricRegistry.TYPE_PREFIX + customType.getTypeID());
      }
      catch (Exception e) {
        Log.error(e.toString(), e);
        chartPanel.setErrorStatus(e.toString());
      }
    }

    MetricBrowserTree.TypeTreeNode typeNode = (MetricBrowserTree.TypeTreeNode) attrNode.getParent().getParent();
    for (int n = 0; n < typeNode.getChildCount(); n++) {
      MetricBrowserTree.InstTreeNode instNode = (MetricBrowserTree.InstTreeNode) typeNode.getChildAt(n);
      for (int a = instNode.getChildCount() - 1; a >= 0; a--) {
        Object child = instNode.getChildAt(a);
        if ((child instanceof MetricBrowserTree.AttrTreeNode)
            && ((MetricBrowserTree.AttrTreeNode) child).isCustom()
            && ((CustomMetricInstanceDescriptorX) ((MetricBrowserTree.AttrTreeNode) child).getMetricInstance())
                   .getCustomTypeDescriptor() == customType) {
          instNode.remove(a);
        }
      }
      tree.updateTreeStructure(instNode);
    }
    metricPanel.setLastDeletedCustomMetric(customType);
  }
}
