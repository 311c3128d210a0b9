package com.bea.diagnostics.server.servlet;

import com.bea.diagnostics.server.MBeanServerUtil;

import java.util.ArrayList;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.servlet.http.HttpServletRequest;

/**
 * Handler of the built-in views' data requests (CannedViewDataProvider.jsp).
 * getJVMRuntimes, getJMSRuntimes and getThreadPoolRuntimes give the names of
 * the JVM, JMS or thread pool runtime of each running server, read from the
 * attribute of that name of its ServerRuntime MBean.
 */
public class CannedViewDataServlet extends ObjectInvokerServlet {

    protected Object[] invoke(HttpServletRequest request, String operation, Object[] arguments) throws Exception {
        String attribute;
        if (operation.equals("getJVMRuntimes")) {
            attribute = "JVMRuntime";
        } else if (operation.equals("getJMSRuntimes")) {
            attribute = "JMSRuntime";
        } else if (operation.equals("getThreadPoolRuntimes")) {
            attribute = "ThreadPoolRuntime";
        } else {
            throw unknownOperation(operation);
        }

        MBeanServerConnection conn = MBeanServerUtil.getDomainRuntimeMBeanServerConnection();
        ObjectName[] servers = ServerInfoServlet.getServerRuntimes(conn);
        ArrayList runtimes = new ArrayList();
        for (int i = 0; i < servers.length; i++) {
            Object runtime = conn.getAttribute(servers[i], attribute);
            if (runtime != null) {
                runtimes.add(runtime);
            }
        }
        return new Object[] { runtimes.toArray() };
    }
}
