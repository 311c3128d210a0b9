/*
 * Logs in once and calls the dashboard's handlers through the client classes. It checks the metric
 * browser's type and attribute metadata, and the preference store's write, read, delete and
 * rename. It also checks that the data poller page refuses an unknown command and an argument of
 * an unexpected type. dataServer is created once and shared by all tests.
 */
package com.bea.diagnostics.server.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bea.diagnostics.dashboard.ConsoleStandInSupport;
import com.bea.diagnostics.dashboard.plugins.data.MetricBrowserDataService;
import com.bea.diagnostics.dashboard.plugins.data.WLSDataPollerServiceImpl;
import com.bea.diagnostics.dashboard.plugins.data.WLSDiagnosticDataServerPluginImpl;
import com.bea.diagnostics.dashboard.preference.PreferenceUtil;
import com.bea.diagnostics.dashboard.preference.ViewPrefBean;
import com.bea.diagnostics.util.JSPInvoker;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The dashboard's handlers, deployed in the console stand-in on a free loopback port, called
 * through the dashboard's own client code.
 */
public class DashboardHandlersTest extends ConsoleStandInSupport
{
  private static final String JVM = "weblogic.management.runtime.JVMRuntimeMBean";
  /**
   * Preference keys begin with this prefix; a view is written under "view." plus its id, and after
   * a rename it is read back under "view." plus its name.
   */
  private static final String PREF = "com.bea.diagnostics.dashboard.preference.";

  private static WLSDiagnosticDataServerPluginImpl dataServer;

  @BeforeClass
  public static void logIn() throws Exception {
    login();
    dataServer = new WLSDiagnosticDataServerPluginImpl();
  }

  private static String admin() throws Exception {
    return dataServer.getAdminServerName();
  }

  @Test
  public void metadataListsRuntimeTypesAndNumericAttributes() throws Exception {
    MetricBrowserDataService browser = dataServer.getMetricBrowserDataService();
    assertTrue(Arrays.asList(browser.getTypeNames(admin())).contains(JVM));

    String[][] attributes = browser.getAttributes(admin(), JVM);
    boolean found = false;
    // Each attribute row holds the name at 0 and the type at 1; the test looks for HeapSizeCurrent
    // typed long.
    for (int i = 0; i < attributes.length; i++)
      found |= attributes[i][0].equals("HeapSizeCurrent") && attributes[i][1].equals("long");
    assertTrue(found);

    // a boolean and the object names of the server runtime are not metrics a chart can plot
    attributes = browser.getAttributes(admin(), "weblogic.management.runtime.ServerRuntimeMBean");
    // Only one attribute of the server runtime remains after non-numeric ones are left out.
    assertEquals(1, attributes.length);
    assertEquals("OpenSocketsCurrentCount", attributes[0][0]);
  }

  @Test
  public void preferencesAreStoredReadDeletedAndRenamed() throws Exception {
    PreferenceUtil prefs = new PreferenceUtil();
    ViewPrefBean view = new ViewPrefBean();
    view.setId(7);
    view.setName("Before");
    Map written = new HashMap();
    written.put(PREF + "global.ZoomPercentage", "20");
    // The view starts out keyed by its id, 7.
    written.put(PREF + "view.7", view);
    prefs.writePreferences(written);
    assertEquals("20", prefs.readPreferences().get(PREF + "global.ZoomPercentage"));

    prefs.deleteKey(PREF + "global.ZoomPercentage");
    view.setName("After");
    // Renaming takes the old id and the bean carrying the new name; afterwards the id key is gone
    // and the view is stored under "view.After".
    prefs.renameView("7", view);
    Map read = prefs.readPreferences();
    assertNull(read.get(PREF + "global.ZoomPercentage"));
    assertNull(read.get(PREF + "view.7"));
    assertEquals("After", ((ViewPrefBean) read.get(PREF + "view.After")).getName());
  }

  @Test
  public void unknownCommandDoesNotSucceed() throws Exception {
    // The reply's last element carries the status, and its first element must not be null.
    Object[] reply = JSPInvoker.invokeJSP(WLSDataPollerServiceImpl.DATA_POLLER_JSP, new Object[] { "noSuchCommand" });
    assertNotNull(reply[0]);
    assertFalse("Success".equals(reply[reply.length - 1]));

    // a request holding a type that no operation takes is refused before it runs
    reply = JSPInvoker.invokeJSP(WLSDataPollerServiceImpl.DATA_POLLER_JSP, new Object[] { "ping", new BigDecimal("1.5") });
    // The BigDecimal argument makes the whole request fail with a "Failure" status.
    assertEquals("Failure", reply[reply.length - 1]);
  }
}
