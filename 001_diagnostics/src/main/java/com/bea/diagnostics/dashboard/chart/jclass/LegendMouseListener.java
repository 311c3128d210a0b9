/*
 * Mouse listener for a chart's JClass legend. A shift-click on a legend item selects the matching
 * graph and gives focus to its chart. Press, release and exit events go straight to the chart's
 * own handlers; other clicks do nothing.
 */
package com.bea.diagnostics.dashboard.chart.jclass;

import com.bea.diagnostics.chart.DiagnosticGraph;
import com.bea.diagnostics.dashboard.WLDFChart;
import com.bea.diagnostics.dashboard.WLDFGraph;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;
import com.klg.jclass.chart.JCDataIndex;
import com.klg.jclass.util.legend.JCLegend;
import com.klg.jclass.util.legend.JCLegendItem;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LegendMouseListener extends MouseAdapter
{


    LegendMouseListener(WLDFChart wldfChart)
    {
        this.wldfChart = wldfChart;
    }

    public void mouseClicked(MouseEvent e) 
    {
        if (e.isShiftDown()) {
            JCLegend legend = (JCLegend)e.getSource();
            // pick returns null when the click lands on no item, and such clicks are ignored.
            JCLegendItem item = legend.pick(e.getPoint());

            if(item != null) {
                // The series index comes from the item's data index when it has one, otherwise
                // from the graph whose name equals the item's text. The value -1 means no graph
                // was found.
                int index = -1;
                if (item.itemInfo instanceof JCDataIndex) {
                    index = ((JCDataIndex)item.itemInfo).getSeriesIndex();
                } 
                else if (item.contents instanceof String) {
                    String label = (String)item.contents;
                    DiagnosticGraph graph = wldfChart.getChartComponent().getGraphByName(label);
                    if (graph != null) index = graph.getSeriesIndex();
                }

                // Only an index of zero or more is used; -1 is logged through the formatter and
                // nothing is selected.
                if (index >= 0) {
                    WLDFGraph p = wldfChart.getGraphByIndex(index);
                    wldfChart.getChartPanel().select(p);
                    // Focus goes to the chart holding the selected graph, after it has been
                    // selected.
                    wldfChart.getChartPanel().getTheFocusFor(p.getWLDFChart());
                }
                else {
                    Log.log(TextUtil.getDashboardTextFormatter().getInvalidSeriesMouseSelectText(index));
                }

            }
        }
    }

    public void mouseReleased(MouseEvent e) {
        wldfChart.handleMouseReleased(e);
    }

    public void mousePressed(MouseEvent e) {
        wldfChart.handleMousePressed(e);
    }

    public void mouseExited(MouseEvent e) {
        wldfChart.handleMouseExited(e);
    }

    

    private WLDFChart wldfChart;


}
