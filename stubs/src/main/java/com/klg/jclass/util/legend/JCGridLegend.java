/*
 * Stand-in for the commercial JClass legend library (com.klg.jclass.util.legend), which no
 * registry serves: a legend that lists its items one below the other, group after group.
 */
package com.klg.jclass.util.legend;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class JCGridLegend extends JCLegend
{
  protected Dimension layoutItems(List groups, Insets insets)
  {
    int y = insets.top;
    int width = 0;
    for (Iterator g = groups.iterator(); g.hasNext();) {
      for (Iterator it = ((Vector)g.next()).iterator(); it.hasNext();) {
        JCLegendItem item = (JCLegendItem)it.next();
        if (item == null) {
          continue;
        }
        item.pos = new java.awt.Point(insets.left, y);
        y += item.dim.height + 2;
        width = Math.max(width, item.dim.width);
      }
    }
    return new Dimension(width, Math.max(0, y - insets.top));
  }
}
