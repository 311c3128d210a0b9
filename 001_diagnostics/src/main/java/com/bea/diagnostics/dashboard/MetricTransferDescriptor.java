package com.bea.diagnostics.dashboard;

/**
 * Names a metric for a drag: an MBean type, an instance and an attribute. A null attribute
 * stands for all attributes of the instance.
 */
class MetricTransferDescriptor {
    private String typeName;
    private String instanceName;
    private String attributeName;

    MetricTransferDescriptor(String typeName, String instanceName, String attributeName) {
        this.typeName = typeName;
        this.instanceName = instanceName;
        this.attributeName = attributeName;
    }

    public String toString() {
        return typeName + ":" + instanceName + (attributeName != null ? ":" + attributeName : "");
    }
}
