package com.bea.diagnostics.dashboard;

import java.awt.dnd.DnDConstants;

/**
 * The gap before, between or after the charts of a ChartRow. Each chart in a row is followed by
 * its own row separator.
 */
class ChartRowSeparator extends ChartSeparator {

    ChartRow chartRow;

    ChartRowSeparator(ChartPanel chartPanel, View view, ChartRow chartRow) {
        super(chartPanel, view, DnDConstants.ACTION_NONE, new RowTransferHandler(view));
        this.chartRow = chartRow;
    }

    public ChartColumn getChartColumn() {
        return chartRow.getChartColumn();
    }

    /**
     * Appends chart after this separator, followed by a new separator.
     *
     * @return the separator after the chart
     */
    ChartRowSeparator addChart(WLDFChart chart) {
        return addChart(chart, null, false);
    }

    /**
     * Puts chart right after this separator. A chart leaving a row takes the separator that
     * followed it along, so each row keeps its separator/chart alternation; otherwise a new
     * separator follows the chart. Dropping a chart next to itself changes nothing.
     *
     * @param previousSeparator the separator that followed the chart in the row it leaves, or null
     * @param deleteEmptyRow whether the row the chart leaves is removed once it holds no chart
     * @return the separator after the chart
     */
    ChartRowSeparator addChart(WLDFChart chart, ChartRowSeparator previousSeparator,
                               boolean deleteEmptyRow) {
        int ix = UIUtils.findComponentIndex(chartRow, this);
        if (previousSeparator == this
            || (chart.getParent() == chartRow && chartRow.getComponent(ix + 1) == chart)) {
            return (ChartRowSeparator) chartRow.getComponent(UIUtils.findComponentIndex(chartRow, chart) + 1);
        }

        // Read before the move, while getParent still returns the old row.
        ChartRow previousRow = (previousSeparator != null) ? (ChartRow) chart.getParent() : null;
        ChartRowSeparator separator = previousSeparator;
        if (separator != null) {
            // The separator changes rows with its chart.
            separator.getParent().remove(separator);
            separator.chartRow = chartRow;
        }
        else {
            separator = new ChartRowSeparator(chartPanel, view, chartRow);
        }
        if (chart.getParent() != null) {
            chart.getParent().remove(chart);
        }

        // Looked up after the removals, which may have shifted this separator.
        ix = UIUtils.findComponentIndex(chartRow, this);
        chartRow.add(chart, ix + 1);
        chartRow.add(separator, ix + 2);

        if (deleteEmptyRow && previousRow != null && previousRow != chartRow) {
            previousRow.deleteIfEmpty();
        }
        chartRow.invalidate();
        return separator;
    }

    /**
     * The user's drop or move: the row the chart leaves goes if it is empty, and the chart gets
     * the focus.
     */
    protected void addChart(ChartSeparator chartSeparator, WLDFChart chart,
                            ChartSeparator previousSeparator) {
        ((ChartRowSeparator) chartSeparator).addChart(chart,
            (ChartRowSeparator) previousSeparator, true);
        chartPanel.refresh();
        chartPanel.getTheFocusFor(chart);
    }

    /**
     * Places pasted charts between the charts of a row.
     */
    static class RowTransferHandler extends ChartSeparatorTransferHandler {
        RowTransferHandler(View view) {
            super(view);
        }

        void addChart(ChartSeparator chartSeparator, WLDFChart chart,
                      ChartSeparator previousSeparator) {
            ((ChartRowSeparator) chartSeparator).addChart(chart,
                (ChartRowSeparator) previousSeparator, true);
        }
    }
}
