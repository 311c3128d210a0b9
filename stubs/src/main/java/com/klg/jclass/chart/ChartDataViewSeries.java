/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: one series of a view: its name, legend label and style.
 */
package com.klg.jclass.chart;

public class ChartDataViewSeries
{
  private String name;
  private String label;
  private JCChartStyle style = new JCChartStyle();

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getLabel()
  {
    return label;
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  public JCChartStyle getStyle()
  {
    return style;
  }

  public void setStyle(JCChartStyle style)
  {
    this.style = style;
  }
}
