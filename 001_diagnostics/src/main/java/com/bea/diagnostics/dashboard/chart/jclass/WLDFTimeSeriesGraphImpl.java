/*
 * Wraps a JClass time-series graph so the diagnostic dashboard can select, delete, copy and
 * persist it. A graph is built either from a chart component and a live data series, or from a
 * saved preference bean from which the series is recreated. Attaching a series creates a reference
 * on its metric descriptor; deleteGraph removes it again. Selection saves the current fill, symbol
 * and line styles before overriding them and restores them on deselect. Clipboard actions are
 * passed to the owning chart, and getGraphPreferences rebuilds a preference bean from the series'
 * metric descriptor.
 */
package com.bea.diagnostics.dashboard.chart.jclass;

import com.bea.diagnostics.chart.DiagnosticChartComponent;
import com.bea.diagnostics.chart.DiagnosticGraph;
import com.bea.diagnostics.chart.jclass.JCTimeSeriesGraphImpl;
import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.EventMetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.GraphPropPanel;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.PasteException;
import com.bea.diagnostics.dashboard.Selectable;
import com.bea.diagnostics.dashboard.WLDFChart;
import com.bea.diagnostics.dashboard.WLDFGraph;
import com.bea.diagnostics.dashboard.chart.MetricGraph;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeriesFactory;
import com.bea.diagnostics.dashboard.preference.ElapsedTimeGraphPrefBean;
import com.bea.diagnostics.dashboard.preference.GraphPrefBean;
import com.bea.diagnostics.dashboard.preference.MetricGraphPrefBean;
import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.TextUtil;
import com.klg.jclass.chart.JCChartStyle;
import com.klg.jclass.chart.JCFillStyle;
import com.klg.jclass.chart.JCLineStyle;
import com.klg.jclass.chart.JCSymbolStyle;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;

/**
 * JClass Time Series Graph Implementation used by the diagnostic dashboard.
 */
public class WLDFTimeSeriesGraphImpl
        extends JCTimeSeriesGraphImpl
        implements Selectable, WLDFGraph {

    /**
     * Either the id passed to the constructor or a generated one when that id is 0; returned by
     * getId and written into saved preferences.
     */
    private long graphId;

    private ChartPanel chartPanel;

    /**
     * Style values captured by selectFB and written back by deselectFB; they hold meaningful
     * values only after a select, so deselect restores whatever the last select stored.
     */
    private int saveFillPattern;
    private int saveSymStyle;
    private int saveLineStyle;
    private int saveLineWidth;

    /**
     * Constructor for this class
     *
     * @param graphId                 Graph id, or 0 to generate a new one
     * @param wldfTimeSeriesComponent Graph Parent
     * @param series                  Data series associated with this graph
     */
    private WLDFTimeSeriesGraphImpl(
            long graphId,
            WLDFTimeSeriesComponent wldfTimeSeriesComponent,
            WLSDiagnosticDataSeries series) {
        super(wldfTimeSeriesComponent, series);
        // Set here, before anything else in the subclass, because the preference constructor
        // passes chartPanel to the series factory right after this constructor returns.
        chartPanel = wldfTimeSeriesComponent.getWLDFChart().getChartPanel();

        // A zero id means "new graph", so a fresh id is generated; a non-zero id from saved
        // preferences is kept so the graph keeps its identity across reloads.
        this.graphId = (graphId != 0) ? graphId : DataUtil.generateId();
        // The preference constructor passes a null series, so the reference is created only later,
        // once the series has been set.
        if (getSeries() != null) {
            updateReference(true);
        }
    }


    /**
     * Constructor for this class
     *
     * @param timeSeriesComponent Graph Parent
     * @param series              Data series associated with this graph
     */
    public WLDFTimeSeriesGraphImpl(
            DiagnosticChartComponent timeSeriesComponent,
            WLSDiagnosticDataSeries series) {
        // The component must be a WLDFTimeSeriesComponent, otherwise the cast throws
        // ClassCastException.
        this(0, (WLDFTimeSeriesComponent) timeSeriesComponent, series);
    }

    public WLDFTimeSeriesGraphImpl(WLDFChart chart, GraphPrefBean graphPref) {
        this(
                graphPref.getId(),
                (WLDFTimeSeriesComponent) chart.getChartComponent(),
                null);
        try {
            // Recreates the data series from the saved preferences; any failure, including from
            // updateReference, is rethrown unchecked with a formatted error message.
            setDataSource(
                    WLSDiagnosticDataSeriesFactory.createSeries(chartPanel, graphPref));

            if (getSeries() != null) {
                updateReference(true);
            }

        } catch (Exception ex) {
            throw new RuntimeException(
                    TextUtil.getDashboardTextFormatter().getCreateSeriesErrorText(ex));
        }
        // Colours are applied only when the preferences store one, so the defaults from the
        // superclass stay in place otherwise.
        if (graphPref.getLineColor() != null) {
            setLineColor(graphPref.getLineColor());
        }

        if (graphPref.getFillColor() != null) {
            setFillColor(graphPref.getFillColor());
        }


    }

    // Setters and Getters
    public void setLineColor(Color color) {
        Color oldColor = getLineColor();
        super.setLineColor(color);
        // The fill colour follows the line colour only when it was tracking it: either the same
        // Color object or a default fill. For example, if the line and fill are both one blue
        // object and the line becomes red, the fill also becomes red; a separately chosen fill
        // stays unchanged.
        if ((oldColor == getFillColor()) || isDefaultFillColor(oldColor)) {
            setFillColor(color);
        }
    }


    /**
     * Adds or removes this chart's reference on the series' metric descriptor; create is true when
     * a series is attached and false from deleteGraph, so the two calls are paired.
     */
    private void updateReference(boolean create) {
        MetricInstanceDescriptor desc = getChartMetric();
        if (create) {
            desc.createReference(getWLDFChart().getChartPanel(), getWLDFChart());
        } else {
            desc.deleteReference(getWLDFChart().getChartPanel(), getWLDFChart());
        }
    }

    // Graph life-cycle support
    public boolean deleteGraph() {
        // The superclass removal runs first, then the metric reference is released.
        super.deleteGraph();
        updateReference(false);
        return true;
    }


    /**
     * Asks the owning chart to remove this graph rather than removing it directly.
     */
    public boolean delete() {
        getWLDFChart().deleteGraph(this);
        return true;
    }

    // Selectable implementation

    public void deselect() {
        deselectFB();
    }

    public void select() {
        selectFB();
    }

    public String getTypeName() {
        return TextUtil.getDashboardTextFormatter().getGraphTypeText();
    }

    public WLDFChart getWLDFChart() {
        // The owning chart is the parent of the chart component; the cast fails if that parent is
        // not a WLDFChart.
        return (WLDFChart) super.getChartComponent().getParentComponent();
    }

    public String getViewName() {
        // String concatenation turns a null view into the text "null" instead of throwing.
        return getWLDFChart().getView() + "";
    }

    public MetricInstanceDescriptor getChartMetric() {
        return getWLSDiagnosticDataSeries().getChartMetric();
    }

    // private helper methods for support the selectable implementation...
    private void selectFB() {
        JCChartStyle chartStyle = getStyle();
        JCSymbolStyle symbolStyle = chartStyle.getSymbolStyle();
        JCLineStyle lineStyle = chartStyle.getLineStyle();
        JCFillStyle fillStyle = chartStyle.getFillStyle();

        saveFillPattern = fillStyle.getPattern();
        // These pattern, shape and width values are the fixed selection look; the originals are
        // saved first so deselectFB can put them back.
        fillStyle.setPattern(9);

        // Change the symbol shape to show that it is selected
        saveSymStyle = symbolStyle.getShape();
        symbolStyle.setShape(5);

        // Change the line pattern and width to show that it is selected
        saveLineStyle = lineStyle.getPattern();
        saveLineWidth = lineStyle.getWidth();

        lineStyle.setPattern(3);
        lineStyle.setWidth(2);
        // A Rectangle built from the chart's size starts at 0,0, so the whole chart is scrolled
        // into view.
        getWLDFChart().scrollRectToVisible(new Rectangle(getWLDFChart().getSize()));
    }

    private void deselectFB() {
        JCChartStyle chartStyle = getStyle();
        JCSymbolStyle symbolStyle = chartStyle.getSymbolStyle();
        JCLineStyle lineStyle = chartStyle.getLineStyle();
        JCFillStyle fillStyle = chartStyle.getFillStyle();

        fillStyle.setPattern(saveFillPattern);
        symbolStyle.setShape(saveSymStyle);
        lineStyle.setPattern(saveLineStyle);
        lineStyle.setWidth(saveLineWidth);
    }


    // Clipboard support, delegated to the owning chart
    public Transferable copy() {
        // All clipboard operations act on the whole owning chart, not on this graph alone.
        return getWLDFChart().copy();
    }


    public Transferable cut() {
        return getWLDFChart().cut();
    }

    public void paste(Transferable transferable) throws PasteException {
        getWLDFChart().paste(transferable);
    }

    public void pasteNew(Transferable transferable) throws PasteException {
        getWLDFChart().pasteNew(transferable);
    }


    public long getId() {
        return graphId;
    }

    /**
     * Nothing is done when clipboard ownership is lost.
     */
    public void lostOwnership(Clipboard clipboard, Transferable transferable) {
    }


    public String getScale() {
        Object oScale = null;
        WLSDiagnosticDataSeries series = getWLSDiagnosticDataSeries();
        // With no series attached, the scale is reported as the neutral value "1".
        if (series == null) {
            return "1";
        }

        double scale = series.getScale();
        // A stored scale of 0 is shown as 1. Values of 1 or more use the integer formatter, so
        // 1000 goes through INTEGER_FORMATTER, while 0.5 goes through DECIMAL_FORMATTER so the
        // fraction is kept.
        if (scale == 0) {
            scale = 1;
        }

        if (scale >= 1) {
            oScale = GraphPropPanel.INTEGER_FORMATTER.format(scale);
        } else {
            oScale = GraphPropPanel.DECIMAL_FORMATTER.format(scale);
        }

        return (String) oScale;
    }

    public void setScale(String scale) {
        WLSDiagnosticDataSeries series = getWLSDiagnosticDataSeries();
        if (series == null) {
            return;
        }

        try {
            // The text is parsed and applied, then the chart is redrawn; a parse or refresh
            // failure becomes a RuntimeException that includes the rejected text.
            series.setScale(DataUtil.toDouble(scale));
            getWLDFChart().refreshChart();
        } catch (Exception ex) {
            throw new RuntimeException(
                    TextUtil.getDashboardTextFormatter().getScaleFactorErrorText(scale, ex));
        }
    }

    // Graph Preferences APIs

    public GraphPrefBean getGraphPreferences() {
        // The bean type comes from the metric kind; the series name, line colour and y scale are
        // added on top, and the fill colour only when one is set.
        GraphPrefBean pref = getMetricPreferences();
        pref.setName(getSeries().getSeriesName());
        pref.setLineColor(getLineColor());
        pref.setYScale(getWLSDiagnosticDataSeries().getScale());
        if (getFillColor() != null) {
            pref.setFillColor(getFillColor());
        }
        return pref;
    }


    private GraphPrefBean getMetricPreferences() {
        GraphPrefBean pref = null;
        MetricInstanceDescriptor descriptor =
                getWLSDiagnosticDataSeries().getChartMetric();
        // Event metrics store the instrumented class, method and signature in an elapsed-time
        // bean. All other metrics store instance, attribute and registry id in a metric bean.
        if (descriptor instanceof EventMetricInstanceDescriptor) {
            EventMetricInstanceDescriptor eDesc = (EventMetricInstanceDescriptor) descriptor;
            ElapsedTimeGraphPrefBean cPref = new ElapsedTimeGraphPrefBean();
            cPref.setServerName(eDesc.getServerName());
            cPref.setScope(eDesc.getInstrumentationScope());
            cPref.setClassName(eDesc.getClassName());
            cPref.setMethodName(eDesc.getMethodName());
            cPref.setSignature(eDesc.getMethodSignature());
            pref = cPref;
        } else {
            long registryId = descriptor.getInstanceID();
            MetricGraphPrefBean mPref = new MetricGraphPrefBean();
            mPref.setServerName(descriptor.getServerName());
            mPref.setInstanceName(descriptor.getInstanceName());
            mPref.setAttributeName(descriptor.getAttributeName());
            mPref.setMetricRegistryIdentifier(registryId);
            pref = mPref;
        }
        // Id and server name are written on whichever bean was chosen, so both kinds carry them.
        pref.setId(getId());
        pref.setServerName(descriptor.getServerName());

        return pref;
    }


    public WLSDiagnosticDataSeries getWLSDiagnosticDataSeries() {
        return (WLSDiagnosticDataSeries) getSeries();
    }

    public String getCCPTargetDisplayName() {
        return getDisplayName();
    }

    public void copyGraphProperties(DiagnosticGraph source) {
        super.copyGraphProperties(source);

        // Scale is copied only from MetricGraph sources and goes through setScale, so the chart
        // refreshes and bad scale text throws.
        if (source instanceof MetricGraph) {

            setScale(((MetricGraph) source).getScale());
        }
    }
}
