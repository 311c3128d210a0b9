/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: the line, fill and symbol styles of one data series.
 */
package com.klg.jclass.chart;

import java.awt.Color;

public class JCChartStyle
{
  private JCLineStyle lineStyle = new JCLineStyle();
  private JCFillStyle fillStyle = new JCFillStyle();
  private JCSymbolStyle symbolStyle = new JCSymbolStyle();

  public JCLineStyle getLineStyle()
  {
    return lineStyle;
  }

  public JCFillStyle getFillStyle()
  {
    return fillStyle;
  }

  public JCSymbolStyle getSymbolStyle()
  {
    return symbolStyle;
  }

  public void setSymbolColor(Color color)
  {
    symbolStyle.setColor(color);
  }
}
