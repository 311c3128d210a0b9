package com.bea.diagnostics.dashboard;

/**
 * A control that can have the keyboard focus; its name is shown while it has it.
 */
public interface FocusableControl {

    /**
     * @return the name of the control shown while it has the focus
     */
    String getDisplayName();
}
