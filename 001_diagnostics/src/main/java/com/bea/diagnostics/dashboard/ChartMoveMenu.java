/*
 * A Move submenu for one chart with Above, Below, Left of and Right of entries, each given a
 * ChartMoveMenuListener with the matching ChartMoveActionListener direction.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import javax.swing.JMenu;

class ChartMoveMenu extends WLDFMenu {

	private JMenu aboveMenu;
	private JMenu belowMenu;
	private JMenu leftMenu;
	private JMenu rightMenu;

	public ChartMoveMenu(ChartPanel chartPanel, WLDFChart sourceChart) {
		super(
			chartPanel,
			TextUtil.getDashboardTextFormatter().getMoveChartMenuLabel(),
			TextUtil.getDashboardTextFormatter().getChartMoveMenuEnabledTooltipText(),
			TextUtil.getDashboardTextFormatter().getChartMoveMenuDisabledTooltipText()
			);

		// The four submenus are built here, but they are attached only by setEnabled.
		aboveMenu = new WLDFMenu(
				chartPanel,
				TextUtil.getDashboardTextFormatter().getAboveText(),
				TextUtil.getDashboardTextFormatter().getMoveChartAboveTooltip() 
				);
		aboveMenu.addMenuListener(
			new ChartMoveMenuListener(sourceChart, ChartMoveActionListener.ABOVE)
			);

		belowMenu = new WLDFMenu(
			chartPanel,
			TextUtil.getDashboardTextFormatter().getBelowText(),
			TextUtil.getDashboardTextFormatter().getMoveChartBelowTooltip()
			);
		belowMenu.addMenuListener(
			new ChartMoveMenuListener(sourceChart, ChartMoveActionListener.BELOW)
			);

		leftMenu = new WLDFMenu(
			chartPanel,
			TextUtil.getDashboardTextFormatter().getLeftOfText(),
			TextUtil.getDashboardTextFormatter().getMoveChartLeftTooltip()
			);
		leftMenu.addMenuListener(
			new ChartMoveMenuListener(sourceChart, ChartMoveActionListener.LEFT)
			);

		rightMenu = new WLDFMenu(
			chartPanel,
			TextUtil.getDashboardTextFormatter().getRightOfText(),
			TextUtil.getDashboardTextFormatter().getMoveChartRightTooltip()
			);
		rightMenu.addMenuListener(
			new ChartMoveMenuListener(sourceChart, ChartMoveActionListener.RIGHT)
			);
			
	}
	
	/**
	 * Shows the submenus only while the menu is enabled: enabling adds all four, and disabling
	 * removes every child, so a disabled menu has no entries to open.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (isEnabled()) {
			add(aboveMenu);
			add(belowMenu);
			add(leftMenu);
			add(rightMenu);
		}
		else {
			removeAll();
		}
	}
}
