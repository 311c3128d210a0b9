/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: fills a gauge's legend with the items it was given and draws each one as
 * its symbol (a square in the item's colour) followed by its text. Subclasses replace the items or
 * the drawing.
 */
package com.klg.jclass.gauge;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.List;
import java.util.Vector;

import com.klg.jclass.util.legend.JCLegend;
import com.klg.jclass.util.legend.JCLegendItem;
import com.klg.jclass.util.legend.JCLegendPopulator;
import com.klg.jclass.util.legend.JCLegendRenderer;

public class DefaultLegendPopulatorRenderer implements JCLegendPopulator, JCLegendRenderer
{
  /** Room between an item's symbol and its text. */
  private static final int GAP = 5;

  protected JCLegend legend;
  private Vector items;

  public DefaultLegendPopulatorRenderer(JCLegend legend, Vector items)
  {
    this.legend = legend;
    this.items = items;
  }

  /** One group holding the items given to the constructor. */
  public List getLegendItems(FontMetrics fm)
  {
    Vector groups = new Vector();
    groups.add(items);
    return groups;
  }

  private Color foreground()
  {
    Color color = legend.getForeground();
    return (color != null) ? color : Color.black;
  }

  public JCLegendItem createLegendItem(String text, int symbolSize, int textWidth,
                                       int lineHeight, Color color)
  {
    JCLegendItem item = new JCLegendItem();
    item.contents = text;
    item.color = color;
    item.textDim = new Dimension(textWidth, lineHeight);
    item.dim = new Dimension(symbolSize + GAP + textWidth, Math.max(symbolSize, lineHeight));
    return item;
  }

  public void drawLegendItem(Graphics g, Font font, JCLegendItem item)
  {
    drawLegendItemSymbol(g, font, item);
    drawLegendItemText(g, font, item);
  }

  public void drawLegendItemText(Graphics g, Font font, JCLegendItem item)
  {
    g.setFont(font);
    g.setColor(foreground());
    FontMetrics fm = g.getFontMetrics();
    int x = item.pos.x + item.dim.width - item.textDim.width;
    int y = item.pos.y + (item.dim.height - fm.getHeight()) / 2 + fm.getAscent();
    g.drawString(String.valueOf(item.contents), x, y);
  }

  public void drawLegendItemSymbol(Graphics g, Font font, JCLegendItem item)
  {
    int size = legend.getSymbolSize();
    g.setColor(item.color != null ? item.color : foreground());
    g.fillRect(item.pos.x, item.pos.y + (item.dim.height - size) / 2, size, size);
  }
}
