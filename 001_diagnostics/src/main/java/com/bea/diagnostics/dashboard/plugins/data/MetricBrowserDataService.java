package com.bea.diagnostics.dashboard.plugins.data;

/**
 * Interface defining the methods needed to populate the
 * metric browser's tree hierarchy.
 */
public interface MetricBrowserDataService
{
  /**
   * Gets a list of MBean types (domain types), i.e.
   * 
   * javax.management.Runtime.  
   * 
   * The implementation should retrieve these from 
   * MBeanServers in the managed server.
   * 
   * @param		domainPrefix (pattern to use for matching)
   * @return 	string array of MBean type names
   * @throws 	Exception
   */
  public String[] getTypeNames(String domainPrefix) throws Exception;
  
  /**
   * Gets a list of MBean instances from the managed server.
   * 
   * @param		mbeanNamePrefixWithoutKey
   * @param		mbeanNamePrefixWithKey
   * @return 	string array of MBean instance names
   * @throws 	Exception
   */  
  public String[] getInstances(String mbeanNamePrefixWithoutKey, String mbeanNamePrefixWithKey) throws Exception;
  
  /**
   * Gets a list of attributes (and corresponding values) for
   * a specified mbean type.
   * 
   * @param 	mbeanType
   * @param 	handle (ObjectName)
   * @return	two dimensional string array, first row: attribute names,
   * 					second row: attribute values
   * @throws 	Exception
   */
  public String[][] getAttributes(String mbeanType, String handle)
      throws Exception;
  
  /**
   * Retrieves the description for the specified attribute.
   * 
   * @param 	mbeanType
   * @param 	attributeName
   * @param	typeName
   * @throws 	Exception
   */
  public String getAttributeDescriptionForType(
      String mbeanType,
      String attributeName,
      String typeName) throws Exception;

  /**
   * Retrieves the description for the specified attribute.
   * 
   * @param 	mbeanType
   * @param 	attributeName
   * @param	handle
   * @throws 	Exception
   */  
  public String getAttributeDescriptionForInstance(
      String mbeanType,
      String attributeName,
      String handle) throws Exception;
  
}
