package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bea.diagnostics.common.MetricInfo;
import com.bea.diagnostics.server.DataCollector;
import com.bea.diagnostics.server.DataCollectorRegistrationListener;
import com.bea.diagnostics.util.TextUtil;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What a user does with a view's charts: charts made, joined, moved, deleted, copied and edited the way the
 * drops, menus, keys and property sheet of a dashboard panel (logged into the console stand-in
 * on a free loopback port, shown in a window) make them. Needs a display (run under xvfb-run).
 */
public class ChartLayoutTest extends ConsoleStandInSupport
{
  private static final String JVM = "weblogic.management.runtime.JVMRuntimeMBean";
  private static final String JVM_INSTANCE = "com.bea:Name=AdminServer,ServerRuntime=AdminServer,Type=JVMRuntime";

  private static ChartPanel panel;

  @BeforeClass
  public static void showDashboard() throws Exception {
    panel = showChartPanel();
  }

  /** What the metric browser's drag carries for an attribute of the server's JVM. */
  private static Transferable metric(String attribute) {
    final MetricInstanceDescriptor descriptor = panel.getMetricRegistry()
      .findOrCreateReferencedInstanceMetricByName("AdminServer", JVM, attribute, JVM_INSTANCE);
    return new Transferable() {
      public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { DataFlavors.METRIC_INSTANCE_DESCRIPTOR_FLAVOR };
      }

      public boolean isDataFlavorSupported(DataFlavor flavor) {
        return DataFlavors.METRIC_INSTANCE_DESCRIPTOR_FLAVOR.equals(flavor);
      }

      public Object getTransferData(DataFlavor flavor) {
        return new UnserializableWrapper(descriptor);
      }
    };
  }

  private static ChartColumn column(View view) {
    return ((AbstractView) view).viewPane.chartColumn;
  }

  /** Drops the metric on the view's drop zone, as the user drags it from the Metrics tab. */
  private static WLDFChart dropNewChart(final View view, final String attribute) throws Exception {
    onEdt(new Callable() {
      public Object call() throws Exception {
        assertTrue(column(view).getFirstSeparator().importData(metric(attribute)));
        return null;
      }
    });
    return view.getFirstChart();
  }

  private static void type(WLDFChart chart, char c) {
    chart.dispatchEvent(new KeyEvent(chart, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
  }

  @Test
  public void metricDroppedOnTheDropZoneBecomesAChartInANewRow() throws Exception {
    View view = shownView("create");
    WLDFChart chart = dropNewChart(view, "HeapFreeCurrent");

    assertEquals(1, chart.getGraphs().size());
    assertSame(column(view).getFirstRow(), chart.getChartRow());
    assertEquals(0, column(view).getFirstSeparator().getComponentCount());

    // dragging over the top left corner of a view shown from its start scrolls nowhere
    final ChartColumn column = column(view);
    onEdt(new Callable() {
      public Object call() throws Exception {
        column.autoscroll(SwingUtilities.convertPoint(column.getFirstSeparator(), 1, 1, column));
        return null;
      }
    });
    assertEquals(new Point(0, 0), ((JViewport) column.getParent()).getViewPosition());
  }

  /** The graph is cloned into a new chart; on a move it leaves the chart it came from. */
  @Test
  public void graphMovedOntoASeparatorLeavesItsChart() throws Exception {
    final View view = shownView("graph move");
    final WLDFChart chart = dropNewChart(view, "HeapFreeCurrent");
    onEdt(new Callable() {
      public Object call() throws Exception {
        assertTrue(chart.importData(metric("HeapSizeCurrent")));
        ChartSeparator below = (ChartSeparator) column(view).getComponent(
          UIUtils.findComponentIndex(column(view), chart.getChartRow()) + 1);
        WLDFGraph graph = (WLDFGraph) chart.getGraphs().get(1);
        assertTrue(below.importData(new GraphSelection(chart, graph), TransferHandler.MOVE));
        return null;
      }
    });

    assertEquals(1, chart.getGraphs().size());
    assertEquals(2, view.getChartSet().size());
  }

  @Test
  public void metricAndChartDroppedOnAChartJoinIt() throws Exception {
    View view = shownView("merge");
    final WLDFChart other = dropNewChart(view, "HeapSizeMax");
    final WLDFChart refused = dropNewChart(view, "HeapFreeCurrent");
    final WLDFChart chart = dropNewChart(view, "HeapFreeCurrent");
    onEdt(new Callable() {
      public Object call() throws Exception {
        assertTrue(chart.importData(metric("HeapSizeCurrent")));
        // a chart none of whose graphs this one takes is not merged, so a move keeps it
        assertFalse(chart.importData(new ChartSelection(refused, null)));
        assertTrue(panel.messageBar.getText(), panel.messageBar.getText().contains(
          TextUtil.getDashboardTextFormatter().getChartAlreadyContainsMetricMessage()));
        // a refused paste says why, as the drop does
        panel.select(refused);
        panel.copy();
        panel.select(chart);
        panel.paste();
        assertTrue(panel.messageBar.getText(), panel.messageBar.getText().contains(
          TextUtil.getDashboardTextFormatter().getChartAlreadyContainsMetricMessage()));
        // a request metric, which has no type name, is named by what it shows
        assertEquals(TextUtil.getDashboardTextFormatter().getCannotImportMetricInvalidTypeMessage(
          TextUtil.getDashboardTextFormatter().getEventMetricLabel()),
          chart.canImportMetric(new EventMetricInstanceDescriptorImpl("AdminServer", "C", "m", "()V", "s")));
        assertTrue(chart.importData(new ChartSelection(other, null)));
        return null;
      }
    });

    assertEquals(3, chart.getGraphs().size());
  }

  @Test
  public void moveMenuPutsTheChartRightOfTheOtherAndDropsItsEmptyRow() throws Exception {
    View view = shownView("move");
    final WLDFChart target = dropNewChart(view, "HeapFreeCurrent");
    final WLDFChart moved = dropNewChart(view, "HeapSizeCurrent");
    onEdt(new Callable() {
      public Object call() throws Exception {
        new ChartMoveActionListener(moved, ChartMoveActionListener.RIGHT)
          .actionPerformed(new ActionEvent(new ChartMenuItem(panel, target), 0, null));
        return null;
      }
    });

    ChartRow row = column(view).getFirstRow();
    assertSame(row, target.getChartRow());
    assertSame(moved, row.getNextChart(target));
    assertNull(row.getNextRow());
  }

  /** The Delete key typed on the chart that has the focus deletes the selected graph, then the chart. */
  @Test
  public void deleteKeyDeletesTheSelectedGraphThenTheChart() throws Exception {
    final View view = shownView("delete");
    final WLDFChart chart = dropNewChart(view, "HeapFreeCurrent");
    onEdt(new Callable() {
      public Object call() throws Exception {
        assertTrue(chart.importData(metric("HeapSizeCurrent")));
        panel.select((WLDFGraph) chart.getGraphs().get(0));
        type(chart, (char) KeyEvent.VK_DELETE);
        assertEquals(1, chart.getGraphs().size());

        panel.select(chart);
        type(chart, (char) KeyEvent.VK_DELETE);
        return null;
      }
    });

    assertNull(view.getFirstChart());
  }

  /**
   * A chart dropped into a running view registers its metric once; deleted, it leaves the metric
   * no longer collected.
   */
  @Test
  public void chartDroppedIntoARunningViewAndDeletedIsNoLongerCollected() throws Exception {
    final View view = shownView("running");
    final AtomicInteger registrations = new AtomicInteger();
    final AtomicInteger collectionStarts = new AtomicInteger();
    DataCollector.addDataCollectorRegistrationListener(new DataCollectorRegistrationListener() {
        public void registeredMetricInfo(String sessionId, MetricInfo metricInfo, int samplePeriod) {
          if (metricInfo.toString().endsWith("/HeapSizeMax")) {
            registrations.incrementAndGet();
            collectionStarts.incrementAndGet();
          }
        }

        public void unregisteredMetricInfo(String sessionId, MetricInfo metricInfo, int samplePeriod) {
          if (metricInfo.toString().endsWith("/HeapSizeMax"))
            registrations.decrementAndGet();
        }
      });
    onEdt(new Callable() {
      public Object call() throws Exception {
        view.startView();
        return null;
      }
    });
    final WLDFChart chart = dropNewChart(view, "HeapSizeMax");
    assertEquals(1, registrations.get());
    assertEquals(1, collectionStarts.get());
    onEdt(new Callable() {
      public Object call() throws Exception {
        chart.delete();
        return null;
      }
    });
    assertEquals(0, registrations.get());
  }

  /** A copy pasted with nothing selected is laid out at once, under a name of its own. */
  @Test
  public void copiedChartPastesAsAShownChartWithAFreeName() throws Exception {
    View view = shownView("paste");
    final WLDFChart chart = dropNewChart(view, "HeapFreeCurrent");
    onEdt(new Callable() {
      public Object call() throws Exception {
        panel.select(chart);
        panel.copy();
        panel.deselectAll();
        panel.pasteNew();
        return null;
      }
    });

    WLDFChart copy = view.getFirstChart();
    assertEquals(2, view.getChartSet().size());
    assertFalse(copy == chart);
    assertFalse(chart.getName().equals(copy.getName()));
    assertEquals(1, copy.getGraphs().size());
    assertTrue(copy.getHeight() > 0);
  }

  /**
   * A gauge minimum over the maximum is refused; a new sample interval, applied, moves the
   * running chart's registration with the server's collector to it.
   */
  @Test
  public void propertySheetRefusesMinimumOverMaximumAndReregistersTheInterval() throws Exception {
    final View view = shownView("properties");
    final WLDFChart chart = dropNewChart(view, "Uptime");
    final int[] unregisteredPeriod = new int[1];
    DataCollector.addDataCollectorRegistrationListener(new DataCollectorRegistrationListener() {
        public void registeredMetricInfo(String sessionId, MetricInfo metricInfo, int samplePeriod) {
        }

        public void unregisteredMetricInfo(String sessionId, MetricInfo metricInfo, int samplePeriod) {
          if (metricInfo.toString().endsWith("/Uptime"))
            unregisteredPeriod[0] = samplePeriod;
        }
      });
    onEdt(new Callable() {
      public Object call() throws Exception {
        view.startView();
        ChartPropPanel sheet = new ChartPropPanel(panel, panel.propertyPanel);
        sheet.setObject(chart);
        sheet.gaugeScaleMinField.setText("200");
        assertNotNull(sheet.gaugeScaleMinField.isValueValid());
        sheet.discardChanges();
        assertNull(sheet.gaugeScaleMinField.isValueValid());

        sheet.sampleIntervalField.slider.setValue(20);
        assertTrue(sheet.applyChanges());
        view.stopView();
        return null;
      }
    });

    assertEquals(20, chart.getSampleInterval());
    // the collector drops the metric with the last period it was registered at
    assertEquals(20, unregisteredPeriod[0]);
  }

  @Test
  public void shiftArrowsMoveTheSelectionAndEscapeClearsIt() throws Exception {
    View view = shownView("focus");
    final WLDFChart second = dropNewChart(view, "HeapFreeCurrent");
    final WLDFChart first = dropNewChart(view, "HeapSizeCurrent");
    onEdt(new Callable() {
      public Object call() throws Exception {
        panel.select(first);
        first.dispatchEvent(new KeyEvent(first, KeyEvent.KEY_PRESSED, 0, InputEvent.SHIFT_DOWN_MASK,
                                         KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED));
        return null;
      }
    });
    for (int i = 0; i < 50 && panel.getSelectedItem() != second; i++)
      Thread.sleep(100);
    assertSame(second, panel.getSelectedItem());

    onEdt(new Callable() {
      public Object call() throws Exception {
        type(second, (char) KeyEvent.VK_ESCAPE);
        return null;
      }
    });
    assertNull(panel.getSelectedItem());
  }
}
