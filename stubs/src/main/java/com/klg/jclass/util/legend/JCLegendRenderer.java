/*
 * Stand-in for the commercial JClass legend library (com.klg.jclass.util.legend), which no
 * registry serves: draws one legend item at the position the legend gave it.
 */
package com.klg.jclass.util.legend;

import java.awt.Font;
import java.awt.Graphics;

public interface JCLegendRenderer
{
  public void drawLegendItem(Graphics g, Font font, JCLegendItem item);
}
