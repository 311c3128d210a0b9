/*
 * Stand-in for the commercial JClass legend library (com.klg.jclass.util.legend), which no
 * registry serves. A legend is a plain Swing component: it asks its populator for the items,
 * lets the subclass place them, and has its renderer draw each one. Without a renderer it draws a
 * colour square and the text.
 */
package com.klg.jclass.util.legend;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

public abstract class JCLegend extends JComponent
{
  private static final int EAST = 4;
  public static final int SOUTH = 32;

  private JCLegendPopulator populator;
  private JCLegendRenderer renderer;
  private int anchor = EAST;
  private int symbolSize = 10;
  private List items;

  protected JCLegend()
  {
    setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
  }

  public void setLegendPopulator(JCLegendPopulator populator)
  {
    this.populator = populator;
    setChanged(true, 0);
  }

  public JCLegendPopulator getLegendPopulator()
  {
    return populator;
  }

  public void setLegendRenderer(JCLegendRenderer renderer)
  {
    this.renderer = renderer;
    repaint();
  }

  public void setAnchor(int anchor)
  {
    this.anchor = anchor;
    revalidate();
  }

  public int getAnchor()
  {
    return anchor;
  }

  public int getSymbolSize()
  {
    return symbolSize;
  }

  /**
   * Marks the items as out of date, so they are fetched again from the populator; the type of
   * change is not told apart here.
   */
  public void setChanged(boolean changed, int type)
  {
    if (changed) {
      items = null;
      revalidate();
      repaint();
    }
  }

  /** The current items as groups (Vectors of JCLegendItem), placed in the legend. */
  public List getLegendItems()
  {
    if (items == null) {
      FontMetrics fm = getFontMetrics(getLegendFont());
      List groups = (populator == null) ? null : populator.getLegendItems(fm);
      items = (groups == null) ? new ArrayList() : groups;
      layoutItems(items, getInsets());
    }
    return items;
  }

  /** The item whose box holds the point, or null. */
  public JCLegendItem pick(Point point)
  {
    for (Iterator groups = getLegendItems().iterator(); groups.hasNext();) {
      for (Iterator it = ((Vector)groups.next()).iterator(); it.hasNext();) {
        JCLegendItem item = (JCLegendItem)it.next();
        if (item != null && new Rectangle(item.pos, item.dim).contains(point)) {
          return item;
        }
      }
    }
    return null;
  }

  /** Places the items (sets each item's pos) and returns the size they take, without insets. */
  protected abstract Dimension layoutItems(List groups, Insets insets);

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet()) {
      return super.getPreferredSize();
    }
    Insets insets = getInsets();
    Dimension size = layoutItems(getLegendItems(), insets);
    return new Dimension(size.width + insets.left + insets.right,
                         size.height + insets.top + insets.bottom);
  }

  private Font getLegendFont()
  {
    Font font = getFont();
    return (font != null) ? font : new Font("Dialog", Font.PLAIN, 12);
  }

  protected void paintComponent(Graphics g)
  {
    if (isOpaque()) {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
    Font font = getLegendFont();
    g.setFont(font);
    for (Iterator groups = getLegendItems().iterator(); groups.hasNext();) {
      for (Iterator it = ((Vector)groups.next()).iterator(); it.hasNext();) {
        JCLegendItem item = (JCLegendItem)it.next();
        if (item == null) {
          continue;
        }
        if (renderer != null) {
          renderer.drawLegendItem(g, font, item);
        } else {
          g.setColor(item.color != null ? item.color : getForeground());
          g.fillRect(item.pos.x, item.pos.y + (item.dim.height - symbolSize) / 2, symbolSize, symbolSize);
          g.setColor(getForeground());
          g.drawString(String.valueOf(item.contents), item.pos.x + symbolSize + 4,
                       item.pos.y + g.getFontMetrics().getAscent());
        }
      }
    }
  }
}
