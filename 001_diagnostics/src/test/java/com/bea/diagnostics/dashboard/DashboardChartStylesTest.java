package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.diagnostics.chart.ChartComponentProvider;
import com.bea.diagnostics.chart.CircularGaugeComponent;
import com.bea.diagnostics.chart.DiagnosticChartComponent;
import com.bea.diagnostics.chart.LinearGaugeComponent;
import com.bea.diagnostics.chart.TimeSeriesComponent;
import com.bea.diagnostics.chart.UnsupportedChartStyleException;
import com.bea.diagnostics.chart.jclass.JCChartComponentProviderImpl;
import com.bea.diagnostics.dashboard.preference.ChartPrefBean;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The dashboard's chart styles, through charts made from preferences in a dashboard panel
 * logged into the console stand-in (on a free loopback port): each style gets its kind of
 * component, other styles are refused, and the chart properties refuse a gauge threshold above
 * the scale. Needs a display (run under xvfb-run).
 */
public class DashboardChartStylesTest extends ConsoleStandInSupport
{
  private static final String[] TIME_SERIES_STYLES = {
    "AREA", "AREA_RADAR", "BAR", "PLOT", "SCATTER_PLOT", "STACKING_AREA", "STACKING_BAR"
  };

  private static ChartPanel panel;
  private static View view;

  @BeforeClass
  public static void startDashboard() throws Exception {
    panel = chartPanel();
    view = customView("styles");
  }

  private static WLDFChart chart(String style) throws Exception {
    ChartPrefBean pref = new ChartPrefBean();
    pref.setName(style);
    pref.setChartStyle(style);
    pref.setGaugeScaleMin(0);
    pref.setGaugeScaleMax(100);
    return WLDFChartFactory.createChart(panel, view, pref);
  }

  @Test
  public void eachStyleGetsItsKindOfComponent() throws Exception {
    for (int i = 0; i < TIME_SERIES_STYLES.length; i++) {
      DiagnosticChartComponent component = chart(TIME_SERIES_STYLES[i]).getChartComponent();
      assertTrue(TIME_SERIES_STYLES[i], component instanceof TimeSeriesComponent);
      assertEquals(TIME_SERIES_STYLES[i], component.getPlotType());
    }
    assertTrue(chart("RADIAL_GAUGE").getChartComponent() instanceof CircularGaugeComponent);
    assertTrue(chart("LINEAR_GAUGE").getChartComponent() instanceof LinearGaugeComponent);
  }

  @Test
  public void styleOutsideTheDashboardListIsRefused() throws Exception {
    WLDFChart chart = chart("PLOT");
    ChartComponentProvider provider = chart.getChartComponentProvider();
    assertNull(provider.getChartStyle("HI_LO_OPEN_CLOSE_CHART"));
    try {
      provider.changeChartComponent(chart.getChartComponent(),
          new JCChartComponentProviderImpl.JCChartComponentStyle("HI_LO_OPEN_CLOSE_CHART", "HLOC"));
      fail("a style the dashboard does not list was accepted");
    } catch (UnsupportedChartStyleException expected) {
    }
  }

  /** The scale runs from 0 to 100; a threshold at the maximum is allowed, above it is not. */
  @Test
  public void thresholdAboveTheScaleMaximumIsRefused() throws Exception {
    panel.getViewPanel().setView(view, panel.viewBrowser);
    ChartPropPanel properties = new ChartPropPanel(panel, panel.propertyPanel);
    properties.setObject(chart("RADIAL_GAUGE"));

    properties.gaugeThresholdField.setText("100");
    assertNull(properties.gaugeThresholdField.isValueValid());
    properties.gaugeThresholdField.setText("100.5");
    assertNotNull(properties.gaugeThresholdField.isValueValid());
  }
}
