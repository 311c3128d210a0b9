/*
 * Extends the common graph settings with the instance name and attribute name that a metric graph
 * plots, plus a long registry identifier. All three are plain fields. toString prints a header,
 * then the parent's lines, then the two names.
 */
package com.bea.diagnostics.dashboard.preference;

/**
 * 
 * Preference data for the properties of a single metric graph.
 * 
 */
public class MetricGraphPrefBean extends GraphPrefBean
{
  static final long serialVersionUID = 1L;

  /* properties for this plot */
  private String instanceName;
  private String attributeName;
  /**
   * Defaults to 0 until set, and is not included in toString output.
   */
  private long metricRegistryIdentifier;
  
  public String getInstanceName()
  {
    return instanceName;
  }

  public void setInstanceName(String instanceName)
  {
    this.instanceName = instanceName;
  }

  public String getAttributeName()
  {
    return attributeName;
  }

  public void setAttributeName(String attributeName)
  {
    this.attributeName = attributeName;
  }
  
  public String toString()
  {
    String indent = "      ";
    StringBuffer buffer = new StringBuffer();
    buffer.append(indent + "MetricGraphPrefBean:" + "\n");
    String fieldIndent = indent + "  ";
    // The parent's 8-space lines match fieldIndent (6 + 2), so the inherited and subclass fields
    // line up.
    buffer.append(super.toString());
    buffer.append(fieldIndent + "instanceName=" + instanceName + "\n");
    buffer.append(fieldIndent + "attributeName=" + attributeName + "\n");
    return buffer.toString();
  }
  
  
  public void setMetricRegistryIdentifier(long identifier) 
  {
    this.metricRegistryIdentifier = identifier;
  }
  
  public long getMetricRegistryIdentifier() 
  {
    return metricRegistryIdentifier;
  }

}
