/*
 * Answers metadata operations by querying the domain runtime MBean server again on every call.
 * Each query lists the MBeans whose name carries Location=<server>, and getTypeName classifies
 * each one. getTypeNames keeps the distinct type names in sorted order and getInstances the sorted
 * names of one type; getAttributes and the type-level description read the MBeanInfo of the first
 * such instance. Nothing is cached, so an MBean registered or removed between calls shows up at
 * once.
 */
package com.bea.diagnostics.server.servlet;

import com.bea.diagnostics.server.MBeanServerUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.management.Descriptor;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.servlet.http.HttpServletRequest;

/**
 * Handler of the metric browser's metadata requests
 * (MetricBrowserMetadataProvider.jsp). It lists the MBean types of a server,
 * their instances and attributes, and the attributes' descriptions, from the
 * domain runtime MBean server. A server's MBeans are those whose name carries
 * Location=&lt;server&gt;; an MBean's type is the interface its MBeanInfo names, or
 * else its class name.
 */
public class MetricBrowserMetadataServlet extends ObjectInvokerServlet {

    protected Object[] invoke(HttpServletRequest request, String operation, Object[] arguments) throws Exception {
        MBeanServerConnection conn = MBeanServerUtil.getDomainRuntimeMBeanServerConnection();
        // Every operation has the server name at arguments[1], but the instance description
        // operation never uses it, since the full MBean name identifies the instance.
        String serverName = (String) arguments[1];

        if (operation.equals("getTypeNames")) {
            return new Object[] { getTypeNames(conn, serverName) };
        } else if (operation.equals("getInstances")) {
            ObjectName[] instances = getInstances(conn, serverName, (String) arguments[2]);
            String[] names = new String[instances.length];
            for (int i = 0; i < instances.length; i++) {
                // Names go back as strings, which getAttributeDescriptionForInstance later parses
                // again with new ObjectName.
                names[i] = instances[i].toString();
            }
            return new Object[] { names };
        } else if (operation.equals("getAttributes")) {
            return new Object[] { getAttributes(conn, serverName, (String) arguments[2]) };
        } else if (operation.equals("getAttributeDescriptionForType")) {
            ObjectName[] instances = getInstances(conn, serverName, (String) arguments[2]);
            // A type with no instances on that server yields an empty description rather than an
            // error.
            String description = instances.length > 0 ? getDescription(conn, instances[0], (String) arguments[3]) : "";
            return new Object[] { description };
        } else if (operation.equals("getAttributeDescriptionForInstance")) {
            return new Object[] { getDescription(conn, new ObjectName((String) arguments[2]), (String) arguments[3]) };
        }
        throw unknownOperation(operation);
    }

    private static Set queryServerNames(MBeanServerConnection conn, String serverName) throws Exception {
        // The pattern matches any domain, and the trailing ,* lets the name carry further keys
        // besides Location.
        return conn.queryNames(new ObjectName("*:Location=" + serverName + ",*"), null);
    }

    /**
     * The type name of an MBean, or null if it is gone.
     */
    private static String getTypeName(MBeanServerConnection conn, ObjectName name) {
        try {
            MBeanInfo info = conn.getMBeanInfo(name);
            Descriptor descriptor = info.getDescriptor();
            // An MBean without a descriptor, or whose descriptor lacks interfaceClassName, falls
            // back to its class name.
            Object interfaceName = descriptor != null ? descriptor.getFieldValue("interfaceClassName") : null;
            return interfaceName != null ? interfaceName.toString() : info.getClassName();
        } catch (Exception e) {
            // Any failure, such as an MBean unregistered after the query, gives null: getTypeNames
            // then drops the MBean, and typeName.equals(null) is false in getInstances.
            return null;
        }
    }

    private static String[] getTypeNames(MBeanServerConnection conn, String serverName) throws Exception {
        // A TreeSet both removes the duplicates of MBeans sharing a type and puts the names in
        // String order.
        Set types = new TreeSet();
        for (Iterator it = queryServerNames(conn, serverName).iterator(); it.hasNext();) {
            String type = getTypeName(conn, (ObjectName) it.next());
            if (type != null) {
                types.add(type);
            }
        }
        return (String[]) types.toArray(new String[types.size()]);
    }

    private static ObjectName[] getInstances(MBeanServerConnection conn, String serverName, String typeName) throws Exception {
        ArrayList instances = new ArrayList();
        for (Iterator it = queryServerNames(conn, serverName).iterator(); it.hasNext();) {
            ObjectName name = (ObjectName) it.next();
            if (typeName.equals(getTypeName(conn, name))) {
                instances.add(name);
            }
        }
        ObjectName[] result = (ObjectName[]) instances.toArray(new ObjectName[instances.size()]);
        // Sorted by ObjectName's natural order, so the first instance, used by getAttributes and
        // the type description, is the same on each call while the MBeans stay the same.
        Arrays.sort(result);
        return result;
    }

    /**
     * Spelled the way MBeanAttributeInfo.getType reports primitives, e.g. "int"; char and boolean
     * are left out.
     */
    private static final Set PRIMITIVE_NUMBER_TYPES = new HashSet(Arrays.asList(new String[] {
        "byte", "short", "int", "long", "float", "double" }));

    /**
     * Whether the charts can plot an attribute of the type: a primitive number
     * or a java.lang.Number type.
     */
    private static boolean isNumberType(String type) {
        if (PRIMITIVE_NUMBER_TYPES.contains(type)) {
            return true;
        }
        try {
            // Loads the class through this class's loader without initializing it. For example,
            // "java.lang.Integer" counts and "java.lang.String" does not, and a type that loader
            // cannot find counts as not numeric.
            return Number.class.isAssignableFrom(Class.forName(type, false, MetricBrowserMetadataServlet.class.getClassLoader()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * One {name, class name} row per readable numeric attribute of the type,
     * taken from its first instance.
     */
    private static String[][] getAttributes(MBeanServerConnection conn, String serverName, String typeName) throws Exception {
        ObjectName[] instances = getInstances(conn, serverName, typeName);
        if (instances.length == 0) {
            return new String[0][];
        }
        // Only the first instance's MBeanInfo is read; attributes that only other instances of the
        // type expose are not listed.
        MBeanAttributeInfo[] attrs = conn.getMBeanInfo(instances[0]).getAttributes();
        ArrayList rows = new ArrayList();
        for (int i = 0; i < attrs.length; i++) {
            // Write-only attributes are dropped, as are readable ones of any non-numeric type such
            // as String.
            if (attrs[i].isReadable() && isNumberType(attrs[i].getType())) {
                rows.add(new String[] { attrs[i].getName(), attrs[i].getType() });
            }
        }
        return (String[][]) rows.toArray(new String[rows.size()][]);
    }

    private static String getDescription(MBeanServerConnection conn, ObjectName name, String attributeName) throws Exception {
        MBeanAttributeInfo[] attrs = conn.getMBeanInfo(name).getAttributes();
        for (int i = 0; i < attrs.length; i++) {
            if (attrs[i].getName().equals(attributeName)) {
                // The first attribute with that exact name wins; a name not found returns ""
                // below.
                return attrs[i].getDescription();
            }
        }
        return "";
    }
}
