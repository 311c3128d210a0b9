package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

/**
 * A menu item naming a chart of the view, e.g. a target of the "Move Chart" submenus.
 */
class ChartMenuItem extends WLDFMenuItem {

    private WLDFChart chart;

    ChartMenuItem(ChartPanel chartPanel, WLDFChart chart) {
        super(chartPanel, chart.getName(),
              TextUtil.getDashboardTextFormatter().getChartMoveMenuItemBaseDescriptionText(chart.getName()));
        this.chart = chart;
    }

    WLDFChart getChart() {
        return chart;
    }
}
