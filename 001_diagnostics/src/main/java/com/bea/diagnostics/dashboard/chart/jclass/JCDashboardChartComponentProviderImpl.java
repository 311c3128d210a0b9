/*
 * Supplies the dashboard's JClass chart components. It advertises seven time-series styles plus
 * radial and linear gauge styles, and createChartComponent passes a requested style to the
 * time-series, linear-gauge or circular-gauge factory. Each factory casts the container to
 * WLDFChart and initializes the new component's model with the chart panel held here. The panel
 * therefore has to be given to the constructor or to setUserObject before components are created.
 * Style labels come from the dashboard text formatter held in a static field.
 */
package com.bea.diagnostics.dashboard.chart.jclass;

import com.bea.diagnostics.chart.ChartComponentStyle;
import com.bea.diagnostics.chart.CircularGaugeComponent;
import com.bea.diagnostics.chart.DiagnosticChartComponent;
import com.bea.diagnostics.chart.DiagnosticChartContainer;
import com.bea.diagnostics.chart.HighLowOpenCloseComponent;
import com.bea.diagnostics.chart.LinearGaugeComponent;
import com.bea.diagnostics.chart.TimeSeriesComponent;
import com.bea.diagnostics.chart.UnsupportedChartStyleException;
import com.bea.diagnostics.chart.jclass.JCChartComponentProviderImpl;
import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.WLDFChart;
import com.bea.diagnostics.dashboard.chart.jclass.model.JCDashboardChartDataModelImpl;
import com.bea.diagnostics.dashboard.chart.jclass.model.JCDashboardGaugeDataModelImpl;
import com.bea.diagnostics.i18n.DashboardTextFormatter;
import com.bea.diagnostics.util.TextUtil;

/**
 * JClass based chart component provider for the dashboard.
 *
 */
public class JCDashboardChartComponentProviderImpl extends JCChartComponentProviderImpl {
    /**
     * This field must stay above the style constants: static initializers run in textual order,
     * and those constants call fmt.
     */
    private static DashboardTextFormatter fmt = TextUtil.getDashboardTextFormatter();

    /**
     * The gauge styles are kept as named constants so createChartComponent can match a requested
     * style against them with equals; both are also in the supported list.
     */
    private static final ChartComponentStyle RADIAL_GAUGE_STYLE =
        new JCChartComponentStyle("RADIAL_GAUGE", fmt.getRadialGaugeStyleText());
    private static final ChartComponentStyle LINEAR_GAUGE_STYLE =
        new JCChartComponentStyle("LINEAR_GAUGE", fmt.getLinearGaugeStyleText());

    private ChartPanel chartPanel;

    /**
     * A style added here yields a component only if createChartComponent treats it as time-series
     * or it equals one of the two gauge constants; any other style produces null.
     */
    protected static final ChartComponentStyle[] supportedDashboardStyles = {
        new JCChartComponentStyle("AREA", fmt.getAreaStyleText()),
        new JCChartComponentStyle("AREA_RADAR", fmt.getAreaRadarStyleText()),
        new JCChartComponentStyle("BAR", fmt.getBarStyleText()),
        new JCChartComponentStyle("PLOT", fmt.getPlotStyleText()),
        new JCChartComponentStyle("SCATTER_PLOT", fmt.getScatterPlotStyleText()),
        new JCChartComponentStyle("STACKING_AREA", fmt.getStackingAreaStyleText()),
        new JCChartComponentStyle("STACKING_BAR", fmt.getStackingBarStyleText()),
        RADIAL_GAUGE_STYLE,
        LINEAR_GAUGE_STYLE
    };


    ////////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////////

    public JCDashboardChartComponentProviderImpl() {
        // With this constructor chartPanel stays null until setUserObject is called, and the
        // factories pass that value to initializeModel.
        setSupportedStyles(supportedDashboardStyles);
    }
    

    protected JCDashboardChartComponentProviderImpl(ChartPanel chartPanel) {
        setSupportedStyles(supportedDashboardStyles);
        this.chartPanel = chartPanel;
    }


    ////////////////////////////////////////////////////////////////////////////
    // Component factory methods
    ////////////////////////////////////////////////////////////////////////////

    public CircularGaugeComponent createCircularGaugeComponent(DiagnosticChartContainer chart) {
        CircularGaugeComponent gauge = new WLDFCircularGaugeComponent((WLDFChart)chart);
        // The cast assumes the gauge's model is the dashboard gauge model; a different model type
        // throws ClassCastException.
        JCDashboardGaugeDataModelImpl model = (JCDashboardGaugeDataModelImpl)gauge.getModel();
        model.initializeModel(chartPanel);
        
        return gauge;
    }

    public LinearGaugeComponent createLinearGaugeComponent(DiagnosticChartContainer chart) {
        LinearGaugeComponent gauge = new WLDFLinearGaugeComponent((WLDFChart)chart);
        JCDashboardGaugeDataModelImpl model = (JCDashboardGaugeDataModelImpl)gauge.getModel();
        model.initializeModel(chartPanel);
        return gauge;
    }
    public TimeSeriesComponent createTimeSeriesComponent(DiagnosticChartContainer chart) {
        WLDFTimeSeriesComponent comp = new WLDFTimeSeriesComponent((WLDFChart)chart);
        JCDashboardChartDataModelImpl model = (JCDashboardChartDataModelImpl)comp.getModel();
        model.initializeModel(chartPanel);
        return comp;
    }

    public HighLowOpenCloseComponent createHighLowOpenCloseComponent() {
        // High-low-open-close charts are not offered by this provider; the factory returns null.
        return null;
    }
    

    public DiagnosticChartComponent createChartComponent(DiagnosticChartContainer container,
                                                         ChartComponentStyle chartStyle)
        throws UnsupportedChartStyleException {
        DiagnosticChartComponent comp = null;
        if (isTimeSeriesStyle(chartStyle)) {
            // Every time-series style shares one component class, and the style name set as plot
            // type picks the drawing. Gauges need no plot type because their class sets the shape.
            comp = createTimeSeriesComponent(container);
            comp.setPlotType(chartStyle.getStyleName());
        }
        else if (chartStyle.equals(LINEAR_GAUGE_STYLE)) {
            comp = createLinearGaugeComponent(container);
        }
        else if (chartStyle.equals(RADIAL_GAUGE_STYLE)) {
            comp = createCircularGaugeComponent(container);
        }

        
        // A style that matches none of the branches returns null rather than throwing, so callers
        // must check the result.
        return comp;
    }

    
    
    public void setUserObject(Object inst) {
        // The value is stored as the chart panel after the superclass sees it, so it must be a
        // ChartPanel or the cast throws ClassCastException.
        super.setUserObject(inst);
        chartPanel = (ChartPanel)inst;
    }

    
    public Object getUserObject() {
        return chartPanel;
    }
    

    ///////////////////////////////////////////////////////////////////////////
    // Internal methods
    ///////////////////////////////////////////////////////////////////////////

    protected boolean isTimeSeriesStyle(String name) {
        // A null name is not a time-series style. The match is exact and case-sensitive, so "plot"
        // returns false.
        if (name != null) {
            if (name.equals("AREA") ||
                name.equals("AREA_RADAR") ||
                name.equals("BAR") ||
                name.equals("PLOT") ||
                name.equals("SCATTER_PLOT") ||
                name.equals("STACKING_AREA") ||
                name.equals("STACKING_BAR")) {
                return true;
            }
        }
        return false;
    }
}
