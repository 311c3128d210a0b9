/*
 * Runs the same column insert as ChartColumnSeparator.addChart, using this handler's view, and
 * stops after invalidating the column without refreshing the panel or moving focus.
 */
package com.bea.diagnostics.dashboard;

class ChartColumnTransferHandler extends ChartSeparatorTransferHandler {
	ChartColumnTransferHandler(View view ) {
		super (view );
	}
	
	public void addChart(
			ChartSeparator chartSeparator,
			WLDFChart chart, 
			ChartSeparator previousSeparator
			) {
		
		ChartPanel chartPanel = chartSeparator.getChartPanel();
		ChartColumn chartColumn = chartSeparator.getChartColumn();
		ChartColumnSeparator columnSeparator = (ChartColumnSeparator) chartSeparator;
		ChartRowSeparator rowSeparator = (ChartRowSeparator)previousSeparator;
		ChartRow previousRow = null;
		if (rowSeparator != null) {
			// Only a chart that came from a row separator has an old row, which deleteIfEmpty is
			// later asked to drop if it is now empty.
			previousRow = (ChartRow) chart.getParent();
		}

		int ix = UIUtils.findComponentIndex(chartColumn, columnSeparator);
		chartColumn.add(new ChartRow(chartPanel, getView(), chartColumn, chart, rowSeparator), ix + 1 );
		chartColumn.add(new ChartColumnSeparator(chartPanel, getView(), chartColumn), ix + 2);
		if(previousRow != null) {
			previousRow.deleteIfEmpty();
		}
		
		columnSeparator.removeInitialText();
		chartColumn.invalidate();
		

	}


	
}
