/*
 * Deletes a graph from its chart when a GraphMenuItem fires an action: the item supplies the
 * graph, and the graph supplies its owning chart.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GraphDeleteActionListener implements ActionListener
{
  public void actionPerformed(ActionEvent evt)
  {
    if (evt.getSource() instanceof GraphMenuItem)
    {
      GraphMenuItem gmi = (GraphMenuItem) evt.getSource();

      WLDFChart chart = gmi.getGraph().getWLDFChart();

      Log.debug("Deleting graph " + gmi.getGraph().getDisplayName() + " from chart " + chart.getDisplayName());

      chart.deleteGraph(gmi.getGraph());
    }
    else
    {
      // Any other source is only logged; no graph is deleted.
      Log.error("GraphDeleteActionListener, event source is unexpected type: " + evt.getSource().getClass().getSimpleName());
    }

  }

}
