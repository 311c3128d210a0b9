package com.bea.diagnostics.dashboard;

/**
 * Marker for the objects a control notifies when its value changes. A control calls a monitor
 * through one of the sub-interfaces it knows: BoundControl.Monitor or SimpleChangeMonitor.
 */
public interface ChangeMonitor {
}
