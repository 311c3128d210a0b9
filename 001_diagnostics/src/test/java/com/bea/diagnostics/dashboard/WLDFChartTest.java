/*
 * Builds charts with WLDFChartFactory from one fixed ChartPrefBean, changing only the style name,
 * inside a chart panel and custom view that are created once and shared by every test. The tests
 * check that a chart gives back the preference it was made from and that a gauge style swaps the
 * chart's component while keeping the gauge scale. They also check that the zoom actions resize
 * the viewport by the panel's zoom percentage and that each style gets its own kind of component.
 * The rest cover how the property panel's style list renders its cells, that the provider refuses
 * an unlisted style, and how the gauge threshold field validates against the scale maximum.
 */
package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.diagnostics.chart.ChartComponentProvider;
import com.bea.diagnostics.chart.CircularGaugeComponent;
import com.bea.diagnostics.chart.DiagnosticChartComponent;
import com.bea.diagnostics.chart.GaugeComponent;
import com.bea.diagnostics.chart.LinearGaugeComponent;
import com.bea.diagnostics.chart.TimeSeriesComponent;
import com.bea.diagnostics.chart.UnsupportedChartStyleException;
import com.bea.diagnostics.chart.jclass.JCChartComponentProviderImpl;
import com.bea.diagnostics.dashboard.preference.ChartPrefBean;
import com.bea.diagnostics.dashboard.preference.ThresholdPrefBean;
import com.bea.diagnostics.util.TextUtil;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Charts made from saved preferences, in a dashboard panel logged into the console stand-in (on
 * a free loopback port): what they save, their styles (each gets its kind of component, other
 * styles are refused), their gauge threshold and zoom. Needs a display (run under xvfb-run).
 */
public class WLDFChartTest extends ConsoleStandInSupport
{
  /**
   * Styles expected to give a TimeSeriesComponent whose plot type is the style name itself; the
   * two gauge styles are checked apart.
   */
  private static final String[] TIME_SERIES_STYLES = {
    "AREA", "AREA_RADAR", "BAR", "PLOT", "SCATTER_PLOT", "STACKING_AREA", "STACKING_BAR"
  };

  /**
   * Set once in startDashboard and never replaced, so charts from every test are made in the same
   * panel and view.
   */
  private static ChartPanel panel;
  private static View view;

  @BeforeClass
  public static void startDashboard() throws Exception {
    // chartPanel() and customView() are inherited from ConsoleStandInSupport.
    panel = chartPanel();
    view = customView("test view");
  }

  /**
   * Every test's chart starts from this bean, so later asserts lean on its numbers: 300000 is the
   * base of the zoom arithmetic, 10 to 90 is the gauge scale the threshold test checks against,
   * and the single orange threshold at 50 is what the round trip must return.
   */
  private static ChartPrefBean pref(String style) {
    ChartPrefBean pref = new ChartPrefBean();
    pref.setId(42);
    pref.setName("Heap");
    pref.setType(ChartPrefBean.METRIC_TYPE);
    pref.setChartStyle(style);
    pref.setSampleInterval(15);
    pref.setBackgroundColor(Color.LIGHT_GRAY);
    pref.setForegroundColor(Color.BLUE);
    pref.setYaxisTitle("bytes");
    pref.setViewportSize(300000);
    pref.setLegendVisible(false);
    pref.setScrollbarVisible(true);
    pref.setGaugeScaleMin(10);
    pref.setGaugeScaleMax(90);
    pref.setGaugeOrientation(WLDFChart.ORIENTATION_VERTICAL);
    ThresholdPrefBean threshold = new ThresholdPrefBean();
    threshold.setValue(50);
    threshold.setColor(Color.ORANGE);
    pref.setThresholds(new ThresholdPrefBean[] { threshold });
    return pref;
  }

  /**
   * Each call makes a new chart, so chart state never carries from one test to the next; only the
   * panel and view are shared.
   */
  private static WLDFChart chart(String style) throws Exception {
    return WLDFChartFactory.createChart(panel, view, pref(style));
  }

  @Test
  public void savedChartGivesBackItsPreference() throws Exception {
    ChartPrefBean saved = pref("BAR");
    ChartPrefBean back = WLDFChartFactory.createChart(panel, view, saved).getPreference();

    assertEquals(saved.getId(), back.getId());
    assertEquals(saved.getName(), back.getName());
    assertEquals(saved.getType(), back.getType());
    assertEquals(saved.getChartStyle(), back.getChartStyle());
    assertEquals(saved.getSampleInterval(), back.getSampleInterval());
    assertEquals(saved.getBackgroundColor(), back.getBackgroundColor());
    assertEquals(saved.getForegroundColor(), back.getForegroundColor());
    assertEquals(saved.getYaxisTitle(), back.getYaxisTitle());
    assertEquals(saved.getViewportSize(), back.getViewportSize());
    assertEquals(saved.isLegendVisible(), back.isLegendVisible());
    assertEquals(saved.isScrollbarVisible(), back.isScrollbarVisible());
    // A delta of 0 makes these double comparisons exact.
    assertEquals(saved.getGaugeScaleMin(), back.getGaugeScaleMin(), 0);
    assertEquals(saved.getGaugeScaleMax(), back.getGaugeScaleMax(), 0);
    assertEquals(saved.getGaugeOrientation(), back.getGaugeOrientation());
    assertEquals(1, back.getThresholds().length);
    assertEquals(50, back.getThresholds()[0].getValue(), 0);
    assertEquals(Color.ORANGE, back.getThresholds()[0].getColor());
    // The bean was given no graphs, and the chart gives back an empty array rather than null.
    assertEquals(0, back.getGraphs().length);
  }

  /** The new gauge takes the scale the chart kept while it was a time series chart. */
  @Test
  public void gaugeStyleReplacesTheTimeSeriesComponent() throws Exception {
    WLDFChart chart = chart("PLOT");
    DiagnosticChartComponent timeSeries = chart.getChartComponent();
    assertTrue(timeSeries.isTimeSeriesComponent());

    // The style object is looked up by name through the chart's own provider, as the property
    // panel's list would supply it.
    chart.setChartStyle(chart.getChartComponentProvider().getChartStyle("RADIAL_GAUGE"));

    assertNotSame(timeSeries, chart.getChartComponent());
    assertTrue(chart.getChartComponent().isGaugeComponent());
    assertFalse(chart.getChartComponent().isTimeSeriesComponent());
    GaugeComponent gauge = chart.getChartComponent().getGaugeComponent();
    // 10 and 90 come from pref(); finding them on a component created only now shows the scale
    // passed through the style change.
    assertEquals(10, gauge.getScaleMin(), 0);
    assertEquals(90, gauge.getScaleMax(), 0);
  }

  /** Each zoom step takes the zoom percentage of the shown range off, or adds it on. */
  @Test
  public void zoomChangesTheViewportAndResetRestoresIt() throws Exception {
    WLSTimeSeriesChart chart = (WLSTimeSeriesChart) chart("PLOT");
    chart.refreshChart();
    // Turns the panel's percentage into a fraction; for example 10 becomes 0.1.
    double percent = panel.getZoomPercentage() / 100.0;

    chart.getActionMap().get("zoomIn").actionPerformed(null);
    // With 10 percent, 300000 * (1 - 0.1) = 270000; the delta of 2 allows for rounding in the
    // chart.
    double zoomedIn = 300000 * (1 - percent);
    assertEquals(zoomedIn, chart.getViewportSize(), 2);
    // Zooming takes the chart out of live mode.
    assertTrue(chart.isHistoricalMode());

    chart.getActionMap().get("zoomOut").actionPerformed(null);
    // Zoom out scales the current size, not the first one: with 10 percent, 270000 * 1.1 = 297000,
    // which is not back at 300000, so a reset is needed for that.
    assertEquals(zoomedIn * (1 + percent), chart.getViewportSize(), 2);

    chart.zoomReset();
    // After reset the viewport is exactly the preference's size again, with no tolerance.
    assertEquals(300000, chart.getViewportSize());
  }

  @Test
  public void eachStyleGetsItsKindOfComponent() throws Exception {
    for (int i = 0; i < TIME_SERIES_STYLES.length; i++) {
      DiagnosticChartComponent component = chart(TIME_SERIES_STYLES[i]).getChartComponent();
      assertTrue(TIME_SERIES_STYLES[i], component instanceof TimeSeriesComponent);
      assertEquals(TIME_SERIES_STYLES[i], component.getPlotType());
    }
    WLDFChart gauge = chart("RADIAL_GAUGE");
    assertTrue(gauge.getChartComponent() instanceof CircularGaugeComponent);
    assertTrue(chart("LINEAR_GAUGE").getChartComponent() instanceof LinearGaugeComponent);

    // a gauge has no scrollbar: its scroll keys do nothing
    int[] scrollKeys = { KeyEvent.VK_LEFT, KeyEvent.VK_PAGE_DOWN };
    // For each Alt+key stroke, the gauge's binding for the focused-ancestor condition is looked
    // up. SwingUtilities.notifyAction returns false when there is no action or the action is
    // disabled, so false means the key does nothing on a gauge.
    for (int i = 0; i < scrollKeys.length; i++) {
      KeyStroke stroke = KeyStroke.getKeyStroke(scrollKeys[i], InputEvent.ALT_DOWN_MASK);
      Object key = gauge.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(stroke);
      KeyEvent press = new KeyEvent(gauge, KeyEvent.KEY_PRESSED, 0, InputEvent.ALT_DOWN_MASK,
                                    scrollKeys[i], KeyEvent.CHAR_UNDEFINED);
      assertFalse(SwingUtilities.notifyAction(gauge.getActionMap().get(key), stroke, press, gauge,
                                              InputEvent.ALT_DOWN_MASK));
    }
  }

  /** A cell of the style list shows its own item; rendering one leaves the list's own tip. */
  @Test
  public void styleListCellsShowTheirOwnItem() throws Exception {
    panel.getViewPanel().setView(view, panel.viewBrowser);
    ChartPropPanel properties = new ChartPropPanel(panel, panel.propertyPanel);
    properties.setObject(chart("PLOT"));
    WLDFBoundComboBox styles = properties.styleSelectList;
    String tip = TextUtil.getDashboardTextFormatter().getChartStyleTooltip();
    JList list = new JList();
    // Renders the first item into a fresh JList, unselected and without focus, as the popup list
    // would.
    JLabel cell = (JLabel) styles.getRenderer().getListCellRendererComponent(list, styles.getItemAt(0), 0, false, false);
    // "" + value turns the item's value into the text the cell is expected to show.
    assertEquals("" + ((WLDFBoundComboBox.ItemData) styles.getItemAt(0)).getValue(), cell.getText());
    // After rendering, the combo box's own tooltip and accessible name still carry the style
    // tooltip text.
    assertTrue(styles.getToolTipText(), styles.getToolTipText().indexOf(tip) >= 0);
    assertTrue(styles.getDisplayName(), styles.getDisplayName().endsWith(" - " + tip));

    // with no selection, the closed list shows no item
    cell = (JLabel) styles.getRenderer().getListCellRendererComponent(list, null, -1, false, false);
    assertEquals("", cell.getText());
  }

  @Test
  public void styleOutsideTheDashboardListIsRefused() throws Exception {
    WLDFChart chart = chart("PLOT");
    ChartComponentProvider provider = chart.getChartComponentProvider();
    // The provider answers null for a style name it does not list.
    assertNull(provider.getChartStyle("HI_LO_OPEN_CLOSE_CHART"));
    try {
      // The style object is built directly, skipping getChartStyle, so only changeChartComponent
      // itself is left to refuse it.
      provider.changeChartComponent(chart.getChartComponent(),
          new JCChartComponentProviderImpl.JCChartComponentStyle("HI_LO_OPEN_CLOSE_CHART", "HLOC"));
      fail("a style the dashboard does not list was accepted");
    } catch (UnsupportedChartStyleException expected) {
    }
  }

  /** The scale runs from 10 to 90; a threshold at the maximum is allowed, above it is not. */
  @Test
  public void thresholdAboveTheScaleMaximumIsRefused() throws Exception {
    panel.getViewPanel().setView(view, panel.viewBrowser);
    ChartPropPanel properties = new ChartPropPanel(panel, panel.propertyPanel);
    properties.setObject(chart("RADIAL_GAUGE"));

    // isValueValid returns null for a valid entry and a message otherwise; 90 equals the gauge
    // maximum from pref().
    properties.gaugeThresholdField.setText("90");
    assertNull(properties.gaugeThresholdField.isValueValid());
    // 90.5 is just above the maximum of 90.
    properties.gaugeThresholdField.setText("90.5");
    assertNotNull(properties.gaugeThresholdField.isValueValid());
  }
}
