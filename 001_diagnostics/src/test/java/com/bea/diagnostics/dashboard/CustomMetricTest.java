package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bea.diagnostics.common.MetricInfo;
import com.bea.diagnostics.dashboard.model.CustomMetricSeries;
import com.bea.diagnostics.server.DataCollector;
import com.bea.diagnostics.server.DataCollectorRegistrationListener;
import com.bea.diagnostics.util.TextUtil;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.MenuSelectionManager;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Custom metrics made in the metric editor of a dashboard panel logged into the console stand-in,
 * through the metric browser's popup: charted, checked, deleted, undeleted and saved. Needs a
 * display (run under xvfb-run).
 */
public class CustomMetricTest extends ConsoleStandInSupport
{
  private static final String JVM = MetricBrowserTest.JVM;

  private static ChartPanel panel;
  private static MetricBrowserTree tree;

  @BeforeClass
  public static void startDashboard() throws Exception {
    MetricBrowserTest.showMetricsTab();
    panel = chartPanel();
    tree = MetricBrowserTest.browser().getTree();
    panel.startRunning();
  }

  private static void popup(String attr, String item) {
    MetricBrowserTest.rightClick(tree, MetricBrowserTest.attribute(tree, JVM, attr), true);
    MetricBrowserTest.choose(item);
  }

  private static void copyToEditor(String attr) {
    popup(attr, TextUtil.getDashboardTextFormatter().getCopyMetricText(attr));
  }

  private static List editorButtons() {
    // Save, Save As, Cancel
    return UIUtils.findComponents(panel.getMetricEditor(), WLDFButton.class);
  }

  /** Creates an empty view, which becomes current. */
  private static void newView() {
    WLDFTextActionControl createClone =
      (WLDFTextActionControl) UIUtils.findComponent(panel.viewBrowser, WLDFTextActionControl.class);
    ((WLDFButton) UIUtils.findComponent(createClone, WLDFButton.class)).doClick();
  }

  /** Creates a view, which becomes current, and a new chart of the metric in it by the popup. */
  private static WLDFChart chartInNewView(String attr) {
    newView();
    popup(attr, TextUtil.getDashboardTextFormatter().getCreateNewChartText());
    return panel.findChartsInCurrentView()[0];
  }

  /** Opens the editor from the popup and drops the palette's function on the unresolved term. */
  private static CustomMetricExpressionImpl startWith(CustomMetricExpressionTree.FunctionFactory function) {
    popup("HeapFreeCurrent", TextUtil.getDashboardTextFormatter().getCreateCustomMetricText());
    CustomMetricExpressionImpl expression =
      (CustomMetricExpressionImpl) UIUtils.findComponent(panel.getMetricEditor(), CustomMetricExpressionImpl.class);
    CustomMetricExpressionImpl.ExpressionPart hole = (CustomMetricExpressionImpl.ExpressionPart)
      UIUtils.findComponent(expression, CustomMetricExpressionImpl.UnresolvedMetricParamTerm.class);
    // What the term's drop does with the function dragged from the palette.
    CustomMetricExpressionTree.Function fn = function.createInstance();
    hole.doDrop(fn);
    expression.init(fn.getExpression());
    return expression;
  }

  /** Ratio(HeapFreeCurrent,HeapSizeCurrent), saved; returns its attribute name. */
  private static String createRatio() throws Exception {
    return (String) onEdt(new Callable() {
        public Object call() throws Exception {
          startWith(new FuncFactRatio());
          copyToEditor("HeapFreeCurrent");
          copyToEditor("HeapSizeCurrent");
          WLDFAbstractTextField name =
            (WLDFAbstractTextField) UIUtils.findComponent(panel.getMetricEditor(), WLDFAbstractTextField.class);
          String attr = name.getText();
          ((WLDFButton) editorButtons().get(0)).doClick();
          return attr;
        }
      });
  }

  @Test
  public void savedCustomMetricIsChartedFromItsInputMetrics() throws Exception {
    onEdt(new Callable() {
        public Object call() throws Exception {
          newView();
          return null;
        }
      });
    final String attr = createRatio();
    // closing the editor on an empty view leaves the editor's message, which names the metric first
    assertEquals(" Created the custom metric JVMRuntimeMBean." + attr + ": Ratio(HeapFreeCurrent,HeapSizeCurrent)",
        panel.messageBar.getText());
    // Ctrl+Right on it still says that nothing can take the focus
    Object ctrlRight = onEdt(new Callable() {
        public Object call() throws Exception {
          panel.getKeyAdapter().keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK,
              KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED));
          return panel.messageBar.getText();
        }
      });
    assertEquals(" " + TextUtil.getDashboardTextFormatter().getFocusRightInvalidCuzEmptyText(), ctrlRight);
    final MetricBrowserTree.AttrTreeNode node = MetricBrowserTest.attribute(tree, JVM, attr);
    assertTrue(node.isCustom());
    assertEquals("Ratio(HeapFreeCurrent,HeapSizeCurrent)",
        ((CustomMetricTypeDescriptor) node.getMetricType()).getExpressionAsString());
    assertFalse(panel.isMetricEditSessionActive());
    // stored by the editor's Save, with no view saved
    assertNotNull(newChartPanel().getMetricRegistry().getTypeMetricByName(JVM, attr));

    // the metrics the server's collector still collects
    final List collected = Collections.synchronizedList(new ArrayList());
    DataCollector.addDataCollectorRegistrationListener(new DataCollectorRegistrationListener() {
        public void registeredMetricInfo(String sessionId, MetricInfo metricInfo, int samplePeriod) {
          collected.add(metricInfo.toString());
        }

        public void unregisteredMetricInfo(String sessionId, MetricInfo metricInfo, int samplePeriod) {
          collected.remove(metricInfo.toString());
        }
      });
    final WLDFChart chart = (WLDFChart) onEdt(new Callable() {
        public Object call() throws Exception {
          panel.stopViewsButton.doClick();
          WLDFChart chart = chartInNewView(attr);
          // Add to Chart of one of the ratio's inputs
          tree.setSelectionPath(new TreePath(MetricBrowserTest.attribute(tree, JVM, "HeapFreeCurrent").getPath()));
          chart.transferHandler.importData(chart, tree.copy());
          return chart;
        }
      });
    final WLDFGraph ratioGraph = (WLDFGraph) chart.getGraphs().get(0);
    CustomMetricSeries series = (CustomMetricSeries) ratioGraph.getSeries();
    // The poller fetches every 10 s; the value follows once both inputs have theirs.
    Collection values = series.getValues();
    for (int i = 0; i < 45 && values.isEmpty(); i++) {
      Thread.sleep(1000);
      values = series.getValues();
    }
    double ratio = ((MetricPoint) values.iterator().next()).getY();
    assertTrue("free/size = " + ratio, ratio > 0 && ratio <= 1);

    onEdt(new Callable() {
        public Object call() throws Exception {
          ratioGraph.delete();
          return null;
        }
      });
    // the input that the added graph still shows stays collected, the other is let go
    assertEquals(collected.toString(), 1, collected.size());
    assertTrue(collected.toString(), collected.get(0).toString().endsWith("HeapFreeCurrent"));

    onEdt(new Callable() {
        public Object call() throws Exception {
          panel.stopViewsButton.doClick();
          return null;
        }
      });
    // the graph added is let go too
    assertTrue(collected.toString(), collected.isEmpty());
  }

  @Test
  public void scalarTermTakesTheTypedValue() throws Exception {
    Object value = onEdt(new Callable() {
        public Object call() throws Exception {
          CustomMetricExpressionImpl expression = startWith(new FuncFactRatioWithScalar());
          copyToEditor("HeapFreeCurrent");
          CustomMetricExpressionImpl.NumericValueTerm term = (CustomMetricExpressionImpl.NumericValueTerm)
            UIUtils.findComponent(expression, CustomMetricExpressionImpl.NumericValueTerm.class);
          assertEquals(TextUtil.getDashboardTextFormatter().getCMENumericValueArgumentLabel(), term.getText());
          // The popup trigger on the term swaps in its text field; Enter applies what was typed.
          term.dispatchEvent(new MouseEvent(term, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK,
              2, 2, 1, true, MouseEvent.BUTTON3));
          assertTrue(term.tf.isShowing());
          term.tf.setText("4");
          term.tf.postActionEvent();
          return term.getNumericValue().getValue();
        }
      });
    assertEquals(new Double(4), value);
    // The row is built again after the edit, and the Save button follows it.
    Boolean saveEnabled = (Boolean) onEdt(new Callable() {
        public Object call() throws Exception {
          Boolean enabled = Boolean.valueOf(((WLDFButton) editorButtons().get(0)).isEnabled());
          ((WLDFButton) editorButtons().get(2)).doClick();
          return enabled;
        }
      });
    assertEquals(Boolean.TRUE, saveEnabled);
  }

  @Test
  public void customMetricCannotUseItselfNorAnotherType() throws Exception {
    final String attr = createRatio();
    Object[] result = (Object[]) onEdt(new Callable() {
        public Object call() throws Exception {
          popup(attr, TextUtil.getDashboardTextFormatter().getEditCustomMetricText());
          CustomMetricExpressionImpl expression = (CustomMetricExpressionImpl)
            UIUtils.findComponent(panel.getMetricEditor(), CustomMetricExpressionImpl.class);
          // Resolve HeapSizeCurrent's place anew with the metric being edited.
          ((CustomMetricExpressionImpl.MetricParamTerm)
            UIUtils.findComponents(expression, CustomMetricExpressionImpl.MetricTerm.class).get(1)).delete();
          copyToEditor(attr);
          Object unresolved = UIUtils.findComponent(expression, CustomMetricExpressionImpl.UnresolvedMetricParamTerm.class);
          MetricBrowserTest.rightClick(tree,
              MetricBrowserTest.attribute(tree, "weblogic.management.runtime.ServerRuntimeMBean", "OpenSocketsCurrentCount"), true);
          List items = MetricBrowserTest.popupItems();
          MenuSelectionManager.defaultManager().clearSelectedPath();
          ((WLDFAbstractTextField) UIUtils.findComponent(panel.getMetricEditor(), WLDFAbstractTextField.class))
              .setText("");
          ((WLDFButton) editorButtons().get(2)).doClick();
          return new Object[] {unresolved, items, panel.messageBar.getText()};
        }
      });
    assertNotNull("the metric itself is refused", result[0]);
    // the cancelled edit names the metric edited, not the emptied field
    assertEquals(" " + TextUtil.getDashboardTextFormatter().getEditingCancelledText("JVMRuntimeMBean." + attr), result[2]);
    assertFalse(result[1].toString(), ((List) result[1]).contains(
        TextUtil.getDashboardTextFormatter().getCopyMetricText("OpenSocketsCurrentCount")));
  }

  @Test
  public void renamedCustomMetricTakesItsSortedPlace() throws Exception {
    final String attr = createRatio();
    Object misplaced = onEdt(new Callable() {
        public Object call() throws Exception {
          popup(attr, TextUtil.getDashboardTextFormatter().getEditCustomMetricText());
          ((WLDFAbstractTextField) UIUtils.findComponent(panel.getMetricEditor(), WLDFAbstractTextField.class))
              .setText("Free" + attr);
          ((WLDFButton) editorButtons().get(0)).doClick();
          TreeBrowser.BrowserTreeNode instance = (TreeBrowser.BrowserTreeNode) tree.findTypeNodeByName(JVM).getChildAt(0);
          for (int i = 1; i < instance.getChildCount(); i++)
            if (instance.getChildAt(i - 1).toString().compareToIgnoreCase(instance.getChildAt(i).toString()) > 0)
              return instance.getChildAt(i - 1) + " before " + instance.getChildAt(i);
          return null;
        }
      });
    assertNull(misplaced);
    assertNotNull(MetricBrowserTest.attribute(tree, JVM, "Free" + attr));
    // the edit is stored as it is saved
    assertNotNull(newChartPanel().getMetricRegistry().getTypeMetricByName(JVM, "Free" + attr));
  }

  @Test
  public void deletedCustomMetricComesBackByUndeleteAndAfterRestart() throws Exception {
    final String attr = createRatio();
    Object[] deletedAndBack = (Object[]) onEdt(new Callable() {
        public Object call() throws Exception {
          popup(attr, TextUtil.getDashboardTextFormatter().getDeleteCustomMetricText());
          Object deleted = MetricBrowserTest.attribute(tree, JVM, attr);
          // The undelete button follows Reload in the tab's server row.
          ((WLDFButton) UIUtils.findComponents(MetricBrowserTest.browser().getParent().getParent(), WLDFButton.class)
              .get(1)).doClick();
          Object back = MetricBrowserTest.attribute(tree, JVM, attr);
          return new Object[] {deleted, back};
        }
      });
    assertNull(deletedAndBack[0]);
    assertNotNull(deletedAndBack[1]);

    // stored again by the undelete, with no save after it
    ChartPanel restarted = newChartPanel();
    MetricTypeDescriptor saved = restarted.getMetricRegistry().getTypeMetricByName(JVM, attr);
    assertEquals("Ratio(HeapFreeCurrent,HeapSizeCurrent)", ((CustomMetricTypeDescriptor) saved).getExpressionAsString());

    // charted in a view of its own and the chart deleted, then deleted itself: a save keeps it deleted
    onEdt(new Callable() {
        public Object call() throws Exception {
          chartInNewView(attr).delete();
          popup(attr, TextUtil.getDashboardTextFormatter().getDeleteCustomMetricText());
          panel.viewBrowser.saveViews(false);
          return null;
        }
      });
    assertNull(newChartPanel().getMetricRegistry().getTypeMetricByName(JVM, attr));
  }
}
