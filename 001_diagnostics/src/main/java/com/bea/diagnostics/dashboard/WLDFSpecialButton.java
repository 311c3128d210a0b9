package com.bea.diagnostics.dashboard;

import javax.swing.Icon;

/**
 * A tool bar button. Besides a click, the Enter key invokes it while it has the focus (see
 * WLDFKeyAdapter).
 */
class WLDFSpecialButton extends WLDFButton {

    WLDFSpecialButton(Icon icon, ChartPanel chartPanel) {
        super(icon, chartPanel);
    }

    /**
     * Clicks the button, as the mouse would. A disabled button ignores it.
     */
    void invoke() {
        doClick();
    }
}
