/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: told when the user clicks a gauge that has pick listeners.
 */
package com.klg.jclass.gauge;

public interface JCGaugePickListener
{
  public void pick(JCGaugePickEvent event);
}
