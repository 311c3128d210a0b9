package com.bea.diagnostics.dashboard;

/**
 * A metric computed by an expression over other metrics. Listeners of its definition are told
 * with STRUCTURE_CHANGE when the expression changes and with NAME_CHANGE when it is renamed.
 */
public interface CustomMetricTypeDescriptor extends MetricTypeDescriptor
{
    public static final DefintionChangeEvent STRUCTURE_CHANGE = new DefintionChangeEvent(true, false);

    public static final DefintionChangeEvent NAME_CHANGE = new DefintionChangeEvent(false, true);

    /**
     * The kind of change passed to WLDFChangeListener.stateChanged.
     */
    public static final class DefintionChangeEvent
    {
        private boolean structureChange;
        private boolean nameChange;

        private DefintionChangeEvent(boolean structureChange, boolean nameChange)
        {
            this.structureChange = structureChange;
            this.nameChange = nameChange;
        }

        public boolean isStructureChange()
        {
            return structureChange;
        }

        public boolean isNameChange()
        {
            return nameChange;
        }
    }

    public String getExpressionAsString();

    public void addDefinitonChangeListener(WLDFChangeListener changeListener, Object contextObject);

    public void removeDefinitonChangeListener(WLDFChangeListener changeListener);
}
