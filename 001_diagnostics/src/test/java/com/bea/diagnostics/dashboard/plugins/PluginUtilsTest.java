/*
 * Checks that PluginUtils.getPlugins gives back each plugin kind in a fixed registry order, in an
 * array typed to that kind. It then runs the metric browser's claim rule over the metric type
 * plugins to see which plugin owns each of several MBean type names. claimant walks the same array
 * that getPlugins returns, so its answers depend on that order.
 */
package com.bea.diagnostics.dashboard.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bea.diagnostics.dashboard.EventsPanel;
import com.bea.diagnostics.dashboard.MetricPanel;
import com.bea.diagnostics.dashboard.plugins.browsers.BrowserPluginProvider;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginCustomTypes;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginJMXTypes;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginPlatformTypes;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginProvider;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginRFIDTypes;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginWLSTypes;
import com.bea.diagnostics.dashboard.plugins.data.DiagnosticDataServerPlugin;

import org.junit.Test;

public class PluginUtilsTest
{
  /** Each kind comes back in registry order, as an array of that kind (callers cast it). */
  @Test
  public void returnsEachKindInOrderAsArrayOfThatKind() {
    // The cast works only if the array's runtime component type is the kind asked for, not Object.
    BrowserPluginProvider[] tabs = (BrowserPluginProvider[]) PluginUtils.getPlugins(BrowserPluginProvider.class);
    assertEquals(2, tabs.length);
    assertSame(MetricPanel.class, tabs[0].getClass());
    assertSame(EventsPanel.class, tabs[1].getClass());

    // The expected registry order; the custom types plugin comes last, so it sees only the types
    // no earlier plugin answered.
    Class[] types = { MetricBrowserPluginWLSTypes.class, MetricBrowserPluginRFIDTypes.class, MetricBrowserPluginJMXTypes.class,
                      MetricBrowserPluginPlatformTypes.class, MetricBrowserPluginCustomTypes.class };
    MetricBrowserPluginProvider[] typePlugins =
        (MetricBrowserPluginProvider[]) PluginUtils.getPlugins(MetricBrowserPluginProvider.class);
    assertEquals(types.length, typePlugins.length);
    for (int i = 0; i < types.length; i++)
      assertSame(types[i], typePlugins[i].getClass());

    assertEquals(1, ((DiagnosticDataServerPlugin[]) PluginUtils.getPlugins(DiagnosticDataServerPlugin.class)).length);
  }

  /** The metric browser's rule: the first plugin answering > 0 claims the type, < 0 hides it. */
  private static Class claimant(String typeName) {
    MetricBrowserPluginProvider[] plugins =
        (MetricBrowserPluginProvider[]) PluginUtils.getPlugins(MetricBrowserPluginProvider.class);
    for (int i = 0; i < plugins.length; i++) {
      // A positive answer claims the type, a negative one hides it, and zero passes it on to the
      // next plugin.
      int indicator = plugins[i].isValidType(typeName);
      if (indicator > 0)
        return plugins[i].getClass();
      // Stopping here means no later plugin, the custom one included, is asked, and the type gets
      // no claimant.
      if (indicator < 0)
        break;
    }
    return null;
  }

  @Test
  public void typePluginsClaimTheirTypesAndCustomTheRest() {
    assertSame(MetricBrowserPluginWLSTypes.class, claimant("weblogic.management.runtime.JVMRuntimeMBean"));
    // Some plugin answers negative before any answers positive, so this type ends with no
    // claimant.
    assertNull(claimant("weblogic.management.mbeanservers.runtime.RuntimeServiceMBean"));
    assertSame(MetricBrowserPluginRFIDTypes.class, claimant("com.bea.rfid.ReaderRuntimeMBean"));
    assertSame(MetricBrowserPluginJMXTypes.class, claimant("javax.management.MBeanServerDelegateMBean"));
    assertSame(MetricBrowserPluginPlatformTypes.class, claimant("com.sun.management.HotSpotDiagnosticMXBean"));
    // No earlier plugin claims this java.lang.management type, so it falls through to the custom
    // types plugin.
    assertSame(MetricBrowserPluginCustomTypes.class, claimant("java.lang.management.MemoryMXBean"));
  }
}
