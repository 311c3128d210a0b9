package com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser;

import com.bea.diagnostics.dashboard.IconUtils;
import com.bea.diagnostics.util.TextUtil;

import javax.swing.Icon;

/**
 * Provider that claims every type name. isValidType never reads its argument, so any name, even
 * null, gets 1 (full match).
 */
public class MetricBrowserPluginCustomTypes extends MetricBrowserPluginProvider {
	private static final Icon CUST_ICON	 = IconUtils.readIcon("cust.gif");
	
  /**
   * Returns the name of this plugin.
   */
  public String getPluginName() {
    return TextUtil.getDashboardTextFormatter().getMetricBrowserPluginCustomTypesName();
  }

  /**
   * @see com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginProvider#isValidType(java.lang.String)
   */

  public int isValidType(String typeName) {
	  // every type is accepted
	  return 1;
  }

	/**
	 * @return Returns the icon for the plugin.
	 */
	public Icon getPluginIcon() {
		return CUST_ICON;
	}

}
