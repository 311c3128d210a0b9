package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

/**
 * A menu item naming a graph of a chart, e.g. in the "Delete Graph" submenu (see
 * GraphDeleteActionListener).
 */
class GraphMenuItem extends WLDFMenuItem {

    private WLDFGraph graph;

    GraphMenuItem(ChartPanel chartPanel, WLDFGraph graph) {
        super(chartPanel, graph.getDisplayName(),
              TextUtil.getDashboardTextFormatter().getDeleteGraphMenuItemText(graph.getDisplayName()));
        this.graph = graph;
    }

    WLDFGraph getGraph() {
        return graph;
    }
}
