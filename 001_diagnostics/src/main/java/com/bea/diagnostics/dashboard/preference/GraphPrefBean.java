/*
 * An abstract serializable base holding the settings every graph shares: id, line and fill
 * colours, y-axis scale, server name and display name. Subclasses add their own fields and call
 * this toString from theirs to print the shared part.
 */
package com.bea.diagnostics.dashboard.preference;

import java.awt.Color;
import java.io.Serializable;

/**
 * 
 * Preference data for the properties common to a single graph.
 * 
 */
public abstract class GraphPrefBean implements Serializable
{
  static final long serialVersionUID = 1L;

  /* properties for this plot */
  private long id;
  private Color lineColor;
  /**
   * The y values are scaled by 1.0 unless set otherwise; the other fields default to null or 0.
   */
  private double yScale = 1.0; // default
  private String serverName;
  private String name;
  private Color fillColor;

  public long getId()
  {
    return id;
  }

  public void setId(long id)
  {
    this.id = id;
  }

  public Color getLineColor()
  {
    return lineColor;
  }

  public void setLineColor(Color lineColor)
  {
    this.lineColor = lineColor;
  }

  public double getYScale()
  {
    return yScale;
  }

  public void setYScale(double yScale)
  {
    this.yScale = yScale;
  }

  public String getServerName()
  {
    return serverName;
  }

  public void setServerName(String serverName)
  {
    this.serverName = serverName;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String toString()
  {
    // The 8-space indent places these lines under a subclass header printed at 6 spaces, which
    // sits under the chart's lines at 4.
    String indent = "        ";
    StringBuffer buffer = new StringBuffer();
    // Only name, lineColor, yScale and serverName are printed; id and fillColor are left out.
    buffer.append(indent + "name=" + name + "\n");
    buffer.append(indent + "lineColor=" + lineColor + "\n");
    buffer.append(indent + "yScale=" + yScale + "\n");
    buffer.append(indent + "serverName=" + serverName + "\n");
    return buffer.toString();
  }

  public Color getFillColor()
  {
    return fillColor;
  }

  public void setFillColor(Color fillColor)
  {
    this.fillColor = fillColor;
  }
}
