package com.bea.diagnostics.server.servlet;

import com.bea.diagnostics.server.MBeanServerUtil;

import java.util.Arrays;
import java.util.Set;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.servlet.http.HttpServletRequest;

/**
 * Handler of the dashboard's server information requests
 * (ServerInfoProvider.jsp), answered from the ServerRuntime MBeans of the
 * domain runtime MBean server: getServerInfo gives the admin server's name
 * and the names of the servers, getServerHealthState a server's state
 * (SHUTDOWN for a server that has no runtime), getDomainName the domain's
 * name.
 */
public class ServerInfoServlet extends ObjectInvokerServlet {
    private static final String SHUTDOWN = "SHUTDOWN";

    protected Object[] invoke(HttpServletRequest request, String operation, Object[] arguments) throws Exception {
        MBeanServerConnection conn = MBeanServerUtil.getDomainRuntimeMBeanServerConnection();

        if (operation.equals("getServerInfo")) {
            ObjectName[] runtimes = getServerRuntimes(conn);
            String adminServerName = null;
            String[] serverNames = new String[runtimes.length];
            for (int i = 0; i < runtimes.length; i++) {
                serverNames[i] = runtimes[i].getKeyProperty("Name");
                if (Boolean.TRUE.equals(conn.getAttribute(runtimes[i], "AdminServer"))) {
                    adminServerName = serverNames[i];
                }
            }
            Arrays.sort(serverNames);
            return new Object[] { adminServerName, serverNames };
        } else if (operation.equals("getServerHealthState")) {
            ObjectName[] runtimes = getServerRuntimes(conn);
            for (int i = 0; i < runtimes.length; i++) {
                if (runtimes[i].getKeyProperty("Name").equals(arguments[1])) {
                    return new Object[] { conn.getAttribute(runtimes[i], "State") };
                }
            }
            return new Object[] { SHUTDOWN };
        } else if (operation.equals("getDomainName")) {
            return new Object[] { getDomainName(conn) };
        }
        throw unknownOperation(operation);
    }

    /**
     * The name of the domain's DomainRuntime MBean.
     */
    private static String getDomainName(MBeanServerConnection conn) throws Exception {
        Set runtimes = conn.queryNames(new ObjectName("*:Type=DomainRuntime,*"), null);
        if (runtimes.isEmpty()) {
            throw new IllegalStateException("No DomainRuntime MBean");
        }
        return ((ObjectName) runtimes.iterator().next()).getKeyProperty("Name");
    }

    /**
     * The ServerRuntime MBeans of the domain's running servers.
     */
    static ObjectName[] getServerRuntimes(MBeanServerConnection conn) throws Exception {
        Set runtimes = conn.queryNames(new ObjectName("*:Type=ServerRuntime,*"), null);
        ObjectName[] result = (ObjectName[]) runtimes.toArray(new ObjectName[runtimes.size()]);
        Arrays.sort(result);
        return result;
    }
}
