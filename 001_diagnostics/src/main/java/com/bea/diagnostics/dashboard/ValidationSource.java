package com.bea.diagnostics.dashboard;

/**
 * A control whose value is checked by validators.
 */
interface ValidationSource {

    /**
     * @return null if the current value is valid, otherwise the message telling why it is not
     */
    String isValueValid();

    void addValidator(Validator validator);

    void removeValidator(Validator validator);

    /**
     * Removes target and adds replacer.
     * @return the validator now in use
     */
    Validator replaceValidator(Validator target, Validator replacer);
}
