/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: the listener list a data source keeps and fires its change events to.
 */
package com.klg.jclass.chart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChartDataSupport
{
  private final List listeners = new ArrayList();

  public synchronized void addChartDataListener(ChartDataListener listener)
  {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public synchronized void removeChartDataListener(ChartDataListener listener)
  {
    listeners.remove(listener);
  }

  public void fireChartDataEvent(ChartDataEvent event)
  {
    List copy;
    synchronized (this) {
      copy = new ArrayList(listeners);
    }
    for (Iterator it = copy.iterator(); it.hasNext();) {
      ((ChartDataListener)it.next()).chartDataChange(event);
    }
  }
}
