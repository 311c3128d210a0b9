package com.bea.diagnostics.dashboard;

/**
 * Thrown when a paste cannot be completed. The operation status tells an error (below 0) from a
 * warning (0 or above); the message is shown in the status line either way.
 */
public class PasteException extends Exception {

    /**
     * Status of a paste that was refused as an error.
     */
    public static final int ERROR = -1;

    /**
     * Status of a paste that only deserves a warning.
     */
    public static final int WARNING = 0;

    private int operationStatus;

    public PasteException(String message) {
        this(message, WARNING);
    }

    public PasteException(String message, int operationStatus) {
        super(message);
        this.operationStatus = operationStatus;
    }

    /**
     * @return a negative value for an error, otherwise a warning
     */
    public int getOperationStatus() {
        return operationStatus;
    }
}
