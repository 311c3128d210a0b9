/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: the part of a gauge where the scale is painted. Its children (ranges,
 * ticks, needles) cover the whole area and draw themselves on the scale; the center hub gets its
 * own small box.
 */
package com.klg.jclass.gauge;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;

public class JCGaugeArea extends JComponent
{
  protected JCGauge gauge;

  public JCGaugeArea(JCGauge gauge)
  {
    this.gauge = gauge;
    setLayout(null);
    setOpaque(true);
  }

  public void doLayout()
  {
    for (int i = 0; i < getComponentCount(); i++) {
      Component comp = getComponent(i);
      if (comp instanceof JCCenter) {
        comp.setBounds(((JCCenter)comp).getHubBounds());
      } else {
        comp.setBounds(0, 0, getWidth(), getHeight());
      }
    }
  }

  protected void paintComponent(Graphics g)
  {
    if (isOpaque() && getBackground() != null) {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
    JCAbstractScale scale = gauge.getScale();
    if (scale != null) {
      Graphics2D g2 = (Graphics2D)g.create();
      try {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        scale.paintScale(g2);
      } finally {
        g2.dispose();
      }
    }
  }
}
