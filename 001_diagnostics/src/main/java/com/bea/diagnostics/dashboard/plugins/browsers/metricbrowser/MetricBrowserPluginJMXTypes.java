package com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser;

import com.bea.diagnostics.dashboard.IconUtils;
import com.bea.diagnostics.util.TextUtil;

import javax.swing.Icon;

/**
 * Provider for JMX types. Display names keep only the text after the last dot, so
 * "javax.management.MBeanServerDelegate" becomes "MBeanServerDelegate". A name with no dot is kept
 * whole.
 */
public class MetricBrowserPluginJMXTypes extends MetricBrowserPluginProvider {
	private static final Icon JMX_ICON	 = IconUtils.readIcon("jmx.gif");
	
  /**
   * Returns the name of this plugin.
   */
  public String getPluginName() {
    return TextUtil.getDashboardTextFormatter().getMetricBrowserPluginJMXTypes();
  }

  /**
   * Get display name for specified managed type.
   */
  public String getDisplayNameForType(String typeName) {
    // strip to last class name
    // and that's what's displayed
    return typeName.substring(typeName.lastIndexOf(".") + 1);
  }
  
  /**
   * @see com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginProvider#isValidType(java.lang.String)
   */

  public int isValidType(String typeName) {
    // The prefix has no trailing dot, so any name starting with these sixteen characters matches.
    // Returns 1 on a match and 0 otherwise. A null type name throws NullPointerException.
    if(typeName.startsWith("javax.management")) {
      return 1;
    }
    return 0;
  }

	/**
	 * @return Returns the icon for the plugin.
	 */
	public Icon getPluginIcon() {
		return JMX_ICON;
	}

}
