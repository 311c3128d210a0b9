/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: a click on a gauge; its source is the gauge.
 */
package com.klg.jclass.gauge;

import java.util.EventObject;

public class JCGaugePickEvent extends EventObject
{
  public JCGaugePickEvent(JCGauge gauge)
  {
    super(gauge);
  }
}
