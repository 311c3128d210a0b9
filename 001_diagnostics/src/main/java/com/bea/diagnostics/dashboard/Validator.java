package com.bea.diagnostics.dashboard;

/**
 * Checks a value entered in a control.
 */
public interface Validator {

    /**
     * @param toValidate the value to check
     * @return null if the value is valid, otherwise the message telling why it is not
     */
    String isValid(Object toValidate);
}
