/*
 * Adapts one LabelGenerator to both the JClass chart and gauge label-generator interfaces by
 * delegating every call to the wrapped generator. For gauge ticks, it turns the formatted text
 * into a JLabel that takes the tick's font, if the tick is a JComponent, and the tick's font
 * colour.
 */
package com.bea.diagnostics.chart.jclass;

import com.bea.diagnostics.chart.LabelGenerator;
import com.klg.jclass.chart.JCLabelGenerator;
import com.klg.jclass.gauge.GaugeConstraint;
import com.klg.jclass.gauge.JCTick;

import javax.swing.JComponent;
import javax.swing.JLabel;

class JCLabelGeneratorWrapper
  implements LabelGenerator, JCLabelGenerator, com.klg.jclass.gauge.JCLabelGenerator
{
  private LabelGenerator generator;

  public JCLabelGeneratorWrapper(LabelGenerator generator)
  {
    this.generator = generator;
  }

  public Object makeLabel(double value, int index) {
    return this.generator.makeLabel(value, index);
  }

  public String[] formatValues(double[] values) {
    return this.generator.formatValues(values);
  }

  public JComponent makeLabel(JCTick tick, double value, GaugeConstraint constraint) {
    String text = this.generator.formatValue(value);
    JLabel label = new JLabel(text);
    // Only JComponent ticks carry a font to copy; other ticks leave the JLabel's default font.
    if ((tick instanceof JComponent))
      label.setFont(((JComponent)tick).getFont());
    label.setForeground(tick.getFontColor());
    return label;
  }

  public String formatValue(double value) {
    return this.generator.formatValue(value);
  }
}
