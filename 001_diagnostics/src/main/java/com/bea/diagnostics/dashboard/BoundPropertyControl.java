package com.bea.diagnostics.dashboard;

/**
 * A control bound to a bean property (see BoundControl) whose value is validated, that tells
 * monitors about changes and that knows a default value.
 */
interface BoundPropertyControl extends BoundControl, ValidationSource {

    /**
     * Adds a monitor told of every change of this control.
     * @param userObject handed back to the monitor when it is told
     */
    void addMonitor(ChangeMonitor monitor, Object userObject);

    void setDefaultValue(Object value);

    /**
     * Puts the default value into the control and its property.
     */
    void reloadDefaultValue();

    /**
     * Marks the current value invalid.
     */
    void setInvalid();

    /**
     * Checks the current value with the validators now.
     */
    void validateNow();

    /**
     * Adds controls whose validation depends on this control's value, and the reverse.
     */
    void addValidationPeers(BoundPropertyControl[] peers);

    void removeValidationPeers(BoundPropertyControl[] peers);
}
