/*
 * Represents one diagnostic data series as a gauge graph inside a dashboard chart. It holds a
 * graph id, applies colours to the line style, symbol, range and legend, and shows focus by
 * changing the symbol shape and the needle width. Clipboard and delete operations are passed to
 * the owning WLDFChart. Scale values are read and written as formatted strings. Preferences are
 * exported as a bean whose type depends on the kind of metric descriptor. select and deselect are
 * meant to alternate, because deselect undoes the exact changes select made.
 */
package com.bea.diagnostics.dashboard.chart.jclass;

import com.bea.diagnostics.chart.DiagnosticGraph;
import com.bea.diagnostics.chart.jclass.AbstractJCGaugeComponentImpl;
import com.bea.diagnostics.chart.jclass.GaugeComponentInternal;
import com.bea.diagnostics.chart.jclass.JCGaugeGraphImpl;
import com.bea.diagnostics.dashboard.EventMetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.GraphPropPanel;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.PasteException;
import com.bea.diagnostics.dashboard.WLDFChart;
import com.bea.diagnostics.dashboard.WLDFGraph;
import com.bea.diagnostics.dashboard.chart.MetricGraph;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.dashboard.preference.ElapsedTimeGraphPrefBean;
import com.bea.diagnostics.dashboard.preference.GraphPrefBean;
import com.bea.diagnostics.dashboard.preference.MetricGraphPrefBean;
import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.TextUtil;
import com.klg.jclass.chart.JCChartStyle;
import com.klg.jclass.chart.JCSymbolStyle;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;

public class WLDFGaugeGraphImpl extends JCGaugeGraphImpl implements WLDFGraph {

    /**
     * Comes from DataUtil.generateId unless a nonzero id is supplied. The public constructor
     * always supplies 0, so it always gets a generated id.
     */
    private long graphId;
    /**
     * Holds the symbol shape saved by selectFB, which deselectFB puts back.
     */
    private int saveSymStyle;
    /**
     * One shared colour used as both the default range colour and the default fill colour.
     */
    private static Color DEFAULT_DASHBOARD_GAUGE_LINE_COLOR = new Color(0xCC, 0xFF, 0xCC);

    public WLDFGaugeGraphImpl(AbstractJCGaugeComponentImpl pGaugeComponentInternal,
            WLDFChart w, WLSDiagnosticDataSeries series) {
        this(0, pGaugeComponentInternal, w, series);
    }
    /*
     Private constructor
     */
    private WLDFGaugeGraphImpl(long pId,
            AbstractJCGaugeComponentImpl pGraph,
            WLDFChart w, WLSDiagnosticDataSeries series) {
        super(pGraph, series);
        // Zero means no id was supplied, so a new one is generated.
        graphId = pId != 0 ? pId : DataUtil.generateId();
        // Calling setLineColor here gives the range and the legend the default colour as soon as
        // the graph exists.
        setLineColor(getDefaultRangeColor());
    }

    /**
     * Get's default range color for this gauge
     * @return Color The default range color for the gauge
     * @see WLDFGaugeGraphImpl
     */
    public Color getDefaultRangeColor() {
        return DEFAULT_DASHBOARD_GAUGE_LINE_COLOR;
    }

    /**
     * Get's default fill color for this gauge
     * @return Color The default range color for the gauge
     * @see WLDFGaugeGraphImpl
     */
    public Color getDefaultFillColor() {
        return DEFAULT_DASHBOARD_GAUGE_LINE_COLOR;
    }

    /**
     * Put together the graph style
     * @see WLDFGaugeGraphImpl
     */
    protected JCChartStyle generateGraphStyle() {
        // Line colour comes from the default line colour and fill colour from the default range
        // colour. The symbol gets a fixed size and shape.
        JCChartStyle style = new JCChartStyle();
        style.getLineStyle().setColor(getDefaultLineColor());
        style.getFillStyle().setColor(getDefaultRangeColor());

        // setup default symbol
        JCSymbolStyle symbstyle = style.getSymbolStyle();
        symbstyle.setSize(10);
        symbstyle.setShape(1);

        return style;
    }

    /**
     * Set line color -- sets gauge ranger color, symbol color
     * @see WLDFGaugeGraphImpl
     */
    public void setLineColor(Color color) {
        // We may be beyond the init phase, so we need to
        // explicitly tell the chartLegend to repaint.

        JCChartStyle style = this.getStyle();
        // One colour drives the line, the symbols and, when allowed, the range background.
        style.getLineStyle().setColor(color);
        style.setSymbolColor(color);

        // The range background follows the line colour only while no threshold is active, so
        // threshold colouring is left untouched.
        if (!isThresholdActive()) {
            getRange().setBackground(color);
        }
        getGaugeComponentInternal().getJCGaugeComponent().getLegend().setChanged(true, 2);
    }

    /**
     * Remove the focus indication from this graph
     * @see WLDFGaugeGraphImpl
     */
    public void deselect() {
        // Must follow a matching select. It restores the shape saved there and halves the needle
        // width.
        deselectFB();
    }

    /**
     * Show the focus indication on this graph
     * @see WLDFGaugeGraphImpl
     */
    public void select() {
        // Each call doubles the needle width and saves the current shape. Calling it twice without
        // a deselect in between would overwrite the saved shape and leave the width doubled.
        selectFB();
    }

    public boolean delete() {
        // Removal is passed to the owning chart, and this method always reports success.
        getWLDFChart().deleteGraph(this);
        return true;
    }

    /**
     * Get the graph ID
     * @see WLDFGaugeGraphImpl
     */
    public long getId() {
        return graphId;
    }

    /**
     * Copy the chart
     * @see WLDFGaugeGraphImpl
     */
    public Transferable copy() {
        // Copy, cut, paste and pasteNew all act on the whole owning chart, not on this graph
        // alone.
        return getWLDFChart().copy();
    }

    /**
     * Cut the chart
     * @see WLDFGaugeGraphImpl
     */
    public Transferable cut() {
        return getWLDFChart().cut();
    }

    public void paste(Transferable transferable) throws PasteException {
        getWLDFChart().paste(transferable);
    }

    public void pasteNew(Transferable transferable) throws PasteException {
        getWLDFChart().pasteNew(transferable);
    }

    public void lostOwnership(Clipboard clipboard, Transferable transferable) {
    }

    public WLDFChart getWLDFChart() {
        // The chart component's parent must be a WLDFChart, or this throws a ClassCastException.
        return (WLDFChart) getChartComponent().getParentComponent();
    }

    public String getViewName() {
        // String concatenation turns a null view into the text "null" instead of throwing.
        return "" + getWLDFChart().getView();
    }

    public WLSDiagnosticDataSeries getWLSDiagnosticDataSeries() {
        return (WLSDiagnosticDataSeries) super.getSeries();
    }


    public MetricInstanceDescriptor getChartMetric() {
        WLSDiagnosticDataSeries series = getWLSDiagnosticDataSeries();
        return series.getChartMetric();
    }

    /**
     * A null series gives "1", and a stored scale of 0 is treated as 1. Values of at least 1 use
     * the integer formatter, for example 1000. Smaller values such as 0.5 use the decimal
     * formatter.
     */
    public String getScale() {
        WLSDiagnosticDataSeries series = getWLSDiagnosticDataSeries();
        String scaleStr = null;
        if (series == null ) {
            scaleStr =  "1";
        } else {
            double scaleValue = series.getScale();
            if (scaleValue == 0) scaleValue = 1;
            if (scaleValue >= 1) {
                scaleStr = GraphPropPanel.INTEGER_FORMATTER.format(scaleValue);
            } else {
                scaleStr = GraphPropPanel.DECIMAL_FORMATTER.format(scaleValue);
            }
        }

        return scaleStr;
    }

    /**
     * A null series is ignored. Otherwise the text is parsed, stored and the chart refreshed. A
     * failure in any of these steps is rethrown as a RuntimeException carrying the localized
     * scale-factor error text.
     */
    public void setScale(String newValue) {
        WLSDiagnosticDataSeries series = getWLSDiagnosticDataSeries();
        if (series == null ) {
            // do nothing
        } else {
            try {
                double sfValue = DataUtil.toDouble(newValue);
                series.setScale(sfValue);
                getWLDFChart().refreshChart();   // update view
            } catch (Exception e) {
                throw new RuntimeException(TextUtil.getDashboardTextFormatter().getScaleFactorErrorText(newValue, e));
            }
        }
    }

    public GraphPrefBean getGraphPreferences() {

        // Starts from the metric-specific bean, then adds the name and scale. Colours are added
        // only when they are non-null. This path assumes a non-null series.
        GraphPrefBean bean = getMetricPreferences();

        bean.setName(getSeries().getSeriesName());
        if (getLineColor() != null) {
            bean.setLineColor(getLineColor());
        }
        bean.setYScale(getWLSDiagnosticDataSeries().getScale());
        if (getFillColor() != null) {
            bean.setFillColor(getFillColor());
        }

        return bean;
    }

    public String getCCPTargetDisplayName() {
        return getDisplayName();
    }

    /**
     * Return a GraphPrefBean made up of the metric attributes associated with this graph.
     */
    private GraphPrefBean getMetricPreferences() {

        // Event metric descriptors produce an ElapsedTimeGraphPrefBean built from the server,
        // scope, class, method and signature. Any other descriptor produces a MetricGraphPrefBean
        // built from the instance, attribute and registry id. Both kinds then receive the graph id
        // and server name.
        GraphPrefBean bean = null;
        long instanceID = 0;

        MetricInstanceDescriptor metricDesc = getWLSDiagnosticDataSeries().getChartMetric();
        if (metricDesc instanceof EventMetricInstanceDescriptor) {
            EventMetricInstanceDescriptor eMetricDesc = (EventMetricInstanceDescriptor) metricDesc;
            ElapsedTimeGraphPrefBean elapsedGraphBean = new ElapsedTimeGraphPrefBean();
            elapsedGraphBean.setServerName(eMetricDesc.getServerName());
            elapsedGraphBean.setScope(eMetricDesc.getInstrumentationScope());
            elapsedGraphBean.setClassName(eMetricDesc.getClassName());
            elapsedGraphBean.setMethodName(eMetricDesc.getMethodName());
            elapsedGraphBean.setSignature(eMetricDesc.getMethodSignature());
            bean = elapsedGraphBean;
        } else {
            instanceID = metricDesc.getInstanceID();
            MetricGraphPrefBean metricBean = new MetricGraphPrefBean();
            metricBean.setServerName(metricDesc.getServerName());
            metricBean.setInstanceName(metricDesc.getInstanceName());
            metricBean.setAttributeName(metricDesc.getAttributeName());
            metricBean.setMetricRegistryIdentifier(instanceID);
            bean = metricBean;
        }

        bean.setId(getId());
        bean.setServerName(metricDesc.getServerName());

        return bean;
    }

    /**
    * Graph has focus, indicate FB.
    */
    private void selectFB() {
        JCSymbolStyle style = getStyle().getSymbolStyle();
        saveSymStyle = style.getShape();
        GaugeComponentInternal chart = getGaugeComponentInternal();
        // Repaints stay off while the symbol, needle and legend change, so the focus change shows
        // up in a single repaint.
        chart.getJCGaugeComponent().setRepaintEnabled(false);     // Turn off repaints
        style.setShape(5);                                        // Change symbol shape
        // For example, a width of 3 becomes 6, and deselectFB halves it back to 3.
        getNeedle().setIndicatorWidth(2.0 * getNeedle().getIndicatorWidth());              // Make line thicker
        // Scrolls the full bounds of the owning chart into view.
        getWLDFChart().scrollRectToVisible(new Rectangle(getWLDFChart().getSize()));  // Scroll the chart into view
        chart.updateLegend();
        chart.getJCGaugeComponent().setRepaintEnabled(true);      // Turn on repaints
    }

    /**
     * Graph lost focus, indicate that.
     */
    private void deselectFB() {
        JCSymbolStyle style = getStyle().getSymbolStyle();

        GaugeComponentInternal chart = getGaugeComponentInternal();
        chart.getJCGaugeComponent().setRepaintEnabled(false);
        style.setShape(saveSymStyle);
        // Halving reverses the doubling done in selectFB, which holds only if the two calls
        // alternate.
        getNeedle().setIndicatorWidth(getNeedle().getIndicatorWidth() * 0.5);
        chart.updateLegend();
        chart.getJCGaugeComponent().setRepaintEnabled(true);
    }

    public void copyGraphProperties(DiagnosticGraph sourceGraph) {
        super.copyGraphProperties(sourceGraph);
        if (sourceGraph instanceof MetricGraph) {
            MetricGraph mg = (MetricGraph) sourceGraph;
            // The scale is copied as text through setScale. That also refreshes the chart, and an
            // unparseable source value raises a RuntimeException.
            setScale(mg.getScale());
        }
    }
}
