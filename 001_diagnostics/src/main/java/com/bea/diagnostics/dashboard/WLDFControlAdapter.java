package com.bea.diagnostics.dashboard;

import java.awt.Component;

/**
 * Joins a control or panel of the dashboard to the chart panel's keyboard handling: the focus
 * adapter follows its focus, and the key adapter takes its key strokes (moving the focus between
 * sides, charts and graphs, deleting the selection, Enter on tool bar buttons). Text fields
 * join the focus adapter alone, so their keys stay theirs.
 */
class WLDFControlAdapter {

    private ChartPanel chartPanel;

    WLDFControlAdapter(ChartPanel chartPanel) {
        this.chartPanel = chartPanel;
    }

    /**
     * The chart panel's focus and key adapters must exist by now.
     */
    void addItem(Component c) {
        chartPanel.getFocusAdapter().addItem(c);
        chartPanel.getKeyAdapter().addItem(c);
    }
}
