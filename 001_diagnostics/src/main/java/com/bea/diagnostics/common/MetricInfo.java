package com.bea.diagnostics.common;

import java.io.Serializable;

/**
 * Base class for metric references identified by server name.
 */
public abstract class MetricInfo implements Serializable {
    static final long serialVersionUID = -4742267711002424555L;

    private String serverName;

    /**
     * Constructor.
     */
    public MetricInfo(String serverName) {
        this.serverName = serverName;
    }


    /**
     * Return the serverName.
     * @return String
     */
    public String getServerName() {
        return serverName;
    }

    /** Equality */
    public boolean equals(Object o) {
        // Casts without checking the type: a non-MetricInfo argument throws ClassCastException.
        // Subclasses check instanceof before calling this.
        MetricInfo other = (MetricInfo) o;
        return (serverName.equals(other.serverName));
    }

    /** Hash */
    public int hashCode() {
        // Consistent with equals; subclasses add their own fields.
        return serverName.hashCode();
    }

}
