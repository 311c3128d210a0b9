package com.bea.diagnostics.dashboard;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JToolTip;

/**
 * A label of the dashboard, showing its tool tip through WLDFToolTip.
 */
class WLDFLabel extends JLabel {

    // The parent chart of this control
    ChartPanel chartPanel;

    WLDFLabel(ChartPanel chartPanel) {
        super();
        this.chartPanel = chartPanel;
    }

    WLDFLabel(String text, ChartPanel chartPanel) {
        super(text);
        this.chartPanel = chartPanel;
    }

    WLDFLabel(Icon icon, ChartPanel chartPanel) {
        super(icon);
        this.chartPanel = chartPanel;
    }

    public JToolTip createToolTip() {
        WLDFToolTip tip = new WLDFToolTip();
        tip.setComponent(this);
        return tip;
    }

    public String getToolTipText() {
        return WLDFToolTip.prepare(super.getToolTipText(), this);
    }
}
