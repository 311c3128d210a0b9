package com.bea.diagnostics.dashboard;

import java.util.ArrayList;

/**
 * Implemented interface for representing a metric type: an MBean type name and one of its
 * attributes. Custom metric types extend it.
 */
public class MetricTypeDescriptorImpl
    implements MetricTypeDescriptorX
{
    static final long serialVersionUID = 1234L;

    private String typeName;
    private String attributeName;
    private boolean custom;

    /**
     * Treated as assigned only when positive; the registry assigns it on registration.
     */
    private long id;

    /**
     * Transient, so references are not kept across serialization.
     */
    private transient ArrayList references;

    public MetricTypeDescriptorImpl(String typeName, String attributeName) {
        this(typeName, attributeName, false);
    }

    MetricTypeDescriptorImpl(String typeName, String attributeName, boolean custom) {
        this.typeName = typeName;
        this.attributeName = attributeName;
        this.custom = custom;
    }

    public long getTypeID() {
        return id;
    }

    void setTypeID(long typeID) {
        this.id = typeID;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attrName) {
        this.attributeName = attrName;
    }

    public boolean isCustom() {
        return custom;
    }

    /**
     * A plain metric type depends on no other metric.
     */
    public boolean isRecursive(String typeName) {
        return false;
    }

    public MetricTypeDescriptor replicate() {
        try {
            // Object.clone makes a shallow copy; the copy starts with no references of its own.
            MetricTypeDescriptorImpl copy = (MetricTypeDescriptorImpl) this.clone();
            copy.references = null;
            return copy;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The list is created on first use. Adding the same referrer twice counts it twice.
     */
    public synchronized void addReference(Object o) {
        if(references == null) {
            references = new ArrayList();
        }
        references.add(o);
    }

    public synchronized void removeReference(Object aReferrer) {
        if(references != null) {
            // Removes one occurrence only.
            references.remove(aReferrer);
        }
    }

    /**
     * Loads the registry's instance of this type on the server and instance named, registering
     * one first if there is none, so loads of the same metric share one descriptor.
     */
    public AbstractDataProvider load(String serverName, String instanceName,
            ConsumerInfo info) {
        MetricInstanceDescriptor instance = info.getChartPanel().getMetricRegistry()
                .findOrCreateReferencedInstanceMetricByName(
                        serverName, getTypeName(), getAttributeName(), instanceName);
        return instance.load(info);
    }
}
