package com.bea.diagnostics.common;

import com.bea.diagnostics.util.DataUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * A single metric value with the time it was recorded.
 */
public class MetricValue implements Serializable {

    // Used to test if the class version is the same in remote VM
    static final long serialVersionUID = -1802456721126349472L;

    private long timestamp;
    private Object value;
    /**
     * Transient cache; after deserialization it is recomputed from value.
     */
    private transient Double doubleVal = null;

    public MetricValue(long _timestamp, Object _value) {
        timestamp = _timestamp;
        value = _value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Object getValue() {
        return value;
    }

    public double getDoubleValue() {
        // Converted once per instance. value is private and never reassigned, so the cached double
        // stays valid.
        if (doubleVal == null) {
            doubleVal = new Double(DataUtil.toDouble(value));
        }
        return doubleVal.doubleValue();
    }

    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("(");
        long t = timestamp;
        // Shows both the readable date and the raw milliseconds, e.g. "(<date>[1000], 42)".
        str.append(new Date(t).toString());
        str.append("[" + t + "]");
        str.append(", " + value);
        str.append(")");
        return str.toString();
    }
}
