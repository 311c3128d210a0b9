/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: the labels of a scale. A tick is a Swing container covering the gauge
 * area; it holds one label component per tick value (six values from the scale's min to its max),
 * made by its label generator (or a plain JLabel), and places each label's centre at the value's
 * point at the label extent. The tick itself takes no mouse events.
 */
package com.klg.jclass.gauge;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class JCTick extends JComponent
{
  private static final int INTERVALS = 5;

  private JCAbstractScale scale;
  private double labelExtent = 0.8;
  private Color fontColor = Color.black;
  private JCLabelGenerator labelGenerator;
  private double[] values = new double[0];

  public JCTick(JCAbstractScale scale)
  {
    this.scale = scale;
    setLayout(null);
  }

  public void setLabelExtent(double labelExtent)
  {
    this.labelExtent = labelExtent;
    updateLabels();
  }

  public Color getFontColor()
  {
    return fontColor;
  }

  public void setFontColor(Color fontColor)
  {
    this.fontColor = fontColor;
    updateLabels();
  }

  public void setLabelGenerator(JCLabelGenerator labelGenerator)
  {
    this.labelGenerator = labelGenerator;
    updateLabels();
  }

  /** Makes the labels again, for the scale's current range. */
  void updateLabels()
  {
    removeAll();
    double min = scale.getMin();
    double max = scale.getMax();
    values = new double[INTERVALS + 1];
    for (int i = 0; i <= INTERVALS; i++) {
      values[i] = min + i * (max - min) / INTERVALS;
      JComponent label;
      if (labelGenerator != null) {
        label = labelGenerator.makeLabel(this, values[i], new GaugeConstraint());
      } else {
        label = new JLabel(String.valueOf(values[i]));
        label.setForeground(fontColor);
      }
      add(label);
    }
    revalidate();
    repaint();
  }

  public void doLayout()
  {
    for (int i = 0; i < getComponentCount() && i < values.length; i++) {
      Component label = getComponent(i);
      Dimension size = label.getPreferredSize();
      Point2D p = scale.valueToPoint(values[i], labelExtent);
      label.setBounds((int)(p.getX() - size.width / 2.0), (int)(p.getY() - size.height / 2.0),
                      size.width, size.height);
    }
  }

  public boolean contains(int x, int y)
  {
    return false;
  }
}
