/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: makes the component shown as one tick label.
 */
package com.klg.jclass.gauge;

import javax.swing.JComponent;

public interface JCLabelGenerator
{
  public JComponent makeLabel(JCTick tick, double value, GaugeConstraint constraint);
}
