package com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser;

import com.bea.diagnostics.util.TextUtil;

import javax.swing.Icon;

/**
 * Inherits the WebLogic display-name rules and the Registered attribute filter. Only the plugin
 * name, the type matching and the icon differ.
 */
public class MetricBrowserPluginRFIDTypes extends MetricBrowserPluginWLSTypes {
	private static final Icon RFID_ICON	 = null;
	
  /**
   * Returns the name of this plugin.
   */
  public String getPluginName() {
    return TextUtil.getDashboardTextFormatter().getMetricBrowserPluginRFIDTypes();
  }

  /**
   * @see com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginProvider#isValidType(java.lang.String)
   */

  public int isValidType(String typeName) {
    // Returns 1 on a match and 0 otherwise, never the partial -1 the parent can return.
    if(typeName.startsWith("com.bea.rfid")) {
      return 1;
    }
    return 0;
  }

	/**
	 * @return Returns the icon for the plugin.
	 */
	public Icon getPluginIcon() {
		return RFID_ICON;
	}

}
