package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.preference.ChartPrefBean;
import com.bea.diagnostics.dashboard.preference.GraphPrefBean;
import com.bea.diagnostics.dashboard.preference.MetricGraphPrefBean;
import com.bea.diagnostics.dashboard.preference.ViewPrefBean;
import com.bea.diagnostics.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.management.ObjectName;

/**
 * Holds every metric type and metric instance descriptor the dashboard knows, by id and by name,
 * so that each server, type, attribute and instance combination has one descriptor. Ids are
 * unique across types and instances and are kept in the user's preferences, under the keys
 * TYPE_PREFIX + id and INSTANCE_PREFIX + id, with the descriptors as values.
 * <p>
 * Registrations made between startSave and finishSave rebuild what the server or the built-in
 * views offer and leave the registry unmodified; registrations made outside them are changes of
 * the user and mark the instances for saving.
 * </p>
 */
public class MetricRegistry
{
    static final String TYPE_PREFIX = "com.bea.diagnostics.dashboard.preference.type.";
    static final String INSTANCE_PREFIX = "com.bea.diagnostics.dashboard.preference.instance.";

    /**
     * The package of the runtime MBean types, used to name the type of a pre-9.2 metric from the
     * Type key of its instance name.
     */
    private static final String RUNTIME_TYPE_PACKAGE = "weblogic.management.runtime.";

    private HashMap types = new HashMap();          // Long id -> MetricTypeDescriptorX
    private HashMap instances = new HashMap();      // Long id -> MetricInstanceDescriptorX
    private HashMap typesByName = new HashMap();    // type name -> List of MetricTypeDescriptorX
    private HashMap instancesByName = new HashMap(); // [server, instance] -> List of MetricInstanceDescriptorX

    private long nextId = 1;
    private int saveDepth = 0;

    public MetricRegistry() {
    }

    /**
     * Loads the types and instances stored in the preferences. Custom types get their transient
     * state back, and each instance looks its type up again by id; an instance whose type is not
     * stored is dropped.
     */
    public synchronized void initialize(ChartPanel chartPanel, Map prefs) {
        if (prefs == null) {
            return;
        }

        ArrayList loadedInstances = new ArrayList();
        for (Iterator i = prefs.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            String key = entry.getKey().toString();
            Object value = entry.getValue();
            if (key.startsWith(TYPE_PREFIX) && value instanceof MetricTypeDescriptorX) {
                if (value instanceof CustomMetricTypeDescriptorImpl) {
                    ((CustomMetricTypeDescriptorImpl) value).init();
                }
                addType((MetricTypeDescriptorX) value);
            } else if (key.startsWith(INSTANCE_PREFIX) && value instanceof MetricInstanceDescriptorX) {
                loadedInstances.add(value);
            }
        }

        for (Iterator i = loadedInstances.iterator(); i.hasNext();) {
            MetricInstanceDescriptorX instance = (MetricInstanceDescriptorX) i.next();
            instance.resolveType(chartPanel);
            MetricTypeDescriptorX def = instance.getTypeDescriptor();
            if (def == null) {
                if (Log.isDebugEnabled()) {
                    Log.debug("Dropping stored metric instance " + instance.getInstanceID()
                            + ": type " + instance.getTypeID() + " not found");
                }
                continue;
            }
            addInstance((MetricInstanceDescriptorImpl) instance);
        }
    }

    public synchronized void startSave() {
        saveDepth++;
    }

    public synchronized void finishSave() {
        if (saveDepth > 0) {
            saveDepth--;
        }
    }

    public synchronized MetricTypeDescriptorX getMetricType(long id) {
        return (MetricTypeDescriptorX) types.get(new Long(id));
    }

    public synchronized MetricInstanceDescriptorX getMetricInstance(long id) {
        return (MetricInstanceDescriptorX) instances.get(new Long(id));
    }

    /**
     * Returns the type (plain or custom) with the type and attribute names, or null.
     */
    public synchronized MetricTypeDescriptorX getTypeMetricByName(String typeName, String attrName) {
        List list = (List) typesByName.get(typeName);
        if (list != null) {
            for (Iterator i = list.iterator(); i.hasNext();) {
                MetricTypeDescriptorX type = (MetricTypeDescriptorX) i.next();
                if (equal(attrName, type.getAttributeName())) {
                    return type;
                }
            }
        }
        return null;
    }

    /**
     * Returns a copy of the types registered under the type name, or null if there are none.
     */
    public synchronized Collection getTypeMetricsByName(String typeName) {
        List list = (List) typesByName.get(typeName);
        return (list != null ? new ArrayList(list) : null);
    }

    /**
     * Registers the type, giving it an id if it has none. Registering a type again (after its
     * definition changed) keeps its id.
     */
    public synchronized void registerMetricType(MetricTypeDescriptorX type) {
        if (type.getTypeID() <= 0) {
            ((MetricTypeDescriptorImpl) type).setTypeID(nextId++);
        }
        addType(type);
    }

    /**
     * Removes the type registered under the type's id (a deleted custom metric), so it is neither
     * listed under its type name nor saved any more.
     */
    public synchronized void unregisterMetricType(MetricTypeDescriptorX type) {
        MetricTypeDescriptorX removed = (MetricTypeDescriptorX) types.remove(new Long(type.getTypeID()));
        if (removed != null) {
            removeByName(typesByName, removed.getTypeName(), removed);
        }
    }

    /**
     * Registers the instance, giving it an id if it has none. Outside startSave/finishSave the
     * instance is marked for saving.
     */
    public synchronized void registerMetricInstance(MetricInstanceDescriptorX instance) {
        MetricInstanceDescriptorImpl impl = (MetricInstanceDescriptorImpl) instance;
        if (impl.getInstanceID() <= 0) {
            impl.setInstanceID(nextId++);
        }
        if (saveDepth == 0) {
            impl.setDirty(true);
        }
        addInstance(impl);
    }

    /**
     * Returns the instance of the server, type, attribute and instance names, or null.
     */
    public synchronized MetricInstanceDescriptorX getReferencedInstanceMetricByName(
            String serverName, String typeName, String attrName, String instanceName) {
        List list = (List) instancesByName.get(Arrays.asList(new String[] { serverName, instanceName }));
        if (list != null) {
            for (Iterator i = list.iterator(); i.hasNext();) {
                MetricInstanceDescriptorX instance = (MetricInstanceDescriptorX) i.next();
                if ((typeName == null || typeName.equals(instance.getTypeName()))
                        && equal(attrName, instance.getAttributeName())) {
                    return instance;
                }
            }
        }
        return null;
    }

    /**
     * Returns the instance of the names, registering the type and the instance first where they
     * are missing. An instance of a custom type is a custom instance.
     */
    public synchronized MetricInstanceDescriptor findOrCreateReferencedInstanceMetricByName(
            String serverName, String typeName, String attrName, String instanceName) {
        MetricInstanceDescriptorX instance =
            getReferencedInstanceMetricByName(serverName, typeName, attrName, instanceName);
        if (instance == null) {
            MetricTypeDescriptorX type = getTypeMetricByName(typeName, attrName);
            if (type == null) {
                type = new MetricTypeDescriptorImpl(typeName, attrName);
                registerMetricType(type);
            }
            if (type instanceof CustomMetricTypeDescriptor) {
                instance = new CustomMetricInstanceDescriptorImpl(type, serverName, instanceName);
            } else {
                instance = new MetricInstanceDescriptorImpl(type, serverName, instanceName);
            }
            registerMetricInstance(instance);
        }
        return instance;
    }

    /**
     * Records that the referrer uses the instance, registering the instance if it is not yet
     * registered, and returns its id.
     */
    public synchronized long createInstanceReference(MetricInstanceDescriptor instance, Object referrer) {
        MetricInstanceDescriptorX instanceX = (MetricInstanceDescriptorX) instance;
        if (instances.get(new Long(instanceX.getInstanceID())) != instanceX) {
            registerMetricInstance(instanceX);
        }
        instanceX.addReference(referrer);
        return instanceX.getInstanceID();
    }

    public synchronized void deleteInstanceReference(long id, Object referrer) {
        MetricInstanceDescriptorX instance = getMetricInstance(id);
        if (instance != null) {
            instance.removeReference(referrer);
        }
    }

    /**
     * Adds to prefs every custom type, and every instance that must be saved together with its
     * type. An instance of a deleted custom type is left out, so the type stays deleted. The
     * instances handed on are no longer marked for saving.
     */
    public synchronized void identifyPersistableKeys(Map prefs) {
        for (Iterator i = types.values().iterator(); i.hasNext();) {
            MetricTypeDescriptorX type = (MetricTypeDescriptorX) i.next();
            if (type.isCustom()) {
                prefs.put(TYPE_PREFIX + type.getTypeID(), type);
            }
        }
        for (Iterator i = instances.values().iterator(); i.hasNext();) {
            MetricInstanceDescriptorImpl instance = (MetricInstanceDescriptorImpl) i.next();
            if (instance.isSaveRequired()
                    && (getMetricType(instance.getTypeID()) != null || !instance.getTypeDescriptor().isCustom())) {
                putInstance(prefs, instance);
                instance.setDirty(false);
            }
        }
    }

    /**
     * Adds to prefs the instance, and its type, of every metric graph of the view. A graph saved
     * before metrics had ids is looked up by its names and given the id of its instance.
     */
    public synchronized void identifyReferencedMetricTypesAndInstances(Map prefs, ViewPrefBean view) {
        ChartPrefBean[][] charts = view.getCharts();
        if (charts == null) {
            return;
        }
        for (int row = 0; row < charts.length; row++) {
            for (int col = 0; charts[row] != null && col < charts[row].length; col++) {
                GraphPrefBean[] graphs = (charts[row][col] != null ? charts[row][col].getGraphs() : null);
                for (int g = 0; graphs != null && g < graphs.length; g++) {
                    if (!(graphs[g] instanceof MetricGraphPrefBean)) {
                        continue;
                    }
                    MetricGraphPrefBean graph = (MetricGraphPrefBean) graphs[g];
                    MetricInstanceDescriptor instance;
                    if (graph.getMetricRegistryIdentifier() != 0L) {
                        instance = getMetricInstance(graph.getMetricRegistryIdentifier());
                    } else {
                        instance = new Pre_9_2_Conversion().findOrCreateReferencedMetricInstanceDescriptor(
                                graph.getServerName(), null, graph.getInstanceName(), graph.getAttributeName());
                    }
                    if (instance instanceof MetricInstanceDescriptorX) {
                        graph.setMetricRegistryIdentifier(instance.getInstanceID());
                        putInstance(prefs, (MetricInstanceDescriptorX) instance);
                    }
                }
            }
        }
    }

    private void putInstance(Map prefs, MetricInstanceDescriptorX instance) {
        prefs.put(INSTANCE_PREFIX + instance.getInstanceID(), instance);
        prefs.put(TYPE_PREFIX + instance.getTypeID(), instance.getTypeDescriptor());
    }

    private void addType(MetricTypeDescriptorX type) {
        long id = type.getTypeID();
        MetricTypeDescriptorX previous = (MetricTypeDescriptorX) types.put(new Long(id), type);
        if (previous != null) {
            removeByName(typesByName, previous.getTypeName(), previous);
        }
        if (id >= nextId) {
            nextId = id + 1;
        }
        addByName(typesByName, type.getTypeName(), type);
    }

    private void addInstance(MetricInstanceDescriptorImpl instance) {
        long id = instance.getInstanceID();
        MetricInstanceDescriptorX previous = (MetricInstanceDescriptorX) instances.put(new Long(id), instance);
        if (previous != null) {
            removeByName(instancesByName, nameKey(previous), previous);
        }
        if (id >= nextId) {
            nextId = id + 1;
        }
        addByName(instancesByName, nameKey(instance), instance);
    }

    private static List nameKey(MetricInstanceDescriptor instance) {
        return Arrays.asList(new String[] { instance.getServerName(), instance.getInstanceName() });
    }

    /**
     * Descriptors are compared by identity, so registering the same one again adds nothing.
     */
    private static void addByName(HashMap map, Object key, Object descriptor) {
        List list = (List) map.get(key);
        if (list == null) {
            list = new ArrayList();
            map.put(key, list);
        }
        if (indexOf(list, descriptor) < 0) {
            list.add(descriptor);
        }
    }

    private static void removeByName(HashMap map, Object key, Object descriptor) {
        List list = (List) map.get(key);
        int index = (list != null ? indexOf(list, descriptor) : -1);
        if (index >= 0) {
            list.remove(index);
        }
    }

    private static int indexOf(List list, Object descriptor) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == descriptor) {
                return i;
            }
        }
        return -1;
    }

    private static boolean equal(String s1, String s2) {
        return (s1 == null ? s2 == null : s1.equals(s2));
    }

    /**
     * Finds the metrics of graphs saved before metric ids and type names were stored: they hold
     * the server, instance and attribute names only.
     */
    public class Pre_9_2_Conversion
    {
        /**
         * An instance registered under the names is used; otherwise the type is the runtime
         * MBean type named by the Type key of the instance name. Returns null if the instance
         * name has no Type key. typeName is not stored in such graphs and is ignored.
         */
        public MetricInstanceDescriptor findOrCreateReferencedMetricInstanceDescriptor(
                String serverName, String typeName, String instanceName, String attrName) {
            synchronized (MetricRegistry.this) {
                MetricInstanceDescriptorX instance =
                    getReferencedInstanceMetricByName(serverName, null, attrName, instanceName);
                if (instance != null) {
                    return instance;
                }
                String mbeanType = null;
                try {
                    mbeanType = new ObjectName(instanceName).getKeyProperty("Type");
                } catch (Exception e) {
                    if (Log.isDebugEnabled()) {
                        Log.debug("Not an object name: " + instanceName, e);
                    }
                }
                if (mbeanType == null) {
                    return null;
                }
                return findOrCreateReferencedInstanceMetricByName(
                        serverName, RUNTIME_TYPE_PACKAGE + mbeanType + "MBean", attrName, instanceName);
            }
        }
    }
}
