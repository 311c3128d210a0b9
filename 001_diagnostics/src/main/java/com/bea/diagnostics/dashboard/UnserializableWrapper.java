package com.bea.diagnostics.dashboard;

/**
 * Carries a metric instance descriptor in a drag or on the clipboard. The wrapper is not
 * Serializable, so the descriptor is handed over as the same object and never copied out of the
 * JVM.
 */
class UnserializableWrapper {
    private MetricInstanceDescriptor descriptor;

    UnserializableWrapper(MetricInstanceDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    MetricInstanceDescriptor unwrap() {
        return descriptor;
    }
}
