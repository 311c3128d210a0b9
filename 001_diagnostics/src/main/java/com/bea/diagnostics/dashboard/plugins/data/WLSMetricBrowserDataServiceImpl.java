/*
 * Each method packs an operation name and its arguments into an Object array and hands it to
 * JSPInvoker.invokeJSP, along with the JSP path from CustomProperties.getMetricBrowserJSP() and
 * the flag true. It then casts element 0 of the returned array to the type the interface promises.
 * The class holds no state, so the five calls are independent and can be made in any order. Any
 * exception from the invocation or the cast reaches the caller through the throws Exception
 * clause.
 */
package com.bea.diagnostics.dashboard.plugins.data;

import com.bea.diagnostics.dashboard.CustomProperties;
import com.bea.diagnostics.util.JSPInvoker;

/**
 * WebLogic implementation of MetricBrowserDataService that queries
 * the metric browser JSP.
 */
public class WLSMetricBrowserDataServiceImpl implements MetricBrowserDataService
{
  /** Constructor */
  public WLSMetricBrowserDataServiceImpl()
  {
  }
  
  /**
   * @see com.bea.diagnostics.dashboard.plugins.data.MetricBrowserDataService#getTypeNames(String)
   */
  public String[] getTypeNames(String domainPrefix) throws Exception
  {
    // The leading string names the operation, and the elements after it are the arguments, in
    // order.
    Object[] argObjects = {"getTypeNames", domainPrefix};
    // Only element 0 of the reply is read; if it holds something other than a String[], the cast
    // throws ClassCastException.
    String[] mbeanTypes =
        (String[]) JSPInvoker.invokeJSP(
            CustomProperties.getMetricBrowserJSP(),
            argObjects,
            true)[0];
    
    return mbeanTypes;
  }

  /**
   * @see com.bea.diagnostics.dashboard.plugins.data.MetricBrowserDataService#getInstances(String, String)
   */
  public String[] getInstances(String mbeanNamePrefixWithoutKey, String mbeanNamePrefixWithKey) throws Exception
  {
  	// Both prefixes are forwarded in the interface's parameter order after the operation name.
  	Object[] argObjects = {"getInstances", mbeanNamePrefixWithoutKey, mbeanNamePrefixWithKey};
    String[] mbeanTypes =
        (String[]) JSPInvoker.invokeJSP(
            CustomProperties.getMetricBrowserJSP(),
            argObjects,
            true)[0];
    
    return mbeanTypes;
  }

  /**
   * @see com.bea.diagnostics.dashboard.plugins.data.MetricBrowserDataService#getAttributes(String, String)
   */
  public String[][] getAttributes(String mbeanType, String handle)
      throws Exception
  {
    Object[] argObjects = {"getAttributes", mbeanType, handle };
    // The reply's first element is cast to a two-row array; as the interface documents, row 0
    // holds attribute names and row 1 the matching values.
    String[][] mbeanAtts =
        (String[][]) JSPInvoker.invokeJSP(
            CustomProperties.getMetricBrowserJSP(),
            argObjects,
            true)[0];
    
    return mbeanAtts;  
  }
  
  /**
   * @see com.bea.diagnostics.dashboard.plugins.data.MetricBrowserDataService#getAttributeDescriptionForType(String, String, String)
   */
  public String getAttributeDescriptionForType(
      String mbeanType,
      String domainName,
      String attributeName) throws Exception
  {
    // Arguments are positional, so the three values go out in the order the caller passed them,
    // whatever these parameters are named.
    Object[] argObjects = { "getAttributeDescriptionForType",
                            mbeanType,
                            domainName,
                            attributeName };
    
    return (String) JSPInvoker.invokeJSP(
        CustomProperties.getMetricBrowserJSP(),
        argObjects,
        true)[0];
  }

  /**
   * @see com.bea.diagnostics.dashboard.plugins.data.MetricBrowserDataService#getAttributeDescriptionForInstance(String, String, String)
   */
  public String getAttributeDescriptionForInstance(
      String mbeanType,
      String domainName,
      String attributeName) throws Exception
  {
    // Built the same way as the per-type lookup, with only the operation name different.
    Object[] argObjects = { "getAttributeDescriptionForInstance",
                            mbeanType,
                            domainName,
                            attributeName };
    
    return (String) JSPInvoker.invokeJSP(
        CustomProperties.getMetricBrowserJSP(),
        argObjects,
        true)[0];
  }

}
