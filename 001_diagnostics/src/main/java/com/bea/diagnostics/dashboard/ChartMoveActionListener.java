/*
 * Moves a chart beside another chart from a menu command, by building a transferable for the
 * source chart and importing it into the separator next to the target chart. Up and down use the
 * separators between rows in a column, and left and right use the separators between charts in a
 * row.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;

import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartMoveActionListener implements ActionListener {

	public static final int ABOVE = 0;
	public static final int BELOW = 1;
	public static final int LEFT = 2;
	public static final int RIGHT = 3;
	
	private WLDFChart sourceChart;
	private int relativeLocation;
	
	public ChartMoveActionListener(WLDFChart sourceChart, int relativeLocation) {
		this.sourceChart = sourceChart;
		this.relativeLocation = relativeLocation;
	}
	
	/**
	 * The target chart comes from the clicked ChartMenuItem while the chart being moved is
	 * sourceChart; a relativeLocation outside the four constants does nothing.
	 */
	public void actionPerformed(ActionEvent events) {
		ChartMenuItem item = (ChartMenuItem)events.getSource();
		
		switch(relativeLocation) {
			case ABOVE:
				moveUpOrDown(item.getChart(), true);
				break;
			case BELOW:
				moveUpOrDown(item.getChart(), false);
				break;
			case LEFT:
				moveLeftOrRight(item.getChart(), true);
				break;
			case RIGHT:
				moveLeftOrRight(item.getChart(), false);
				break;
		}
	}

	private static String locationToString(int relativeLocation) {
		switch(relativeLocation) {
			case ABOVE: return "ABOVE";
			case BELOW: return "BELOW";
			case LEFT:  return "LEFT";
			case RIGHT: return "RIGHT";
			default:    return "UNKNOWN";
		}
	}

	private void logMove(WLDFChart sourceChart, WLDFChart targetChart) {
		StringBuffer sb = new StringBuffer();
		sb.append("Moving ");
		sb.append(sourceChart.getName());
		sb.append(" ");
		sb.append(locationToString(relativeLocation));
		sb.append(" relative to ");
		sb.append(targetChart.getName());
		Log.debug(sb.toString());
		
	}

	private void moveUpOrDown(WLDFChart item, boolean moveUp) {
		ChartRow row = item.getChartRow();
		ChartColumn col = row.getChartColumn();
		// In a column each row has a separator on both sides, so one step from the row's index
		// lands on a separator. For a row at index 2, up gives separator 1 and down gives
		// separator 3, and importing there puts the chart in a new row above or below the target.
		int ix = UIUtils.findComponentIndex(col, row);

		if (moveUp == true) {
			ix--;
		
		// down
		} else {
			ix++;	
		}
		ChartColumnSeparator chartColSep = (ChartColumnSeparator)col.getComponent(ix);
		Transferable t = sourceChart.transferHandler.createTransferable(sourceChart);
		chartColSep.importData(t);
		logMove(sourceChart, item);
	}
	
	private void moveLeftOrRight(WLDFChart item, boolean moveLeft) {
		ChartRow row = item.getChartRow();
		// In a row a separator sits on each side of every chart, so one step left or right lands
		// on the separator next to the target chart.
		int ix = UIUtils.findComponentIndex(row, item);

		if (moveLeft == true) {
			ix--;
			
		// right
		} else {
			ix++;
		}
		ChartRowSeparator rowSep = (ChartRowSeparator)row.getComponent(ix);
		rowSep.importData(sourceChart.transferHandler.createTransferable(sourceChart));
		logMove(sourceChart, item);
	}

}
