/*
 * Stand-in for the commercial JClass legend library (com.klg.jclass.util.legend), which no
 * registry serves: supplies the items a legend shows.
 */
package com.klg.jclass.util.legend;

import java.awt.FontMetrics;
import java.util.List;

public interface JCLegendPopulator
{
  /** The items as a list of groups, each group a java.util.Vector of JCLegendItem. */
  public List getLegendItems(FontMetrics fm);
}
