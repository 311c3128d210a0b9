package com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser;

import com.bea.diagnostics.dashboard.IconUtils;
import com.bea.diagnostics.util.TextUtil;

import javax.management.ObjectName;
import javax.swing.Icon;

public class MetricBrowserPluginWLSTypes extends MetricBrowserPluginProvider {
	private static final Icon WLS_ICON	 = IconUtils.readIcon("wls.gif");
	
  /**
   * Returns the name of this plugin.
   */
  public String getPluginName() {
    return TextUtil.getDashboardTextFormatter().getMetricBrowserPluginWLSTypes();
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
   * Get display name for specified managed instance.
   */
  public String getDisplayNameForInstance(String typeName, String objectName) {
    String instanceDescription = null;
    ObjectName objNm = null;
    
    try {
      // A malformed or otherwise unparsable name surfaces as an unchecked RuntimeException
      // wrapping the cause.
      objNm = new ObjectName(objectName);
    } catch (Exception exc) {
      throw new RuntimeException(exc);
    }
    
    // Null when the name has no Name key. For example, "com.bea:Name=myserver,Type=ServerRuntime"
    // gives "myserver".
    return objNm.getKeyProperty("Name");
  }
  
  
  /**
   * @see com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginProvider#isValidType(java.lang.String)
   */

  public int isValidType(String typeName) {
    if(typeName.startsWith("weblogic.")) {
      // Checked inside the "weblogic." branch, so the narrower prefix is caught before the general
      // 1 is returned.
      if (typeName.startsWith("weblogic.management.mbeanservers")){
        // MBean server types are only a partial match
        return -1;
      }
      else{
        return 1;
      }
      
    }
    return 0;
  }

	/**
	 * @return Returns the icon for the plugin.
	 */
	public Icon getPluginIcon() {
		return WLS_ICON;
	}

  /**
   * Exact, case-sensitive match on the attribute name, and a null name throws
   * NullPointerException. Type and description are never consulted.
   */
  public boolean isValidAttribute(String type, String attributeName, String attributeDescription)
  {
  	// the Registered attribute is excluded
  	if(attributeName.equals("Registered"))
  		return false;
  	else 
  		return true;
  }

}
