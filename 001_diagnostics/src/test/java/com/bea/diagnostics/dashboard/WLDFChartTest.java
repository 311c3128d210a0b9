package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.bea.diagnostics.chart.DiagnosticChartComponent;
import com.bea.diagnostics.chart.GaugeComponent;
import com.bea.diagnostics.dashboard.preference.ChartPrefBean;
import com.bea.diagnostics.dashboard.preference.ThresholdPrefBean;

import java.awt.Color;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Charts made from saved preferences, in a dashboard panel logged into the console stand-in (on
 * a free loopback port). Needs a display (run under xvfb-run).
 */
public class WLDFChartTest extends ConsoleStandInSupport
{
  private static ChartPanel panel;
  private static View view;

  @BeforeClass
  public static void startDashboard() throws Exception {
    panel = chartPanel();
    view = customView("test view");
  }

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
    assertEquals(saved.getGaugeScaleMin(), back.getGaugeScaleMin(), 0);
    assertEquals(saved.getGaugeScaleMax(), back.getGaugeScaleMax(), 0);
    assertEquals(saved.getGaugeOrientation(), back.getGaugeOrientation());
    assertEquals(1, back.getThresholds().length);
    assertEquals(50, back.getThresholds()[0].getValue(), 0);
    assertEquals(Color.ORANGE, back.getThresholds()[0].getColor());
    assertEquals(0, back.getGraphs().length);
  }

  /** The new gauge takes the scale the chart kept while it was a time series chart. */
  @Test
  public void gaugeStyleReplacesTheTimeSeriesComponent() throws Exception {
    WLDFChart chart = WLDFChartFactory.createChart(panel, view, pref("PLOT"));
    DiagnosticChartComponent timeSeries = chart.getChartComponent();
    assertTrue(timeSeries.isTimeSeriesComponent());

    chart.setChartStyle(chart.getChartComponentProvider().getChartStyle("RADIAL_GAUGE"));

    assertNotSame(timeSeries, chart.getChartComponent());
    assertTrue(chart.getChartComponent().isGaugeComponent());
    assertFalse(chart.getChartComponent().isTimeSeriesComponent());
    GaugeComponent gauge = chart.getChartComponent().getGaugeComponent();
    assertEquals(10, gauge.getScaleMin(), 0);
    assertEquals(90, gauge.getScaleMax(), 0);
  }

  /** Each zoom step takes the zoom percentage of the shown range off, or adds it on. */
  @Test
  public void zoomChangesTheViewportAndResetRestoresIt() throws Exception {
    WLSTimeSeriesChart chart = (WLSTimeSeriesChart) WLDFChartFactory.createChart(panel, view, pref("PLOT"));
    chart.refreshChart();
    double percent = panel.getZoomPercentage() / 100.0;

    chart.getActionMap().get("zoomIn").actionPerformed(null);
    double zoomedIn = 300000 * (1 - percent);
    assertEquals(zoomedIn, chart.getViewportSize(), 2);
    assertTrue(chart.isHistoricalMode());

    chart.getActionMap().get("zoomOut").actionPerformed(null);
    assertEquals(zoomedIn * (1 + percent), chart.getViewportSize(), 2);

    chart.zoomReset();
    assertEquals(300000, chart.getViewportSize());
  }
}
