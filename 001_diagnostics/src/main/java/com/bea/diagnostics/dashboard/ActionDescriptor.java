package com.bea.diagnostics.dashboard;

/**
 * The label and tool tip of one action button.
 */
class ActionDescriptor {
    String label;
    String toolTip;

    /**
     * @param toolTip null for a button without a tool tip
     */
    ActionDescriptor(String label, String toolTip) {
        this.label = label;
        this.toolTip = toolTip;
    }
}
