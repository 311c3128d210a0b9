package com.bea.diagnostics.dashboard;

/**
 * The data of a chart drag or copy: the chart and the row separator that travels with it (null
 * for a copy).
 */
class ChartMoveObject {
    private WLDFChart chart;
    private ChartRowSeparator separator;

    ChartMoveObject(WLDFChart chart, ChartRowSeparator separator) {
        this.chart = chart;
        this.separator = separator;
    }

    WLDFChart getChart() {
        return chart;
    }

    /**
     * @return the separator that follows the chart in its row, or null for a copy
     */
    ChartRowSeparator getSeparator() {
        return separator;
    }
}
