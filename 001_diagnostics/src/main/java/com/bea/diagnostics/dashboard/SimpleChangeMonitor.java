package com.bea.diagnostics.dashboard;

/**
 * A monitor that only wants to know that a control's value changed.
 */
interface SimpleChangeMonitor extends ChangeMonitor {

    /**
     * @param userObject the object given when the monitor was added
     */
    void controlValueModified(Object userObject);
}
