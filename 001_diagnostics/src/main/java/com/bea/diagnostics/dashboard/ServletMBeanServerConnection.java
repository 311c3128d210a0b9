package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.plugins.data.DataPollerService;

/**
 * The dashboard's one connection to the server's diagnostic data: it holds the DataPollerService
 * that the chart panel obtained from the data server plugin. Every series keeps a reference to it.
 */
public class ServletMBeanServerConnection
{
    private static final ServletMBeanServerConnection instance = new ServletMBeanServerConnection();

    private DataPollerService dataPollerService;

    private ServletMBeanServerConnection()
    {
    }

    public static ServletMBeanServerConnection getInstance()
    {
        return instance;
    }

    public synchronized void setDataPollerService(DataPollerService dataPollerService)
    {
        this.dataPollerService = dataPollerService;
    }
}
