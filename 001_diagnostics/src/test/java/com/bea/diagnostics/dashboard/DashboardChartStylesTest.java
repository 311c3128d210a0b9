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
import com.bea.diagnostics.dashboard.preference.ViewPrefBean;
import com.bea.diagnostics.login.ConsoleLogin;
import com.bea.diagnostics.server.servlet.PreferencesServlet;

import java.io.File;
import java.lang.reflect.Field;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.console.standin.ConsoleStandIn;

/**
 * The dashboard's chart styles, through charts made from preferences in a dashboard panel
 * logged into the console stand-in (on a free loopback port): each style gets its kind of
 * component, other styles are refused, and the chart properties refuse a gauge threshold above
 * the scale. Needs a display (run under xvfb-run).
 */
public class DashboardChartStylesTest
{
  private static final String[] TIME_SERIES_STYLES = {
    "AREA", "AREA_RADAR", "BAR", "PLOT", "SCATTER_PLOT", "STACKING_AREA", "STACKING_BAR"
  };

  private static Server console;
  private static ChartPanel panel;
  private static View view;

  @BeforeClass
  public static void startDashboard() throws Exception {
    File prefsDir = File.createTempFile("prefs", "");
    prefsDir.delete();
    System.setProperty(PreferencesServlet.DIR_PROPERTY, prefsDir.getPath());
    System.setProperty("console.port", "0");
    console = ConsoleStandIn.start();

    // ConsoleLogin holds one session per JVM; clear one left by another test to log in afresh
    for (String name : new String[] { "codeBase", "cookie" }) {
      Field field = ConsoleLogin.class.getDeclaredField(name);
      field.setAccessible(true);
      field.set(null, null);
    }
    ConsoleLogin.initialize("http://127.0.0.1:" + ConsoleStandIn.getPort(console) + "/console",
                            System.getProperty("console.user", "weblogic"),
                            System.getProperty("console.password", "welcome1"));
    panel = new ChartPanel(false);
    ViewPrefBean viewPref = new ViewPrefBean();
    viewPref.setName("styles");
    view = new CustomView(panel, viewPref);
  }

  @AfterClass
  public static void stopConsole() throws Exception {
    console.stop();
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
