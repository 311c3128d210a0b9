package com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser;

import com.bea.diagnostics.dashboard.IconUtils;
import com.bea.diagnostics.util.TextUtil;

import javax.swing.Icon;

/**
 * Provider for platform types. Display names keep the text after the last dot. lastIndexOf returns
 * -1 when there is none, so the substring starts at 0 and keeps the whole name.
 */
public class MetricBrowserPluginPlatformTypes extends MetricBrowserPluginProvider {
	private static final Icon PLATFORM_ICON	 = IconUtils.readIcon("platform.gif");
	
  /**
   * Returns the name of this plugin.
   */
  public String getPluginName() {
    return TextUtil.getDashboardTextFormatter().getMetricBrowserPluginPlatformTypes();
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
    // "sun." requires the dot but "com.sun" does not, so "com.sunx.Foo" also matches. A null type
    // name throws NullPointerException.
    if(typeName.startsWith("sun.") || typeName.startsWith("com.sun")) {
      return 1;
    }
    return 0;
  }

	/**
	 * @return Returns the icon for the plugin.
	 */
	public Icon getPluginIcon() {
		return PLATFORM_ICON;
	}

}
