/*
 * Identifies one attribute of one MBean on a named server. The MBean's object name is kept without
 * its Location key, so names that differ only in Location compare equal; getLocalizedObjectName
 * adds Location back from the server name when a full name is needed, and the static stripLocation
 * helpers remove it.
 */
package com.bea.diagnostics.common;

import java.util.Hashtable;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * Data about a single MBean metric instance.
 */
public class MBeanMetricInfo extends MetricInfo {
    static final long serialVersionUID = 769332983251513665L;
    private String instanceName;
    private String attributeName;
    /**
     * Lazily built by getLocalizedObjectName; being transient, it is null after deserialization
     * and is rebuilt on the next call.
     */
    private transient ObjectName localizedObjectName;

    public MBeanMetricInfo(String serverName, String instanceName, String attributeName) {
        super(serverName);
        try {
            // If instanceName is not a valid ObjectName, stripLocation throws and the string given
            // is stored unchanged.
            this.instanceName = stripLocation(instanceName);
        } catch (Exception e) {
            // fall back to the name as given
            this.instanceName = instanceName;
        }
        this.attributeName = attributeName;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public boolean equals(Object o) {
        if (o instanceof MBeanMetricInfo) {
            MBeanMetricInfo other = (MBeanMetricInfo) o;
            if (super.equals(o)) {
                return (instanceName.equals(other.instanceName) &&
                        attributeName.equals(other.attributeName));
            }
        }
        return false;
    }

    public String toString() {
        // Unlike the instrumentation-event metric, the display string starts with the server name.
        return new StringBuffer().append(getServerName())
                                 .append('/')
                                 .append(instanceName)
                                 .append('/')
                                 .append(attributeName).toString();
    }

    public ObjectName getLocalizedObjectName() throws MalformedObjectNameException {
        if (localizedObjectName == null) {
            ObjectName objectName = new ObjectName(instanceName);
            // Example: instance name d:Name=X on server s1 becomes d:Name=X,Location=s1; a name
            // that already carries Location, possible through the constructor's fallback, is used
            // as is.
            if (objectName.getKeyProperty("Location") == null) {
                localizedObjectName =
                        new ObjectName(instanceName + ",Location=" + getServerName());
            }
            else {
                localizedObjectName = objectName;
            }
        }
        return localizedObjectName;
    }

    public int hashCode() {
        return super.hashCode() + instanceName.hashCode() + attributeName.hashCode();
    }

    public static String stripLocation(String source) throws MalformedObjectNameException {
        return stripLocation(new ObjectName(source)).toString();
    }

    public static ObjectName stripLocation(ObjectName source) throws MalformedObjectNameException {
        // Example: d:Name=X,Location=s1 is rebuilt as d:Name=X. If Location was the only key, the
        // emptied table makes the ObjectName constructor throw MalformedObjectNameException.
        Hashtable properties =  source.getKeyPropertyList();
        properties.remove("Location");
        return new ObjectName(source.getDomain(), properties);
    }
}
