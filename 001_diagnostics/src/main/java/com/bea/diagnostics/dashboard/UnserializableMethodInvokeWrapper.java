package com.bea.diagnostics.dashboard;

/**
 * Carries an instrumented method's descriptor in a drag, as UnserializableWrapper does for
 * metric instances.
 */
class UnserializableMethodInvokeWrapper {
    private EventMetricInstanceDescriptorImpl descriptor;

    UnserializableMethodInvokeWrapper(EventMetricInstanceDescriptorImpl descriptor) {
        this.descriptor = descriptor;
    }

    EventMetricInstanceDescriptorImpl unwrap() {
        return descriptor;
    }
}
