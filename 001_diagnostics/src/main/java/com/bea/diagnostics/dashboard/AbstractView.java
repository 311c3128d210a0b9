package com.bea.diagnostics.dashboard;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.TransferHandler;

/**
 * Base class for View subclasses.
 */
public abstract class AbstractView
  implements View
{
  long id;
  String name;
  ChartPanel chartPanel;

  // null until populate() called
  ViewPane viewPane;
  boolean isDirty = false;
  private boolean active = false;
  ArrayList monitors = new ArrayList();

  public AbstractView(ChartPanel chartPanel, long id, String name)
  {
    this.id = id;
    this.name = name;
    this.chartPanel = chartPanel;
  }

  protected ChartPanel getChartPanel()
  {
    return chartPanel;
  }

  public long getId()
  {
    return id;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    String oldName = this.name;
    this.name = name;

    // A null name throws NullPointerException here. Listeners are told only on a real change, the
    // view browser before the pane's title.
    if (!name.equals(oldName))
    {
      chartPanel.viewBrowser.viewNameChanged(oldName, name);

      if (viewPane != null)
      {
        // This updates the title bar with the new view name.
        viewPane.nameChanged();
      }
    }
  }

  public String getDisplayName()
  {
    return getName();
  }

  public void addChangeMonitor(Monitor monitor)
  {
    monitors.add(monitor);

    // A new monitor is told the current state at once, so it need not query it.
    if (isDirty)
      monitor.viewChanged(this);
    else
      monitor.viewClean(this);
  }

  public void removeChangeMonitor(Monitor monitor)
  {
    monitors.remove(monitor);
  }

  public void setClean()
  {
    isDirty = false;
    // Monitors are notified in the order they were added. A monitor that adds or removes monitors
    // during the callback causes ConcurrentModificationException.
    Iterator it = monitors.iterator();

    while (it.hasNext())
    {
      Monitor monitor = (Monitor) it.next();
      monitor.viewClean(this);
    }
  }

  public void setDirty()
  {
    isDirty = true;
    Iterator it = monitors.iterator();

    while (it.hasNext())
    {
      Monitor monitor = (Monitor) it.next();
      monitor.viewChanged(this);
    }
  }

  public boolean isModified()
  {
    return isDirty;
  }

  public void populate(ViewPane viewPane) throws Exception
  {
    this.viewPane = viewPane;
  }

  public abstract String getTypeName();

  public String toString()
  {
    return getName();
  }

  public boolean delete()
  {
    return chartPanel.viewBrowser.deleteView(this);
  }

  /**
   * These chart accessors delegate to viewPane, so they need populate() to have run first.
   */
  public WLDFChart getFirstChart()
  {
    return viewPane.getFirstChart();
  }

  public WLDFChart getLastChart()
  {
    return viewPane.getLastChart();
  }

  Iterator getCharts()
  {
    return viewPane.getCharts();
  }

  public Collection getChartSet()
  {
    return viewPane.getChartSet();
  }

  public Iterator getCharts(MetricInstanceDescriptor mid)
  {
    return viewPane.getCharts(mid);
  }

  public void select()
  {
  }

  public void deselect()
  {
    // Selection color changes, so refresh
    chartPanel.viewBrowser.refresh();
  }

  /**
   * @return true if executing.
   */
  public boolean isActive()
  {
    return this.active;
  }

  /**
   * Set the active state of the view. Active == executing.
   *
   */
  private void setActive(boolean active)
  {
    // Skipping a repeated state keeps the active view count balanced: starting a view twice counts
    // it once.
    if (this.active == active)
    {
      // Nothing to do
      return;
    }

    this.active = active;

    if (active)
    {
      // Tell the viewPanel how many are active,
      // it may be used to update actions.
      chartPanel.viewPanel.incrementActiveViewCount();
    }
    else
    {
      chartPanel.viewPanel.decrementActiveViewCount();
    }

    chartPanel.updateStopViewsButton();
  }

  /**
   * Starts all charts in this view.
   */
  public void startView()
  {
    Iterator iter = getCharts(null);

    while (iter.hasNext())
    {
      WLDFChart chart = (WLDFChart) iter.next();
      chart.start();
      refreshChartPanel();
    }

    // Marked active even when the view has no charts.
    setActive(true);
  }

  /**
   * Stops all charts in this view.
   */
  public void stopView()
  {
    Iterator iter = getCharts(null);

    while (iter.hasNext())
    {
      WLDFChart chart = (WLDFChart) iter.next();
      chart.stop();
    }

    // Set inactive before the refresh, so the browser shows the stopped state.
    setActive(false);
    refreshChartPanel();
  }

  /**
   * Refresh the component that displays the current status
   * of this view.
   */
  private void refreshChartPanel()
  {
    chartPanel.viewBrowser.refresh();
  }

  /**
   * Return the Chart or Graph object identified by id, or null if
   * there is no Chart or Graph with that id.
   */
  public Selectable getObjectByID(long id)
  {
    // Charts are searched in order, and each chart's id is checked before its graphs; the first
    // match is returned.
    Iterator chartIterator = getCharts();

    while (chartIterator.hasNext())
    {
      WLDFChart chart = (WLDFChart) chartIterator.next();

      if (chart.getId() == id)
      {
        return chart;
      }

      for (int i=0; i<chart.getGraphCount(); i++)
      {
        WLDFGraph graph = chart.getGraphByIndex(i);

        if (graph.getId() == id)
        {
          return graph;
        }
      }
    }

    return null;
  }


  /**
   * Implementations should create a Copy/Cut/Paste contents 
   * transferable that contains the Copy/Cut/Paste targets.
   */
  public Transferable copy() { return null; }

  /**
   * Implementations should create a Copy/Cut/Paste contents 
   * transferable that contains the Copy/Cut/Paste targets.
   */
  public Transferable cut() { return null; }

  /**
   * Implementations should unpack the Copy/Cut/Paste contents 
   * tranferable contains contains the things to paste into 
   * themselves.
   */
  public void paste(Transferable contents) throws PasteException 
  {
    // By default do same as pasteNew().   Subclasses that allow pasteInto() and
    // pasteChildren() will override this to do real work that varies based on the
    // current selection.
    pasteNew(contents);
  }

  /**
   * Implementations should unpack the Copy/Cut/Paste contents 
   * tranferable and paste it as new content near the selection point.
   */
  public void pasteNew(Transferable contents) throws PasteException
  {
    // New content goes after the last column separator, or at the column's initial separator when
    // there is none.
    ChartSeparator separator = viewPane.getLastColumnSeparator();
    if (separator == null)
    {
        separator = viewPane.chartColumn.initialSeparator;
    }
    separator.getChartSeparatorTransferHandler().handleTransfer(separator, contents, TransferHandler.COPY);
  }

  /**
   * @see java.awt.datatransfer.ClipboardOwner
   * Because our Transferables do not represent onwnership 
   * transfers (e.g. like files) nothing needs to be done
   * here.  
   */
  public void lostOwnership(Clipboard c, Transferable t) { }

  /**
   * Used as a set of taken display names, with each name mapped to itself; duplicate names
   * collapse to one entry. The excluded chart lets a chart keep its own name.
   */
  public Map getExistingChartNamesMap(WLDFChart ignoreTheseChildren)
  {
    Map result = new HashMap();

    // Enumerates charts, not graphs.
    Iterator it = getCharts(null);
    while (it.hasNext())
    {
        WLDFChart chart = (WLDFChart)it.next();
        if (chart != ignoreTheseChildren)
        {
            String chartName = chart.getDisplayName();
            result.put(chartName, chartName);
        }
    }

    return result;
  }

  /**
   * Return the target to use when decorating the menu item 
   * in Paste Into commands.
   */
  public String getCCPTargetDisplayName()
  {
    return getDisplayName();
  }
}
