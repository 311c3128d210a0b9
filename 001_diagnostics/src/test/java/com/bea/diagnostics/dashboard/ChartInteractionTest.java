package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bea.diagnostics.chart.ChartComponentStyle;
import com.bea.diagnostics.chart.CircularGaugeComponent;
import com.bea.diagnostics.chart.GaugeComponent;
import com.bea.diagnostics.chart.jclass.JCGaugeGraphImpl;
import com.bea.diagnostics.common.MetricData;
import com.bea.diagnostics.common.MetricValue;
import com.bea.diagnostics.dashboard.chart.MetricGraph;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeriesFactory;
import com.klg.jclass.util.legend.JCLegend;
import com.klg.jclass.util.legend.JCLegendItem;

import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.swing.ComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.KeyStroke;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Looking at a running chart of the dashboard (ChartPanel.start against the console stand-in):
 * its styles, gauge settings, graph properties, zoom, history, and the poller's registrations
 * and data behind it. The JVM heap chart of the default view is used, and a one-graph chart added
 * below it for the gauges; each test leaves them live plots. Needs a display (run under xvfb-run).
 */
public class ChartInteractionTest extends ConsoleStandInSupport
{
  private static final String THREAD_POOL = "com.bea:ServerRuntime=AdminServer,Name=ThreadPoolRuntime,"
    + "Location=AdminServer,Type=ThreadPoolRuntime";
  private static final String JVM = "com.bea:ServerRuntime=AdminServer,Name=AdminServer,"
    + "Location=AdminServer,Type=JVMRuntime";

  private static ChartPanel panel;
  /** The view's heap chart (two graphs), and a chart of one graph added below it for gauges. */
  private static WLSTimeSeriesChart chart, gaugeChart;

  @BeforeClass
  public static void startChart() throws Exception {
    panel = ChartPanel.start(programArgs());
    final View view = panel.getCurrentView();
    final WLSDiagnosticDataSeries heapSize = WLSDiagnosticDataSeriesFactory.createSeries(
      panel.getMetricRegistry().findOrCreateReferencedInstanceMetricByName("AdminServer",
        "weblogic.management.runtime.JVMRuntimeMBean", "HeapSizeCurrent", JVM));
    onEdt(new Callable() {
      public Object call() {
        panel.getViewPanel().getViewPane(view).importChart("Heap", view,
          new WLSDiagnosticDataSeries[] { heapSize }, true);
        view.startView();
        return null;
      }
    });
    chart = (WLSTimeSeriesChart) view.getFirstChart();
    gaugeChart = (WLSTimeSeriesChart) view.getLastChart();
    awaitNewValue(series(0));
  }

  private static WLSDiagnosticDataSeries series(int index) {
    return (WLSDiagnosticDataSeries) chart.getRawMetrics().get(index);
  }

  /** Waits up to three poll intervals for the series' next value. */
  private static MetricValue awaitNewValue(WLSDiagnosticDataSeries series) throws Exception {
    MetricValue last = series.getLastValue();
    long deadline = System.currentTimeMillis() + 3 * DiagnosticDataPoller.getPollingInterval();
    while (System.currentTimeMillis() < deadline) {
      MetricValue value = series.getLastValue();
      if ((value != null) && ((last == null) || (value.getTimestamp() > last.getTimestamp())))
        return value;
      Thread.sleep(200);
    }
    throw new AssertionError("no new value for " + series.getSeriesName());
  }

  /** Waits up to three poll intervals for the condition to hold. */
  private static void await(String what, Callable condition) throws Exception {
    long deadline = System.currentTimeMillis() + 3 * DiagnosticDataPoller.getPollingInterval();
    while (!Boolean.TRUE.equals(condition.call())) {
      if (System.currentTimeMillis() > deadline)
        throw new AssertionError(what);
      Thread.sleep(200);
    }
  }

  /** Picks the style in the Style list of the chart's property sheet and applies it. */
  private static void pickStyle(final String style) throws Exception {
    onEdt(new Callable() {
      public Object call() throws Exception {
        ChartPropPanel sheet = new ChartPropPanel(panel, panel.propertyPanel);
        sheet.setObject(gaugeChart);
        ComboBoxModel items = sheet.styleSelectList.getModel();
        for (int i = 0; i < items.getSize(); i++) {
          Object item = items.getElementAt(i);
          if (style.equals(((ChartComponentStyle) ((BoundComboBoxItemAdaptor) item).getValue()).getStyleName()))
            sheet.styleSelectList.setSelectedItem(item);
        }
        sheet.applyChanges();
        return null;
      }
    });
  }

  /** Runs the chart action bound to Alt and the key, as the key press does. */
  private static void altKey(final WLDFChart target, int keyCode) throws Exception {
    final Object key = target.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
      .get(KeyStroke.getKeyStroke(keyCode, InputEvent.ALT_DOWN_MASK));
    onEdt(new Callable() {
      public Object call() {
        target.getActionMap().get(key).actionPerformed(new ActionEvent(target, 0, null));
        return null;
      }
    });
  }

  /** What the server collects for this session now. */
  private static Map serverValues() throws Exception {
    return panel.getDiagnosticDataServerPlugin().getDataPollerService().fetchMetricValues();
  }

  /** A style change swaps the chart's component; the server keeps collecting its metric. */
  @Test
  public void styleChangeOfARunningChartKeepsItsMetricPolled() throws Exception {
    pickStyle("RADIAL_GAUGE");
    try {
      assertTrue(gaugeChart.getChartComponent() instanceof CircularGaugeComponent);
      awaitNewValue((WLSDiagnosticDataSeries) gaugeChart.getRawMetrics().get(0));
    } finally {
      pickStyle("PLOT");
    }
  }

  /** Alt+A scales the gauge from its next value; a threshold below it highlights the range. */
  @Test
  public void gaugeAutoScaleAndThreshold() throws Exception {
    pickStyle("LINEAR_GAUGE");
    try {
      final GaugeComponent gauge = gaugeChart.getChartComponent().getGaugeComponent();
      onEdt(new Callable() {
        public Object call() {
          gaugeChart.setGaugeScaleMaxAsString("1");
          gaugeChart.setGaugeThresholdAsString("1000");
          gaugeChart.setHiLiteColor(Color.ORANGE);
          return null;
        }
      });
      assertFalse(gauge.isAutoScaleEnabled());

      altKey(gaugeChart, KeyEvent.VK_A);
      assertTrue(gauge.isAutoScaleEnabled());
      await("auto scale", new Callable() {
        public Object call() {
          return Boolean.valueOf(!gauge.isAutoScaleEnabled());
        }
      });
      // 50% to 150% of the value shown
      assertEquals(3, gauge.getScaleMax() / gauge.getScaleMin(), 1e-9);
      WLSDiagnosticDataSeries shown = (WLSDiagnosticDataSeries) gaugeChart.getRawMetrics().get(0);
      assertEquals(shown.getLastValue().getDoubleValue(), gauge.getScaleMin() * 2, gauge.getScaleMin());

      final JCGaugeGraphImpl graph = (JCGaugeGraphImpl) gaugeChart.getGraphs().get(0);
      await("threshold colour", new Callable() {
        public Object call() {
          return Boolean.valueOf(Color.ORANGE.equals(
            graph.getGaugeComponentNeedle().getHighlightRange().getForeground()));
        }
      });
    } finally {
      pickStyle("PLOT");
    }
  }

  /** The graph property sheet renames, rescales and recolours the graph and its legend entry. */
  @Test
  public void graphPropertiesApply() throws Exception {
    final WLDFGraph graph = (WLDFGraph) chart.getGraphs().get(1);
    onEdt(new Callable() {
      public Object call() throws Exception {
        GraphPropPanel sheet = new GraphPropPanel(panel, panel.propertyPanel);
        sheet.setObject(graph);
        sheet.nameField.setText("Free heap");
        sheet.graphYScaleSelectList.setSelectedItem("0.001");
        sheet.lineColorChooser.setColor(Color.MAGENTA);
        sheet.applyChanges();
        return null;
      }
    });
    try {
      assertEquals("Free heap", graph.getName());
      assertEquals("Free heap", chart.getPreference().getGraphs()[1].getName());
      assertEquals(Color.MAGENTA, graph.getLineColor());
      assertEquals(series(1).getLastValue().getDoubleValue() * 0.001, series(1).getLastYValue(), 1);
      assertTrue(legendText().indexOf("Free heap") >= 0);
    } finally {
      series(1).setScale(1);
    }
  }

  private static String legendText() {
    StringBuffer text = new StringBuffer();
    JCLegend legend = (JCLegend) chart.getChartComponent().getLegendComponent();
    for (Iterator groups = legend.getLegendItems().iterator(); groups.hasNext();)
      for (Iterator items = ((List) groups.next()).iterator(); items.hasNext();)
        text.append(((JCLegendItem) items.next()).contents).append('\n');
    return text.toString();
  }

  /** Dragging a rectangle over the plot zooms into its interval; Alt+V goes back to live data. */
  @Test
  public void dragRectangleZoomsAndAltVGoesLive() throws Exception {
    int before = chart.getViewportSize();
    JComponent plot = chart.getChartComponent().getComponent();
    Point at = plot.getLocationOnScreen();
    Robot robot = new Robot();
    robot.setAutoDelay(50);
    robot.mouseMove(at.x + plot.getWidth() / 4, at.y + plot.getHeight() / 3);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    robot.mouseMove(at.x + plot.getWidth() / 3, at.y + plot.getHeight() / 2);
    robot.mouseMove(at.x + plot.getWidth() / 2, at.y + plot.getHeight() / 2);
    robot.waitForIdle();
    // the chart paints the rectangle being dragged
    final JComponent painted = plot;
    onEdt(new Callable() {
      public Object call() {
        painted.paint(new BufferedImage(painted.getWidth(), painted.getHeight(),
                                        BufferedImage.TYPE_INT_RGB).getGraphics());
        return null;
      }
    });
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    robot.waitForIdle();

    assertTrue(chart.isZoomMode());
    assertTrue(chart.isHistoricalMode());
    assertTrue(chart.getViewportSize() < before);

    altKey(chart, KeyEvent.VK_V);
    chart.zoomReset();
    assertFalse(chart.isHistoricalMode());
    assertEquals(before, chart.getViewportSize());
  }

  /** A zoom must leave more than one sample interval and at most three hours shown. */
  @Test
  public void zoomBeyondItsLimitsIsRefused() throws Exception {
    final long now = System.currentTimeMillis();
    onEdt(new Callable() {
      public Object call() {
        chart.zoomEvent(now - 3 * 3600000 - 1000, now);
        chart.zoomEvent(now - chart.getSampleIntervalMillis(), now);
        return null;
      }
    });
    assertFalse(chart.isZoomMode());
    assertFalse(chart.isHistoricalMode());
  }

  /**
   * Scrolling back shows the stored values of that interval and pauses the chart; the right end
   * of the scrollbar is live again. The legend toggles with Alt+L; a data point has a tooltip.
   */
  @Test
  public void scrollBackLegendAndTooltip() throws Exception {
    final JScrollBar scrollBar = (JScrollBar) UIUtils.findComponent(chart, WLDFScrollBar.class);
    assertNotNull(scrollBar);
    onEdt(new Callable() {
      public Object call() {
        scrollBar.setValue(scrollBar.getValue() - 30);
        return null;
      }
    });
    try {
      assertTrue(chart.isHistoricalMode());
      assertTrue(chart.isSuspended());
      ChartViewportProperties window = chart.getCurrentViewProperties();
      assertTrue(window.getWindowEndTime() < System.currentTimeMillis() - 25000);
      double[][] shown = chart.getWLDFChartModel().getData(window.getWindowStartTime(),
                                                           window.getWindowEndTime()).getXValues();
      assertTrue(shown[0].length > 0);
    } finally {
      onEdt(new Callable() {
        public Object call() {
          scrollBar.setValue(scrollBar.getMaximum());
          return null;
        }
      });
    }
    assertFalse(chart.isHistoricalMode());

    altKey(chart, KeyEvent.VK_L);
    assertFalse(chart.isLegendVisible());
    altKey(chart, KeyEvent.VK_L);
    assertTrue(chart.isLegendVisible());

    JComponent plot = chart.getChartComponent().getComponent();
    String tip = null;
    for (int x = 0; (tip == null || tip.indexOf("Value") < 0) && x < plot.getWidth(); x += 2)
      for (int y = 0; (tip == null || tip.indexOf("Value") < 0) && y < plot.getHeight(); y += 2)
        tip = plot.getToolTipText(new MouseEvent(plot, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
    assertTrue(tip, tip.indexOf("Value") >= 0);
  }

  /** A graph added to a running chart is registered and polled; deleting it unregisters it. */
  @Test
  public void addedGraphIsPolledUntilDeleted() throws Exception {
    final MetricInstanceDescriptor metric = panel.getMetricRegistry()
      .findOrCreateReferencedInstanceMetricByName("AdminServer",
        "weblogic.management.runtime.ThreadPoolRuntimeMBean", "ExecuteThreadTotalCount", THREAD_POOL);
    final WLSDiagnosticDataSeries added = WLSDiagnosticDataSeriesFactory.createSeries(metric);
    onEdt(new Callable() {
      public Object call() {
        chart.addDataSource(added);
        return null;
      }
    });
    awaitNewValue(added);
    assertTrue(serverValues().containsKey(added.getMetricInfo()));

    onEdt(new Callable() {
      public Object call() {
        chart.deleteGraph((MetricGraph) chart.getGraphs().get(2));
        return null;
      }
    });
    assertFalse(serverValues().containsKey(added.getMetricInfo()));
  }

  /**
   * With the server's cache cut to three values, the history of a series still reaches back
   * past the cache: the rest comes from the server's archive.
   */
  @Test
  public void historicalDataReachesPastTheServerCache() throws Exception {
    DiagnosticDataPoller poller = panel.getDiagnosticDataPoller();
    poller.setServerSideDataSetSize("3");
    try {
      await("server cache cut", new Callable() {
        public Object call() throws Exception {
          MetricData data = (MetricData) serverValues().get(series(1).getMetricInfo());
          return Boolean.valueOf(data.getMetricValues().size() <= 3);
        }
      });
      awaitNewValue(series(1)); // the dashboard's copy of the cache is cut too
      long now = System.currentTimeMillis();
      List cached = ((MetricData) serverValues().get(series(1).getMetricInfo())).getMetricValues();
      long firstCached = ((MetricValue) cached.get(0)).getTimestamp();

      Map history = poller.getHistoricalData(Collections.singletonList(series(1)), now - 300000, now,
                                             chart.getSampleIntervalMillis());
      List values = (List) history.get(series(1).getMetricInfo());
      assertTrue(values.size() > cached.size());
      assertTrue(((MetricValue) values.get(0)).getTimestamp() < firstCached);
    } finally {
      poller.setServerSideDataSetSize("100");
    }
  }
}
