package com.bea.diagnostics.dashboard;

/**
 * Told of a change of a metric definition or of a new sample. userObject is the object the
 * listener registered with; changeEvent describes the change, or is null.
 */
public interface WLDFChangeListener
{
    public void stateChanged(Object userObject, Object changeEvent);
}
