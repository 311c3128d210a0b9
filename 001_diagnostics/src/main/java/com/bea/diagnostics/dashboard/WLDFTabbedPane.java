package com.bea.diagnostics.dashboard;

import java.awt.event.MouseEvent;

import javax.swing.JTabbedPane;
import javax.swing.JToolTip;

/**
 * A tabbed pane of the dashboard. Its tabs' tool tips show through WLDFToolTip.
 */
class WLDFTabbedPane extends JTabbedPane {

    WLDFTabbedPane(ChartPanel chartPanel) {
        super();
        // register with the chart panel's control adapter
        chartPanel.getControlAdapter().addItem(this);
    }

    public JToolTip createToolTip() {
        WLDFToolTip tip = new WLDFToolTip();
        tip.setComponent(this);
        return tip;
    }

    public String getToolTipText(MouseEvent event) {
        return WLDFToolTip.prepare(super.getToolTipText(event), this);
    }
}
