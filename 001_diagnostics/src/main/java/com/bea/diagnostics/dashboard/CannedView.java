package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeriesFactory;
import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.TextUtil;

import java.util.ArrayList;

/**
 * Superclass for canned views
 *
 * To populate the canned view, implement getData().
 *
 * CannedView provides a static scheme for grouping charts into rows and
 * columns.
 * THis allows user to manually configure row/column arrangement - and
 * CannedView does the mechanics of grouping charts.
 *
 */
public abstract class CannedView extends AbstractView {
    /**
     * Kept so populate can put the name back after super.populate.
     */
    String originalName;
    
    /**
     * Create an instance of a CannedView. 
     * @param chartPanel The chart panel for which this canned view is
     * being created. 
     * @param name The name of the canned view.
     */
    public CannedView(ChartPanel chartPanel, 
                      String name) {
        super(chartPanel, DataUtil.generateId(), name);
        originalName = name;
    }
    
    /**
     * Subclasses must implement this to return the rows of charts for 
     * this canned view. 
     */
    public abstract Row[] getData();
    
     /**
      * Get the NLS friendly name of a canned view.  this is a convenience 
      * method used by all View implementations
      * 
      * @return the current display name of this view type
      */
    public String getTypeName()
    {             
        return TextUtil.getDashboardTextFormatter().getCannedViewLabel();
    }
    
    /**
     * Populate the ViewPane for this CannedView using the data returned
     * by getData().
     */
    public void populate(ViewPane viewPane) throws Exception {
        super.populate(viewPane);
        setName(originalName);
        
        Row[] rows = getData();
        for(int i=0;i<rows.length;i++) {
            Chart[] charts = rows[i].getCharts();
            boolean firstInRow = true;
            for(int j=0;j<charts.length;j++) {
                Chart chart = charts[j];
                // Null entries leave a gap in the row and produce no chart.
                if(chart == null) {
                    continue;
                }
                MetricInstanceDescriptor[] metrics = chart.getMetrics();
                WLSDiagnosticDataSeries[] series = new WLSDiagnosticDataSeries[metrics.length];
                for(int k=0;k<series.length;k++) {
                    MetricInstanceDescriptor metricInfo = metrics[k];

                	String specLabel = TextUtil.getDashboardTextFormatter().getGraphOfLabel();
                	if(metricInfo instanceof EventMetricInstanceDescriptor) {
                		specLabel+=(TextUtil.getDashboardTextFormatter().getEventMetricLabel() + ": ");
                    	specLabel+=((EventMetricInstanceDescriptor) metricInfo).getMethodName();
                	} else {
                		specLabel+=(TextUtil.getDashboardTextFormatter().getPolledMetricLabel() + ": ");
                    	specLabel+=metricInfo.getAttributeName();
                	}

                	
                	  series[k] = WLSDiagnosticDataSeriesFactory.createSeries(
                     		  metricInfo); 
                }
                // The last argument is true only for the first non-null chart of each row.
                viewPane.importChart(chart.getName(), this, 
                                     series, firstInRow);
                firstInRow = false;
            }
        }
    }

    /**
     * Utility method to split a Chart[] into a Row[] given a number
     * of columns.
     */
    protected Row[] splitChartsInRows(Chart[] charts, int columns) {
        ArrayList rows = new ArrayList();
        
        for(int i=0;i<charts.length;i++) {
            // Integer division assigns charts to rows, e.g. 5 charts in 2 columns give pos
            // 0,0,1,1,2 and rows of 2, 2 and 1. Zero columns throws ArithmeticException.
            int pos = i/columns;
            Row row = null;
            // Charts arrive in order, so pos is either an existing row or exactly the next index.
            if(rows.size() >= (pos+1)) {
                row = (Row)rows.get(pos);
            } else {
                row = new RowImpl();
                rows.add(pos, row);
            }
            row.addChart(charts[i]);
        }
        
        return (Row[])rows.toArray(new Row[rows.size()]);
    }
    
    /**
     * Canned chart row implementation
     */
    protected class RowImpl implements Row {

        ArrayList charts = new ArrayList();
        
        public RowImpl() {
        }
        
        public RowImpl(Chart[] charts) {
            for(int i=0;i<charts.length;i++) {
                this.charts.add(charts[i]);
            }
        }
        
        public void addChart(Chart chart) {
            charts.add(chart);
        }
        
        public Chart[] getCharts() {
            // Returns a new array on each call, so callers cannot change the row through it.
            Chart[] arr = new Chart[charts.size()];
            return (Chart[])charts.toArray(arr);
        }
    }
    
    /**
     * Canned view chart implementation
     */
    public class ChartImpl implements Chart {
        MetricInstanceDescriptor[] metrics;
        String name;
        
        public ChartImpl(String name, MetricInstanceDescriptor[] metrics) {
            this.metrics = metrics;
            this.name = name;
        }
        
        public MetricInstanceDescriptor[] getMetrics() {
            return metrics;
        }
        
        public String getName() {
            return name;
        }
    }
}
