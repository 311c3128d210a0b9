/*
 * Shows a label's tool tip as HTML: the tip text passes through WLDFToolTip.prepare, which starts
 * a new line at each "\n" and sentence end, and a WLDFToolTip displays it.
 */
package com.bea.diagnostics.dashboard;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JToolTip;

/**
 * A label of the dashboard, showing its tool tip through WLDFToolTip.
 */
class WLDFLabel extends JLabel {

    WLDFLabel(ChartPanel chartPanel) {
        super();
    }

    WLDFLabel(String text, ChartPanel chartPanel) {
        super(text);
    }

    WLDFLabel(Icon icon, ChartPanel chartPanel) {
        super(icon);
    }

    public JToolTip createToolTip() {
        WLDFToolTip tip = new WLDFToolTip();
        tip.setComponent(this);
        return tip;
    }

    public String getToolTipText() {
        // A label with no tip text gets null back from prepare, so Swing shows no tip for it.
        return WLDFToolTip.prepare(super.getToolTipText(), this);
    }
}
