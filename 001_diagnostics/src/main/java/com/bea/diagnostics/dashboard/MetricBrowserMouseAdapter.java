package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.tree.TreePath;

/**
 * The popup menu of the metric browser (kind METRICS) and of the events browser (kind EVENTS).
 * Both offer to chart the selected node, in a chart of the current view or in a new one; the
 * metric browser also creates, edits, deletes and fills custom metrics.
 */
class MetricBrowserMouseAdapter extends MouseAdapter {

  static final int METRICS = 1;
  static final int EVENTS = 2;

  private ChartPanel chartPanel;
  private JComponent browser;
  private TreeBrowser tree;
  private int kind;

  MetricBrowserMouseAdapter(ChartPanel chartPanel, JComponent browser, TreeBrowser tree, int kind) {
    this.chartPanel = chartPanel;
    this.browser = browser;
    this.tree = tree;
    this.kind = kind;
  }

  /**
   * Where the press is the popup trigger (X11), the popup waits for the release: shown while the
   * button is down, it takes the pointer from the tree, whose listener then starts a drag.
   */
  private boolean popupPending = false;

  public void mousePressed(MouseEvent e) {
    popupPending = e.isPopupTrigger();
  }

  public void mouseReleased(MouseEvent e) {
    if (e.isPopupTrigger() || popupPending) {
      popupPending = false;
      showPopup(e);
    }
  }

  private void showPopup(MouseEvent e) {
    // The popup acts on the row under the pointer, which becomes the selection.
    TreePath path = tree.getPathForLocation(e.getX(), e.getY());
    if (path == null)
      return;
    tree.setSelectionPath(path);
    Object node = path.getLastPathComponent();

    WLDFPopupMenu popup = new WLDFPopupMenu(chartPanel);
    if (tree.getSelected() != null) {
      WLDFChart[] charts = chartPanel.findChartsInCurrentView();
      if (charts.length > 0)
        popup.add(makeAddToChartMenu(charts));
      popup.add(menuItem(TextUtil.getDashboardTextFormatter().getCreateNewChartText(),
          TextUtil.getDashboardTextFormatter().getCreateNewChartDescription(),
          new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              createNewChart();
            }
          }));
    }
    if (kind == METRICS)
      addCustomMetricItems(popup, node);
    if (popup.getComponentCount() > 0)
      popup.show(tree, e.getX(), e.getY());
  }

  private WLDFMenuItem menuItem(String label, String toolTip, ActionListener action) {
    WLDFMenuItem item = new WLDFMenuItem(chartPanel, label, toolTip);
    item.addActionListener(action);
    return item;
  }

  /**
   * One entry per chart of the current view.
   */
  private WLDFMenu makeAddToChartMenu(WLDFChart[] charts) {
    WLDFMenu menu = new WLDFMenu(chartPanel, TextUtil.getDashboardTextFormatter().getAddToChartText(),
        TextUtil.getDashboardTextFormatter().getAddToChartDescription());
    String viewName = chartPanel.getCurrentView().getName();
    for (int i = 0; i < charts.length; i++) {
      final WLDFChart chart = charts[i];
      menu.add(menuItem(TextUtil.getDashboardTextFormatter().getChartInViewDisplayText(chart.getName(), viewName),
          TextUtil.getDashboardTextFormatter().getAddMetricToChartDescription(chart.getName()),
          new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              // The same import as a drop of the node on the chart.
              chart.transferHandler.importData(chart, tree.copy());
            }
          }));
    }
    return menu;
  }

  private void createNewChart() {
    Transferable t = tree.copy();
    try {
      chartPanel.getCurrentView().pasteNew(t);
    }
    catch (PasteException pe) {
      if (pe.getOperationStatus() < 0)
        chartPanel.setErrorStatus(pe.getMessage());
      else
        chartPanel.setWarningStatus(pe.getMessage());
    }
    catch (Exception e) {
      Log.error(TextUtil.getDashboardTextFormatter().getErrorCreatingNewChartText(), e);
      chartPanel.setErrorStatus(TextUtil.getDashboardTextFormatter().getErrorCreatingNewChartText());
    }
  }

  private void addCustomMetricItems(WLDFPopupMenu popup, Object node) {
    final MetricBrowser metricBrowser = (MetricBrowser) browser;
    final MetricBrowserTree.TypeTreeNode typeNode = findTypeNode(node);
    if (typeNode == null)
      return;
    final MetricBrowserTree.AttrTreeNode attrNode =
        (node instanceof MetricBrowserTree.AttrTreeNode) ? (MetricBrowserTree.AttrTreeNode) node : null;

    // A metric of the type being edited can go into the open expression.
    final MetricEditor editor = chartPanel.getMetricEditor();
    if (attrNode != null && (attrNode.getData() instanceof MetricInstanceDescriptorX)
        && chartPanel.isMetricEditSessionActive()
        && typeNode.getName().equals(editor.getTypeName())
        && metricBrowser.getServerName().equals(editor.getServerName())) {
      popup.add(menuItem(TextUtil.getDashboardTextFormatter().getCopyMetricText(attrNode.getDisplayName()),
          TextUtil.getDashboardTextFormatter().getCopyMetricDescriptionText(),
          new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              editor.copyMetric(attrNode.getMetricInstance());
            }
          }));
    }

    popup.add(menuItem(TextUtil.getDashboardTextFormatter().getCreateCustomMetricText(),
        TextUtil.getDashboardTextFormatter().getCreateCustomMetricDetailText(),
        new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
            startEditSession(metricBrowser, typeNode, null);
          }
        }));
    if (attrNode != null && (attrNode.getData() instanceof MetricTypeDescriptorX) && attrNode.isCustom()) {
      popup.add(menuItem(TextUtil.getDashboardTextFormatter().getEditCustomMetricText(),
          TextUtil.getDashboardTextFormatter().getEditCustomMetricDescription(),
          new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              startEditSession(metricBrowser, typeNode, attrNode);
            }
          }));
      popup.add(menuItem(TextUtil.getDashboardTextFormatter().getDeleteCustomMetricText(),
          TextUtil.getDashboardTextFormatter().getDeleteCustomMetricDescription(),
          new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              metricBrowser.deleteCustomMetric(attrNode, (CustomMetricTypeDescriptorX) attrNode.getMetricType());
            }
          }));
    }
  }

  /**
   * The editor belongs to the browser of the server whose tree it edits.
   */
  private void startEditSession(MetricBrowser metricBrowser, MetricBrowserTree.TypeTreeNode typeNode,
                                MetricBrowserTree.AttrTreeNode attrNode) {
    chartPanel.registerMetricBrowser(metricBrowser);
    chartPanel.startMetricEditSession(null, typeNode, attrNode);
  }

  private static MetricBrowserTree.TypeTreeNode findTypeNode(Object node) {
    while (node instanceof TreeBrowser.BrowserTreeNode) {
      if (node instanceof MetricBrowserTree.TypeTreeNode)
        return (MetricBrowserTree.TypeTreeNode) node;
      node = ((TreeBrowser.BrowserTreeNode) node).getParent();
    }
    return null;
  }
}
