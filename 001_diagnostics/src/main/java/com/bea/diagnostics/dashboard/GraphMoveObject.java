package com.bea.diagnostics.dashboard;

/**
 * The data of a graph drag: the graph and the chart it comes from.
 */
class GraphMoveObject {
    private WLDFChart chart;
    private WLDFGraph graph;

    GraphMoveObject(WLDFChart chart, WLDFGraph graph) {
        this.chart = chart;
        this.graph = graph;
    }

    WLDFChart getChart() {
        return chart;
    }

    WLDFGraph getGraph() {
        return graph;
    }
}
