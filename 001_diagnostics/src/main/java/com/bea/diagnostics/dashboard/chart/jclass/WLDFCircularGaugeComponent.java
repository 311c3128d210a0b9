/*
 * Shows dashboard metrics as a circular gauge and ties the gauge, its needles and its legend into
 * the parent chart's mouse and popup handling. The constructor builds the legend, installs the
 * layout and label formatter, and registers one shared mouse listener on the gauge. Each series
 * added through addGraph becomes a WLDFGaugeGraphImpl whose needle gets that same listener.
 * Needles made through createNeedle get it too. Model work such as min/max updates, series removal
 * and graph deletion is handed to DashboardChartUtils, and foreground colour changes are pushed
 * down to every needle and to the gauge centre.
 */
package com.bea.diagnostics.dashboard.chart.jclass;

import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.chart.DiagnosticGraph;
import com.bea.diagnostics.chart.jclass.GaugeComponentInternal;
import com.bea.diagnostics.chart.jclass.JCCircularGaugeImpl;
import com.bea.diagnostics.chart.jclass.JCGaugeGraphImpl;
import com.bea.diagnostics.chart.jclass.LegendPopulator;
import com.bea.diagnostics.dashboard.FocusableControl;
import com.bea.diagnostics.dashboard.WLDFChart;
import com.bea.diagnostics.dashboard.WLDFChartMouseListener;
import com.bea.diagnostics.dashboard.chart.MetricGraph;
import com.bea.diagnostics.dashboard.chart.jclass.model.JCDashboardGaugeDataModelImpl;
import com.bea.diagnostics.dashboard.chart.model.DashboardChartDataModel;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.util.TextUtil;
import com.klg.jclass.gauge.JCAbstractNeedle;
import com.klg.jclass.gauge.JCGaugePickEvent;
import com.klg.jclass.gauge.JCGaugePickListener;

import java.awt.Color;
import java.util.Vector;

public class WLDFCircularGaugeComponent extends JCCircularGaugeImpl implements DashboardChartComponentInternal, FocusableControl, JCGaugePickListener {

    /**
     * One listener instance is shared by the gauge and by each needle registered in addGraph or
     * createNeedle, so clicks on any of them reach the same parent chart.
     */
    private WLDFChartMouseListener chartMouseListener;

    public WLDFCircularGaugeComponent(WLDFChart parent) {
        super(parent, new JCDashboardGaugeDataModelImpl());
        getGauge().setLayout(new WLDFGaugeLegendLayout(this));
        chartMouseListener = new WLDFChartMouseListener(getWLDFChart());
        // The data model is given both the outer chart container and this component, so it can
        // reach either one.
        getGaugeDataModel().setChartContainer(parent);
        getGaugeDataModel().setChart(this);
        WLDFLegend legend = new WLDFLegend(this);
        legend.setToolTipText("");
        legend.setVisible(true);
        // A single LegendPopulator acts as both populator and renderer, so legend content and
        // drawing come from one object.
        LegendPopulator lp = new LegendPopulator(this);
        legend.setLegendPopulator(lp);
        legend.setLegendRenderer(lp);
        legend.setOpaque(true);
        legend.setAnchor(32);
        legend.addMouseListener(new LegendMouseListener(parent));
        getGauge().setLegend(legend);
        getGauge().addMouseListener(chartMouseListener);

        // Lets the parent chart's popup menu appear over the gauge component as well.
        WLDFChart.setPopupInheritance(getComponent(), true);

        setLabelFormatter(new WLDFPointLabelFormatter(getGauge()));
    }

    protected JCDashboardGaugeDataModelImpl getGaugeDataModel() {
        return (JCDashboardGaugeDataModelImpl) getModel();
    }

    /**
     * The series is wrapped in a WLDFGaugeGraphImpl and registered through the superclass. Only
     * after that is its needle given the shared listener and popup inheritance.
     */
    public MetricGraph addGraph(WLSDiagnosticDataSeries series) {
        WLDFGaugeGraphImpl result = new WLDFGaugeGraphImpl(this, getWLDFChart(), series);
        super.addGraph(result);
        result.getNeedle().addMouseListener(chartMouseListener);
        result.getNeedle().setInheritsPopupMenu(true);
        return result;
    }

    public DiagnosticGraph addGraph(DiagnosticDataSeries series) {
        // A series that is not a WLSDiagnosticDataSeries fails here with a ClassCastException.
        return addGraph((WLSDiagnosticDataSeries) series);
    }

    public MetricGraph getGraph(WLSDiagnosticDataSeries series) {
        return (MetricGraph) super.getGraph(series);
    }

    public MetricGraph getMetricGraph(int i) {
        return (MetricGraph) getGraph(i);
    }

    public WLDFChart getWLDFChart() {
        return (WLDFChart) getParentComponent();
    }

    /**
     * Picks the graph to focus after one is removed. With three graphs, removing index 2 gives
     * index 1 and removing index 0 gives index 1. With one graph, or a graph that is not found, it
     * returns null.
     */
    public DiagnosticGraph nextGraph(DiagnosticGraph graphToDelete) {
        DiagnosticGraph result = null;
        int n = getGraphs().size();
        int selGraph = getGraphIndex(graphToDelete);
        if (n > 1) {
            if (selGraph == n - 1) {
                result = getGraph(selGraph - 1);
            } else {
                if (selGraph >= 0) {
                    result = getGraph(selGraph + 1);
                }
            }
        }
        return result;
    }

    public void deleteGraph(MetricGraph graphToDelete) {
        DashboardChartUtils.deleteGraph(this, graphToDelete);
    }

    public String getDisplayName() {
        return TextUtil.getDashboardTextFormatter().getChartIDText(getWLDFChart().getName());
    }

    public WLDFChartArea getWldfChartArea() {
        // The gauge has no WLDFChartArea, so this returns null.
        return null;
    }

    public void pick(JCGaugePickEvent jcGaugePickEvent) {
        // Any pick on the gauge selects the parent chart in its panel, whatever item was picked.
        getWLDFChart().getChartPanel().select(getWLDFChart());
    }

    public DashboardChartDataModel getDashboardChartDataModel() {
        return (DashboardChartDataModel) getModel();
    }

    protected void updateMinMax() {
        // The model update runs while holding this component's lock, so it cannot interleave with
        // other code that synchronizes on this object.
        synchronized (this) {
            DashboardChartUtils.handleModelUpdated(this, getWLDFChart(), getModel());
        }
    }

    public void seriesRemoved(DiagnosticDataSeries graphToRemove) {
        super.seriesRemoved(graphToRemove);
        // Auto scale is checked again only after the superclass has removed the series, so the
        // check sees the remaining graphs.
        DashboardChartUtils.checkEnableGaugeAutoScale(getGaugeComponent());
    }

    public GaugeComponentInternal.GaugeComponentNeedle createNeedle(JCGaugeGraphImpl graph) {
        // Needles created by the superclass get the same listener, popup inheritance and current
        // foreground as needles added through addGraph.
        GaugeComponentInternal.GaugeComponentNeedle result = super.createNeedle(graph);
        result.getJCNeedle().addMouseListener(chartMouseListener);
        result.getJCNeedle().setInheritsPopupMenu(true);
        result.getJCNeedle().setForeground(getForeground());
        return result;
    }

    protected void applyComponentForegroundColor(Color color) {
        super.applyComponentForegroundColor(color);
        // The superclass call does not reach the needles or the centre, so they are recoloured
        // here.
        for (JCAbstractNeedle needle : (Vector<JCAbstractNeedle>) getJCGaugeComponent().getNeedles()) {
            needle.setForeground(color);
        }
        getJCCircularGauge().getCenter().setForeground(color);
    }


}
