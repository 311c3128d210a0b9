/*
 * Tests the Metrics tab of a chart panel that is shown once for the whole class and switched to
 * that tab, as a user's click would. Helpers find the current browser, the attribute node of a
 * type's first instance, right-click a node, and read or choose items of the showing popup through
 * the menu selection manager. The tests cover the sorting of types, the Reload button, tooltips
 * and drags that carry the metric, and opening the popup on release. Swing work runs on the event
 * dispatch thread and returns its results, and the assertions run afterwards.
 */
package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bea.diagnostics.util.TextUtil;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Metrics tab of a dashboard panel logged into the console stand-in: the metric tree of the
 * admin server, its tooltips, drags and popup. Needs a display (run under xvfb-run).
 */
public class MetricBrowserTest extends ConsoleStandInSupport
{
  /**
   * Type name that several tests look up; its first instance provides the HeapFreeCurrent
   * attribute.
   */
  static final String JVM = "weblogic.management.runtime.JVMRuntimeMBean";

  private static ChartPanel panel;

  @BeforeClass
  public static void showMetricsTab() throws Exception {
    panel = showChartPanel();
    onEdt(new Callable() {
        public Object call() throws Exception {
          // Selecting the tab starts it, as the user's click does.
          panel.browserPanel.setSelectedIndex(
              panel.browserPanel.indexOfTab(TextUtil.getDashboardTextFormatter().getMetricsTabName()));
          return null;
        }
      });
  }

  /**
   * Looked up again on each call because Reload replaces the MetricBrowser with a new instance.
   */
  static MetricBrowser browser() {
    return (MetricBrowser) UIUtils.findComponent(panel, MetricBrowser.class);
  }

  /** The attribute node of the first instance of the type. */
  static MetricBrowserTree.AttrTreeNode attribute(MetricBrowserTree tree, String type, String attr) {
    // Only the first instance under the type node is searched. The result is null when none of its
    // attributes has the given name, which the check for a String attribute relies on.
    TreeBrowser.BrowserTreeNode instance = (TreeBrowser.BrowserTreeNode) tree.findTypeNodeByName(type).getChildAt(0);
    for (int i = 0; i < instance.getChildCount(); i++) {
      MetricBrowserTree.AttrTreeNode node = (MetricBrowserTree.AttrTreeNode) instance.getChildAt(i);
      if (node.getMetricInstance().getAttributeName().equals(attr))
        return node;
    }
    return null;
  }

  /** A right click on the node: the press is the popup trigger, as on X11. */
  static void rightClick(MetricBrowserTree tree, TreeBrowser.BrowserTreeNode node, boolean release) {
    // makeVisible expands the parents so that getPathBounds gives the node's rectangle; the click
    // lands 2 pixels inside it.
    TreePath path = new TreePath(node.getPath());
    tree.makeVisible(path);
    Rectangle r = tree.getPathBounds(path);
    // The press has popupTrigger set to true. The optional release that follows has it set to
    // false and has no modifiers.
    tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK,
        r.x + 2, r.y + 2, 1, true, MouseEvent.BUTTON3));
    if (release)
      tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, 0, 0,
          r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON3));
  }

  /** The labels of the popup menu showing, or none. */
  static List popupItems() {
    List labels = new ArrayList();
    // An empty selected path, or one that does not start with a popup, means no popup is showing,
    // and an empty list is returned.
    MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
    if (path.length > 0 && path[0] instanceof JPopupMenu) {
      Component[] items = ((JPopupMenu) path[0]).getComponents();
      for (int i = 0; i < items.length; i++)
        labels.add(((JMenuItem) items[i]).getText());
    }
    return labels;
  }

  static void choose(String label) {
    JPopupMenu popup = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
    Component[] items = popup.getComponents();
    for (int i = 0; i < items.length; i++)
      if (label.equals(((JMenuItem) items[i]).getText())) {
        // The selection path is cleared first so the popup is closed when the item is clicked. A
        // label not found fails the test and lists the labels that are showing.
        MenuSelectionManager.defaultManager().clearSelectedPath();
        ((JMenuItem) items[i]).doClick();
        return;
      }
    throw new AssertionError(label + " not in " + popupItems());
  }

  @Test
  public void adminServerTypesAreSortedAndReloadBuildsTheTreeAgain() throws Exception {
    // The browser is fetched on the event dispatch thread, and the assertions then run on the test
    // thread.
    MetricBrowser first = (MetricBrowser) onEdt(new Callable() {
        public Object call() throws Exception {
          return browser();
        }
      });
    assertEquals(panel.getDiagnosticDataServerPlugin().getAdminServerName(), first.getServerName());
    javax.swing.tree.DefaultMutableTreeNode root = first.getTree().getRoot();
    // Starting from the empty string, each type name must compare strictly greater than the one
    // before it. So the root's children must be in ascending order with no repeats: "a" then "b"
    // passes, but "b" then "a", or "a" twice, fails.
    String last = "";
    for (int i = 0; i < root.getChildCount(); i++) {
      String type = ((MetricBrowserTree.TypeTreeNode) root.getChildAt(i)).getName();
      assertTrue(last + " before " + type, last.compareTo(type) < 0);
      last = type;
    }
    assertNotNull(first.getTree().findTypeNodeByName(JVM));

    MetricBrowser reloaded = (MetricBrowser) onEdt(new Callable() {
        public Object call() throws Exception {
          // The Reload button is the first button of the tab's server row.
          ((WLDFButton) UIUtils.findComponent(browser().getParent().getParent(), WLDFButton.class)).doClick();
          return browser();
        }
      });
    // Reload must build a new browser object with the JVM type in it again.
    assertNotSame(first, reloaded);
    assertNotNull(reloaded.getTree().findTypeNodeByName(JVM));
  }

  @Test
  public void attributesOfAnInstanceCarryTheirMetricInTooltipAndDrag() throws Exception {
    final MetricBrowserTree tree = browser().getTree();
    final MetricBrowserTree.AttrTreeNode heap = attribute(tree, JVM, "HeapFreeCurrent");
    MetricInstanceDescriptor metric = heap.getMetricInstance();
    assertEquals(JVM, metric.getTypeName());
    assertNotNull(attribute(tree, "weblogic.management.runtime.ServerRuntimeMBean", "OpenSocketsCurrentCount"));
    // State is a String attribute, so no node is made for it and attribute returns null.
    assertNull("String attributes are left out", attribute(tree, "weblogic.management.runtime.ServerRuntimeMBean", "State"));

    Object[] tipAndDrag = (Object[]) onEdt(new Callable() {
        public Object call() throws Exception {
          TreePath path = new TreePath(heap.getPath());
          tree.makeVisible(path);
          Rectangle r = tree.getPathBounds(path);
          // A mouse-moved event inside the node's bounds asks the tree for that node's tooltip.
          String tip = tree.getToolTipText(new MouseEvent(tree, MouseEvent.MOUSE_MOVED, 0, 0, r.x + 2, r.y + 2, 0, false));
          tree.setSelectionPath(path);
          return new Object[] {tip, tree.copy().getTransferData(DataFlavors.METRIC_INSTANCE_DESCRIPTOR_FLAVOR)};
        }
      });
    String description = panel.getDiagnosticDataServerPlugin().getMetricBrowserDataService()
        .getAttributeDescriptionForInstance(browser().getServerName(), metric.getInstanceName(), "HeapFreeCurrent");
    // The tooltip must contain the description that the data service gives for this attribute of
    // this instance.
    assertTrue((String) tipAndDrag[0], ((String) tipAndDrag[0]).indexOf(description) >= 0);
    assertSame(metric, ((UnserializableWrapper) tipAndDrag[1]).unwrap());
  }

  @Test
  public void popupOpensWhenTheRightButtonIsReleased() throws Exception {
    final MetricBrowserTree tree = browser().getTree();
    List[] items = (List[]) onEdt(new Callable() {
        public Object call() throws Exception {
          MetricBrowserTree.AttrTreeNode heap = attribute(tree, JVM, "HeapFreeCurrent");
          rightClick(tree, heap, false);
          // Shown on the press, the popup would take the pointer and the tree would start a drag.
          List onPress = popupItems();
          // On release the popup must show, with Create New Chart and Create Custom Metric among
          // its items.
          rightClick(tree, heap, true);
          List onRelease = popupItems();
          // in a new view, a chart of the metric; Add to Chart then offers it, named in its tooltip
          WLDFTextActionControl create =
            (WLDFTextActionControl) UIUtils.findComponent(panel.viewBrowser, WLDFTextActionControl.class);
          ((WLDFButton) UIUtils.findComponent(create, WLDFButton.class)).doClick();
          // The button click above created a new view, so this choice puts the first chart of the
          // metric into that view.
          choose(TextUtil.getDashboardTextFormatter().getCreateNewChartText());
          rightClick(tree, heap, true);
          // Add to Chart is a submenu found at the index of its label among the popup's items. Its
          // first entry's tooltip must contain the name of the first chart in the current view.
          JMenu addTo = (JMenu) ((JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0])
            .getComponent(popupItems().indexOf(TextUtil.getDashboardTextFormatter().getAddToChartText()));
          List tip = Arrays.asList(new Object[] {panel.findChartsInCurrentView()[0].getName(),
                                                 addTo.getItem(0).getToolTipText()});
          // Closes the popup so later work starts with no menu showing.
          MenuSelectionManager.defaultManager().clearSelectedPath();
          return new List[] {onPress, onRelease, tip};
        }
      });
    assertTrue(items[2].toString(), ((String) items[2].get(1)).contains((String) items[2].get(0)));
    assertEquals(0, items[0].size());
    assertTrue(items[1].toString(), items[1].contains(TextUtil.getDashboardTextFormatter().getCreateNewChartText()));
    assertTrue(items[1].toString(), items[1].contains(TextUtil.getDashboardTextFormatter().getCreateCustomMetricText()));
  }
}
