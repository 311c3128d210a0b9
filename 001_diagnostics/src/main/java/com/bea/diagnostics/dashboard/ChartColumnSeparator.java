/*
 * A separator slot in a chart column that accepts dropped charts and, on a drop, puts the chart in
 * a new row along with a new separator, keeping the column's separator-row-separator order. It can
 * also show the prompt text that an empty column displays.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.dnd.DnDConstants;

import javax.swing.JLabel;

class ChartColumnSeparator extends ChartSeparator {
	// could be at very top, very bottom, or inbetween
	// could be empty, could have a chart in it

	ChartColumn chartColumn;

	ChartColumnSeparator(ChartPanel chartPanel, View view, ChartColumn chartColumn) {
		super(chartPanel, view, DnDConstants.ACTION_NONE, new ChartColumnTransferHandler(view));

		this.chartColumn = chartColumn;

		// Setting both limits to the same value pins the height at 1000, and the unbounded width
		// lets BoxLayout stretch the separator across the column.
		setMaximumSize(new Dimension(Integer.MAX_VALUE, 1000));
		setMinimumSize(new Dimension(Integer.MAX_VALUE, 1000));
	}

	/**
	 * Sets up the separator just as the other constructor does; the initial argument is not read.
	 */
	ChartColumnSeparator(ChartPanel chartPanel, View view, ChartColumn chartColumn, boolean initial) {
		super(chartPanel, view, DnDConstants.ACTION_NONE, new ChartColumnTransferHandler(view));
		this.chartColumn = chartColumn;

		setMaximumSize(new Dimension(Integer.MAX_VALUE, 1000));
		setMinimumSize(new Dimension(Integer.MAX_VALUE, 1000));
	}

	void setInitialText() {
		JLabel tMesg = new JLabel(TextUtil.getDashboardTextFormatter().getDropChartsAndMetricsText());
		tMesg.setAlignmentX(Component.LEFT_ALIGNMENT);
		tMesg.setAlignmentY(Component.TOP_ALIGNMENT);
		add(tMesg);
	}

	void removeInitialText() {
		// Removes every child component, not just the prompt label.
		removeAll();
	}

	public ChartColumn getChartColumn() {
		return chartColumn;
	}

	@SuppressWarnings("boxing")
	ChartSeparator[] addRowAfter() {

		// The new row goes directly after this separator and a fresh separator directly after the
		// row, so both new items keep the column alternating; the two returned separators are the
		// one below the row and the row's own first one.
		int ix = UIUtils.findComponentIndex(chartColumn, this);

		ChartRow newRow = new ChartRow(chartPanel, view, chartColumn);
		chartColumn.add(newRow, ix + 1);

		ChartColumnSeparator separator = new ChartColumnSeparator(chartPanel, view, chartColumn);

		chartColumn.add(separator, ix + 2);

		return new ChartSeparator[] { separator, newRow.getFirstSeparator() };
	}

	@SuppressWarnings("boxing")
	protected void addChart(ChartSeparator chartSeparator,
			WLDFChart chart, ChartSeparator previousSeparator) {

		ChartPanel chartPanel = chartSeparator.getChartPanel();
		ChartColumn chartColumn = chartSeparator.getChartColumn();
		ChartColumnSeparator columnSeparator = (ChartColumnSeparator) chartSeparator;
		// The casts throw if chartSeparator is not a column separator or previousSeparator is
		// neither null nor a row separator.
		ChartRowSeparator rowSeparator = (ChartRowSeparator) previousSeparator;
		ChartRow previousRow = null;
		if (rowSeparator != null) {
			// The chart's old row is read before the new row is built from the chart, and
			// deleteIfEmpty is run on it only after the insertion.
			previousRow = (ChartRow) chart.getParent();
		}

		int ix = UIUtils.findComponentIndex(chartColumn, columnSeparator);
		chartColumn.add(new ChartRow(chartPanel, view, chartColumn, chart, rowSeparator), ix + 1);
		chartColumn.add(new ChartColumnSeparator(chartPanel, view, chartColumn), ix + 2);
		if (previousRow != null) {
			previousRow.deleteIfEmpty();
		}

		columnSeparator.removeInitialText();
		chartColumn.invalidate();
		chartPanel.refresh();
		chart.chartPanel.getTheFocusFor(chart);

	}

}
