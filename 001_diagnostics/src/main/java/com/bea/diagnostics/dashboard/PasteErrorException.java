package com.bea.diagnostics.dashboard;

/**
 * A paste refused as an error.
 */
public class PasteErrorException extends PasteException {

    public PasteErrorException(String message) {
        super(message, ERROR);
    }
}
