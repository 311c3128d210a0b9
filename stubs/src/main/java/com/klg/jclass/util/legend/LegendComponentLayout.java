/*
 * Stand-in for the commercial JClass legend library (com.klg.jclass.util.legend), which no
 * registry serves: lays out a container that holds one legend and the components it describes.
 * The legend takes its preferred height at the bottom (anchor SOUTH) or its preferred width at
 * the right; the other components share the rest. A container that is a JCGauge may narrow a
 * component's box through getLayoutHints (Integer.MAX_VALUE means "no hint").
 */
package com.klg.jclass.util.legend;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JComponent;

import com.klg.jclass.gauge.JCGauge;

public class LegendComponentLayout implements LayoutManager
{
  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  public Dimension preferredLayoutSize(Container c)
  {
    return size(c, true);
  }

  public Dimension minimumLayoutSize(Container c)
  {
    return size(c, false);
  }

  private Dimension size(Container c, boolean preferred)
  {
    int width = 0;
    int height = 0;
    Dimension legendSize = new Dimension();
    JCLegend legend = findLegend(c);
    for (int i = 0; i < c.getComponentCount(); i++) {
      Component comp = c.getComponent(i);
      if (!comp.isVisible()) {
        continue;
      }
      Dimension d = preferred ? comp.getPreferredSize() : comp.getMinimumSize();
      if (comp == legend) {
        legendSize = d;
      } else {
        width = Math.max(width, d.width);
        height = Math.max(height, d.height);
      }
    }
    if (legend != null && legend.isVisible()) {
      if (legend.getAnchor() == JCLegend.SOUTH) {
        width = Math.max(width, legendSize.width);
        height += legendSize.height;
      } else {
        width += legendSize.width;
        height = Math.max(height, legendSize.height);
      }
    }
    Insets insets = c.getInsets();
    return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
  }

  private JCLegend findLegend(Container c)
  {
    for (int i = 0; i < c.getComponentCount(); i++) {
      if (c.getComponent(i) instanceof JCLegend) {
        return (JCLegend)c.getComponent(i);
      }
    }
    return null;
  }

  public void layoutContainer(Container c)
  {
    Insets insets = c.getInsets();
    Rectangle area = new Rectangle(insets.left, insets.top,
                                   c.getWidth() - insets.left - insets.right,
                                   c.getHeight() - insets.top - insets.bottom);
    JCLegend legend = findLegend(c);
    if (legend != null && legend.isVisible()) {
      Dimension d = legend.getPreferredSize();
      if (legend.getAnchor() == JCLegend.SOUTH) {
        int h = Math.min(d.height, area.height);
        legend.setBounds(area.x, area.y + area.height - h, area.width, h);
        area.height -= h;
      } else {
        int w = Math.min(d.width, area.width);
        legend.setBounds(area.x + area.width - w, area.y, w, area.height);
        area.width -= w;
      }
    }
    for (int i = 0; i < c.getComponentCount(); i++) {
      Component comp = c.getComponent(i);
      if (comp == legend) {
        continue;
      }
      Rectangle box = new Rectangle(area);
      if (c instanceof JCGauge && comp instanceof JComponent) {
        Rectangle hint = ((JCGauge)c).getLayoutHints((JComponent)comp);
        if (hint.x != Integer.MAX_VALUE) {
          box.x = area.x + hint.x;
        }
        if (hint.y != Integer.MAX_VALUE) {
          box.y = area.y + hint.y;
        }
        if (hint.width != Integer.MAX_VALUE) {
          box.width = Math.min(hint.width, area.width);
        }
        if (hint.height != Integer.MAX_VALUE) {
          box.height = Math.min(hint.height, area.height);
        }
      }
      comp.setBounds(box);
    }
  }
}
