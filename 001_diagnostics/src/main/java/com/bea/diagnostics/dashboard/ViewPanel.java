package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.model.CustomMetricSeries;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.TextUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Control panel for displaying view information.
 */
public class ViewPanel extends JPanel {

    static final String DEFAULT_VIEW_NAME =
            TextUtil.getDashboardTextFormatter().getDefaultViewLabel();

    ChartPanel chartPanel;

    // Map of panes containing actual views within the view panel
    private HashMap viewMap = new HashMap();

    /**
     * Built lazily by getDefaultView and reused afterwards.
     */
    View defaultView = null;  // created on demand
    View currentView;
    int activeViewCount;

    ViewPanel(ChartPanel chartPanel) {

        this.chartPanel = chartPanel;

        setLayout(new BorderLayout());
        chartPanel.getControlAdapter().addItem(this);

        setFocusCycleRoot(true);
    }

    int getActiveViewCount() {
        return activeViewCount;
    }

    int incrementActiveViewCount() {
        activeViewCount++;
        return activeViewCount;
    }

    /**
     * Clamped so that extra decrements never drive the count below zero.
     */
    int decrementActiveViewCount() {
        activeViewCount--;
        if (activeViewCount < 0) {
            activeViewCount = 0;
        }
        return activeViewCount;
    }

    View getDefaultView() {
        if (defaultView == null) {
            // A StarterView has no pane, and all of its mutators do nothing.
            defaultView = new StarterView(DEFAULT_VIEW_NAME, null);
        }
        return defaultView;
    }

    // A new view pane instance is created the first time a view is
    // accessed and cached afterwards.
    void setView(View view, ViewBrowser viewBrowser) throws Exception {
        ViewPane viewPane = (ViewPane) viewMap.get(view);
        currentView = view;
        if (viewPane == null) {
            viewPane = new ViewPane(view, viewBrowser, this, chartPanel);
            view.setClean(); // before storing it in the map, clear dirty flag
            viewMap.put(view, viewPane);
        }
        // Only one pane is shown at a time; the previous one stays cached in viewMap.
        this.removeAll();
        add(viewPane, BorderLayout.CENTER);
        chartPanel.select(viewPane.view);
        invalidate();
        validate();
        updateUI();
    }

    // Warning: the returned iterator is derived from a List, so
    // any changes to the backing store aren't visible.
    Iterator getViews() {
        // A snapshot copy, so changing viewMap while iterating cannot throw.
        ArrayList list = new ArrayList(viewMap.keySet());
        return list.iterator();
    }

    ViewPane getViewPane(View view) {
        return (ViewPane) viewMap.get(view);
    }

    View getCurrentView() {
        return currentView;
    }

    void removeView(View view) {
        viewMap.remove(view);
        // currentView is not cleared here, only the displayed pane.
        if (view == currentView) {
            this.removeAll();
        }
    }

    /**
     * Only acts on modified views. The steps, in order: record the selection id; collect the old
     * charts; hide the old pane; save custom metric values; drop the pane so setView rebuilds it
     * from the stored view; copy the saved values into matching new series; delete the old charts;
     * start the new ones when the view runs; restore the selection.
     */
    void discardChanges(View view) throws Exception {
        if (view.isModified()) {
            Selectable selectedObject = chartPanel.getSelectedItem();
            // -1 means nothing was selected; restoring is skipped below.
            long selectedID = (selectedObject != null ? selectedObject.getId() : -1);

            // save existing charts and values for any custom metrics, so one can
            // reestablish values (based either on the _same instance_ of a custom
            // metric being in the restored chart or in another chart based on
            // the _same_ custom metric).
            ViewPane viewPane = getViewPane(view);
            List charts = UIUtils.findComponents(viewPane,
                    WLDFChart.class);

            // hide all components of the old pane
            List<Component> panels = UIUtils.findComponents(viewPane, null);
            for (Component panel : panels) {
                // Hidden so that the old components do not show while the replacement pane is
                // built.
                panel.setVisible(false);
            }
            HashMap customMetricValuesMap = new HashMap();
            for (Iterator i = charts.iterator(); i.hasNext();) {
                WLDFChart chart = (WLDFChart) i.next();
                Collection graphs = chart.getGraphs();
                for (Iterator iterator = graphs.iterator(); iterator.hasNext();) {
                    WLDFGraph graph = (WLDFGraph) iterator.next();
                    WLSDiagnosticDataSeries dataSeries = graph.getWLSDiagnosticDataSeries();
                    if (dataSeries instanceof CustomMetricSeries) {
                        CustomMetricSeries customMetricSeries = (CustomMetricSeries) dataSeries;
                        // Keyed by chart metric. If several graphs share a metric, the last one
                        // found wins.
                        customMetricValuesMap.put(
                                customMetricSeries.getChartMetric(),
                                customMetricSeries.getValues());
                    }
                }
            }

            // Removing the entry forces setView to build a fresh ViewPane, which also marks the
            // view clean.
            ViewPane vp = (ViewPane) viewMap.remove(view);

            setView(view, chartPanel.viewBrowser);

            List newCharts = UIUtils.findComponents(getViewPane(view),
                WLDFChart.class);

            // now get the new charts built from the stored view
            for (Iterator i = newCharts.iterator(); i.hasNext();) {
                WLDFChart chart = (WLDFChart) i.next();
                Collection graphs = chart.getGraphs();
                for (Iterator iterator = graphs.iterator(); iterator.hasNext();) {
                    WLDFGraph graph = (WLDFGraph) iterator.next();
                    WLSDiagnosticDataSeries dataSeries = graph.getWLSDiagnosticDataSeries();
                    if (dataSeries instanceof CustomMetricSeries) {
                        CustomMetricSeries customMetricSeries = (CustomMetricSeries) dataSeries;
                        // See if there is an old model to reset in new custom metric series
                        Collection oldValues =
                                (Collection) customMetricValuesMap.get(customMetricSeries.getChartMetric());
                        // if there is one (based on exact match of current metric),
                        // use the old model to drive the update of the new series.
                        if (oldValues != null) {
                            customMetricSeries.setValues(oldValues);
                        }
                    }
                }
            }

            // Old charts are deleted only after their values have been copied into the new series.
            for (Iterator i = charts.iterator(); i.hasNext();) {
                WLDFChart chart = (WLDFChart) i.next();
                chart.deleteMaybeNonCurrent();
            }
            if (vp != null) {
                vp.delete();
            }
            // The rebuilt charts of a running view are started in place of the deleted ones.
            if (view.isActive()) {
                view.startView();
            }

            // restore selection if it wasn't one of the deleted components
            if (selectedID >= 0) {
                // setView has already selected the view itself. That selection stays if the old id
                // no longer resolves.
                Selectable selectableObject = view.getObjectByID(selectedID);
                if (selectableObject != null) {
                    chartPanel.select(selectableObject);
                }
            }
        }
    }

    /**
     * Placeholder view. It is never modified, has no charts, and resolves no ids, so
     * discardChanges does nothing for it and chart queries return null.
     */
    class StarterView implements View {
        long id = DataUtil.generateId();
        String name;
        ViewPane viewPane;

        StarterView(String name, ViewPane viewPane) {
            this.name = name;
            this.viewPane = viewPane;
        }

        public void addChangeMonitor(Monitor monitor) {
        }

        public void removeChangeMonitor(Monitor monitor) {
        }

        public void setClean() {
        }

        public void setDirty() {
        }

        public boolean isModified() {
            return false;
        }

        public long getId() {
            return id;
        }

        public Selectable getObjectByID(long id) {
            return null;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Map getExistingChartNamesMap(WLDFChart chart) {
            return null;
        }

        public boolean delete() {
            return true;
        }

        public void select() {
        }

        public String getDisplayName() {
            return name;
        }

        public String getCCPTargetDisplayName() {
            return getDisplayName();
        }

        public String getTypeName() {
            return "";
        }

        public void deselect() {
        }

        public String toString() {
            return getName();
        }

        public void populate(ViewPane viewPane) {
        }

        public WLDFChart getFirstChart() {
            return null;
        }

        public WLDFChart getLastChart() {
            return null;
        }

        public Iterator getCharts(MetricInstanceDescriptor excludeMetric) {
            return null;
        }

        public Collection getChartSet() {
            return null;
        }

        public boolean isActive() {
            return false;
        }

        public void startView() {
        }

        public void stopView() {
        }

        public Transferable copy() {
            return null;
        }

        public Transferable cut() {
            return null;
        }

        public void paste(Transferable content) throws PasteException {
        }

        public void pasteNew(Transferable content) throws PasteException {
        }

        public void lostOwnership(Clipboard clipboard, Transferable contents) {
        }
    }
}
