/*
 * Stand-in for the commercial JClass legend library (com.klg.jclass.util.legend), which no
 * registry serves: one entry of a legend, a plain holder of the fields the legend, its populator
 * and its renderer read and write.
 */
package com.klg.jclass.util.legend;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;

public class JCLegendItem
{
  /** What the renderer draws as the item's symbol (for example a chart symbol style). */
  public Object symbol;
  /** What the item stands for (for example a chart data index). */
  public Object itemInfo;
  /** The item's text. */
  public Object contents;
  /** Top left corner of the item in the legend, set when the legend lays its items out. */
  public Point pos = new Point();
  /** Size of the whole item. */
  public Dimension dim = new Dimension();
  /** Size of the item's text. */
  public Dimension textDim = new Dimension();
  /** How the item is drawn; kept for the renderer. */
  public int drawType;
  /** Colour of the item's symbol. */
  public Color color;
}
