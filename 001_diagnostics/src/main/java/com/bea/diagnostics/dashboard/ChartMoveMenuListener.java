package com.bea.diagnostics.dashboard;

import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Fills one submenu of the "Move Chart" menu each time it opens: one item per other chart of the
 * source chart's view, which moves the source chart next to that chart.
 */
class ChartMoveMenuListener implements MenuListener {

    private WLDFChart sourceChart;
    private int relativeLocation;

    /**
     * @param relativeLocation one of ChartMoveActionListener's ABOVE, BELOW, LEFT, RIGHT
     */
    ChartMoveMenuListener(WLDFChart sourceChart, int relativeLocation) {
        this.sourceChart = sourceChart;
        this.relativeLocation = relativeLocation;
    }

    /**
     * The items are built afresh, so they follow the charts the view holds now.
     */
    public void menuSelected(MenuEvent e) {
        JMenu menu = (JMenu) e.getSource();
        menu.removeAll();
        ChartMoveActionListener listener =
            new ChartMoveActionListener(sourceChart, relativeLocation);
        for (Iterator it = sourceChart.getView().getChartSet().iterator(); it.hasNext();) {
            WLDFChart chart = (WLDFChart) it.next();
            if (chart != sourceChart) {
                ChartMenuItem item = new ChartMenuItem(sourceChart.getChartPanel(), chart);
                item.addActionListener(listener);
                menu.add(item);
            }
        }
    }

    public void menuDeselected(MenuEvent e) {
    }

    public void menuCanceled(MenuEvent e) {
    }
}
