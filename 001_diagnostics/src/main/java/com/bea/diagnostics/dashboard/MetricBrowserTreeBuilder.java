/*
 * Builds one server's metric browser tree. populate asks the data service for type names, keeps
 * those some plugin accepts, sorts them and hangs a type node for each under the tree root. Each
 * type node starts with a dummy placeholder child. expandType later swaps that placeholder for
 * instance nodes. Each instance node carries one attribute node per accepted attribute, and any
 * missing type or instance metric is registered in the chart panel's registry. typeNodeMap and
 * instanceNodeMap index the created nodes by name.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.plugins.PluginUtils;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginProvider;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserTreeBuilderFactoryPlugin;
import com.bea.diagnostics.dashboard.plugins.data.MetricBrowserDataService;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.datatransfer.DataFlavor;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class establishes the first level and second level contents
 * for the metric browser tree.
 */
public class MetricBrowserTreeBuilder implements
        MetricBrowserTreeBuilderFactoryPlugin.MetricBrowserTreeBuilderPlugin {

    private static final Icon WLS_ICON = IconUtils.readIcon("wls.gif");

    private static final Icon CUST_ICON = IconUtils.readIcon("cust.gif");

    private static final Icon JMX_ICON = IconUtils.readIcon("jmx.gif");

    private String serverName;

    private MetricBrowserTree metricBrowserTree;

    private ChartPanel chartPanel;

    private boolean isListenerRegistered;

    /**
     * Keyed by raw instance name only, so an equal instance name under a later-expanded type
     * replaces the earlier entry.
     */
    private HashMap instanceNodeMap;

    /**
     * Keyed by type name; a type node added again under the same name replaces the earlier entry.
     */
    private HashMap typeNodeMap;

    private MetricBrowserPluginProvider[] typePlugins;

    private MetricBrowserDataService metricBrowserDataService;

    public MetricBrowserTreeBuilder(ChartPanel chartPanel,
            MetricBrowserDataService aDataService,
            MetricBrowserTree metricBrowserTree, String serverName) {
        isListenerRegistered = false;
        instanceNodeMap = new HashMap();
        typeNodeMap = new HashMap();

        metricBrowserDataService = null;

        this.serverName = serverName;
        this.metricBrowserTree = metricBrowserTree;
        metricBrowserDataService = aDataService;
        this.chartPanel = chartPanel;
        // Array order matters, because filterType asks the plugins in this order and stops at the
        // first decisive answer.
        typePlugins = (MetricBrowserPluginProvider[]) PluginUtils
                .getPlugins(com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginProvider.class);
    }

    public synchronized void populate() throws Exception {
        // turn on the save mode for the registry while we are doing this:
        chartPanel.getMetricRegistry().startSave();
        // The finally block ensures finishSave runs even if getTypes or an expansion throws, so
        // the registry never stays in save mode.
        try {

        Collection aTypeColl = getTypes();
        DefaultMutableTreeNode root = metricBrowserTree.getRoot();

        for (Iterator typeIterator = aTypeColl.iterator(); typeIterator
                .hasNext();) {
            MetricBrowserTree.TypeDescr aTypeDescr = (MetricBrowserTree.TypeDescr) typeIterator
                    .next();
            String typeName = aTypeDescr.name;
            MetricBrowserPluginProvider icp = aTypeDescr.plugin;
            Log.debug(new StringBuffer().append("Adding node for type ")
                    .append(typeName).toString());
            addInitialTypeNode(root, typeName, icp);
        }

        // Runs only after every type node and its dummy child exist, since it walks the root's
        // children.
        expandTypeNodes();

        } finally {
        // ok, return to the normal registry save mode:
        chartPanel.getMetricRegistry().finishSave();
        }
    }

    /**
     * The dummy child makes the node look expandable without querying instances yet; expandType
     * uses it as the marker that children are still unloaded.
     */
    private void addInitialTypeNode(DefaultMutableTreeNode parent,
            String typeName,
            com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginProvider plugin)
            throws Exception {
        TreeBrowser.BrowserTreeNode aTypeTreeNode = new MetricBrowserTree.TypeTreeNode(
                metricBrowserTree, typeName,
                new MetricBrowserTree.TypeName(typeName), plugin);
        aTypeTreeNode.add(new MetricBrowserTree.DummyNode(typeName));
        parent.add(aTypeTreeNode);
        typeNodeMap.put(typeName, aTypeTreeNode);
    }

    /**
     * Unlike addInitialTypeNode, fills the instance children at once. The node is added even when
     * that fails, leaving it with no children.
     */
    private void addTypeNode(DefaultMutableTreeNode parent, String typeName,
            MetricBrowserPluginProvider plugin) throws Exception {
        MetricBrowserTree.TypeTreeNode aTypeTreeNode = new MetricBrowserTree.TypeTreeNode(
                metricBrowserTree, typeName,
                new MetricBrowserTree.TypeName(typeName), plugin);
        addTypeNodeChildren(aTypeTreeNode, typeName);
        parent.add(aTypeTreeNode);
        typeNodeMap.put(typeName, aTypeTreeNode);
    }

    private void expandTypeNodes() throws Exception {
        for (Enumeration children = metricBrowserTree.getRoot().children(); children
                .hasMoreElements();) {
            // The cast requires every root child to be a TypeTreeNode, which holds while populate
            // is the only code adding root children.
            MetricBrowserTree.TypeTreeNode aTypeTreeNode = (MetricBrowserTree.TypeTreeNode) children
                    .nextElement();
            synchronized (aTypeTreeNode) {
                if (metricBrowserTree.hasBeenExpanded(null))
                    continue;
                expandType(aTypeTreeNode);
            }
        }
    }

    /**
     * Returns true at once when the first child is not a dummy, meaning the node is already
     * expanded. Otherwise new children are appended after the dummy, so on success the dummy is
     * still at index 0 and is removed there.
     */
    public synchronized boolean expandType(
            MetricBrowserTree.TypeTreeNode aTypeTreeNode) throws Exception {
        if (!((aTypeTreeNode.getChildCount() > 0 ? aTypeTreeNode.getChildAt(0)
                : null) instanceof MetricBrowserTree.DummyNode))
            return true;
        String typeName = aTypeTreeNode.getName();
        boolean success = addTypeNodeChildren(aTypeTreeNode, typeName);
        if (success)
            aTypeTreeNode.remove(0);
        else {
            // There might be an exception during add nodes
            aTypeTreeNode.hasExpansionBeenAttempted = true;
            aTypeTreeNode.hasNoChildren = true;
        }
        return success;
    }

    private boolean addTypeNodeChildren(
            MetricBrowserTree.TypeTreeNode aTypeTreeNode, String typeName)
            throws Exception {
        // Exceptions are logged and turned into false, so expandType always reaches its flagging
        // branch instead of propagating.
        try {
            return addInstances(chartPanel, aTypeTreeNode, typeName, false);
        } catch (Exception e) {
            Log
                    .error(TextUtil.getDashboardTextFormatter()
                            .getErrorAddingTypeNodeChildrenText(typeName, e));
        }
        return false;
    }

    boolean addInstances(ChartPanel chartPanel,
            MetricBrowserTree.TypeTreeNode parent, String typeName,
            boolean attributesOnly) throws Exception {
        if (!isListenerRegistered) {
        }
        Collection instanceColl = getInstances(typeName);
        // A type with zero instances returns false before any attribute lookup, and expandType
        // then marks the node as having no children.
        if (instanceColl.size() == 0) {
            return false;
        }

        Collection attrColl = getAttributes(typeName, parent.plugin);
        // Only when attributesOnly is true does an "All Instances..." node come first. Its
        // attributes are built with a null instance name.
        if (attributesOnly) {
            MetricBrowserTree.InstTreeNode allInstanceNode = new MetricBrowserTree.InstTreeNode(
                    "All Instances...",
                    (new StringBuffer().append("All instances of type ")
                            .append(typeName).toString()));
            parent.add(allInstanceNode);
            addAttributes(allInstanceNode, typeName, null, attrColl,
                    attributesOnly);
        }
        String instanceName;
        // The update clause runs after the body, so each instance is added right after its name is
        // read. Instances are added in the sorted order from getInstances, always with
        // attributesOnly false.
        for (Iterator instanceIter = instanceColl.iterator(); instanceIter
                .hasNext(); addInstanceNode(parent, typeName, instanceName,
                attrColl, false))
            instanceName = (String) instanceIter.next();

        return true;
    }

    private void addInstanceNode(MetricBrowserTree.TypeTreeNode parent,
            String typeName, String instanceName, Collection attrColl,
            boolean attributesOnly) {
        // The plugin supplies only the label; InstName keeps the raw instance name, which is also
        // the instanceNodeMap key.
        String instanceDisplayName = parent.plugin.getDisplayNameForInstance(typeName,
                instanceName);
        MetricBrowserTree.InstTreeNode aInstTreeNode = new MetricBrowserTree.InstTreeNode(
                instanceDisplayName, new MetricBrowserTree.InstName(instanceName, typeName));
        parent.add(aInstTreeNode);
        addAttributes(aInstTreeNode, typeName, instanceName, attrColl,
                attributesOnly);
        instanceNodeMap.put(instanceName, aInstTreeNode);
    }

    void addAttributes(TreeBrowser.BrowserTreeNode parent, String typeName,
            String instanceName, Collection attributes, boolean attributesOnly) {
        // An "All Attributes..." entry gets a transfer descriptor with a null attribute name.
        if (attributesOnly) {
            parent.add(new MetricBrowserTree.AttrTreeNode("All Attributes...",
                    new MetricTransferDescriptor(typeName, instanceName, null),
                    null));
        }
        MetricRegistry registry = chartPanel.getMetricRegistry();
        for (Iterator attrIter = attributes.iterator();attrIter.hasNext();) {
            MetricInstanceDescriptorX aMid;
            String attrName = (String) attrIter.next();
            // Reuses a registered type metric for this type and attribute. A new
            // MetricTypeDescriptorImpl is registered only when none exists, so later expansions
            // find it.
            MetricTypeDescriptorX aTypeMetric = chartPanel.getMetricRegistry().getTypeMetricByName(typeName, attrName);
            if(null == aTypeMetric) {
                aTypeMetric = new MetricTypeDescriptorImpl(typeName, attrName);
                registry.registerMetricType(aTypeMetric);
            }
            // Lookup is by server, type, attribute and instance. A miss creates a custom instance
            // descriptor when the type metric is custom, otherwise a plain one, then registers it.
            aMid = chartPanel.getMetricRegistry().getReferencedInstanceMetricByName(serverName, typeName, attrName, instanceName);
            if(aMid == null) {
		if(aTypeMetric instanceof CustomMetricTypeDescriptor) {
		    aMid = new CustomMetricInstanceDescriptorImpl(aTypeMetric, serverName, instanceName);
		} else {
		    aMid = new MetricInstanceDescriptorImpl(aTypeMetric, serverName, instanceName);
		}
		registry.registerMetricInstance(aMid);
	    }
	    parent.add(new MetricBrowserTree.AttrTreeNode(attrName, aMid,
		    Boolean.FALSE));
        }
    }
  
    protected Object getTransferData(Object o, DataFlavor parentFlavor) {
        try {
            Object dropObject;
            // For any flavor other than string, only MetricInstanceDescriptor objects pass through
            // and anything else becomes null. A null object under the string flavor throws inside
            // the try and also yields null.
            if (!parentFlavor.equals(DataFlavor.stringFlavor)) {
                if (o instanceof MetricInstanceDescriptor)
                    dropObject = o;
                else
                    dropObject = null;
            } else {
                dropObject = o.toString();
            }
            return dropObject;
        } catch (Exception e) {
            Log.debug("Error while getting transfer data", e);
            return null;
        }
    }

    private Collection getTypes() throws Exception {
        Vector typeColl = new Vector();
        // Type names not accepted by any plugin are dropped here, so they never get a node.
        String types[] = metricBrowserDataService.getTypeNames(serverName);
        for (int i = 0; i < types.length; i++) {
            String typeName = types[i];
            MetricBrowserPluginProvider plugin = filterType(typeName);
            if (plugin != null) {
                MetricBrowserTree.TypeDescr aTypeDescr = new MetricBrowserTree.TypeDescr(
                        typeName, plugin);
                typeColl.add(aTypeDescr);
            }
        }

        // Sorting relies on TypeDescr being comparable; the result fixes the order of type nodes
        // under the root.
        java.util.Collections.sort(typeColl);
        return typeColl;
    }

    /**
     * A positive answer selects that plugin, a negative one vetoes all remaining plugins, and zero
     * defers to the next. For example, answers 0, -1, 1 give null, because the second plugin stops
     * the scan.
     */
    private MetricBrowserPluginProvider filterType(String typeName) {
        for (int i = 0; i < typePlugins.length; i++) {
            int indicator = typePlugins[i].isValidType(typeName);
            if (indicator > 0)
                return typePlugins[i];
            if (indicator < 0)
                break;
        }

        return null;
    }

    public Collection getAttributes(String typeName,
            com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPlugin plugin)
            throws Exception {
        Vector attrColl = new Vector();
        String attributes[][] = metricBrowserDataService.getAttributes(
                serverName, typeName);
        // Each row is a name and type-name pair. Attributes typed "java.lang.String" are skipped
        // before the plugin is asked, and the plugin can reject the rest.
        for (int i = 0; i < attributes.length; i++)
            if (!attributes[i][1].equals("java.lang.String")
                    && plugin.isValidAttribute(typeName, attributes[i][0],
                            attributes[i][1]))
                attrColl.add(attributes[i][0]);
        // Custom metrics registered for this type are appended by attribute name even though the
        // data service does not report them.
        Collection cmColl = chartPanel.getMetricRegistry().getTypeMetricsByName(typeName);
        if(null != cmColl) {
            for(Iterator i = cmColl.iterator(); i.hasNext();) {
                MetricTypeDescriptorX aTypeMetric = (MetricTypeDescriptorX)i.next();
                if(aTypeMetric instanceof CustomMetricTypeDescriptorX) {
                    attrColl.add(aTypeMetric.getAttributeName());
                }
            }
        }
        // Sorting by name sets the order of attribute nodes under every instance.
        java.util.Collections.sort(attrColl);
        return attrColl;
    }

    private Collection getInstances(String typeName) throws Exception {
        Vector instanceColl = new Vector();
        String instances[] = metricBrowserDataService.getInstances(serverName,
                typeName);
        for (int i = 0; i < instances.length; i++)
            instanceColl.add(instances[i]);

        // Sorted instance names set the order of instance nodes under the type node.
        java.util.Collections.sort(instanceColl);
        return instanceColl;
    }
}
