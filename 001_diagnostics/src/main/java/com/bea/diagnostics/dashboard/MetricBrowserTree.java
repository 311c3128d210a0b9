/*
 * Shows the metric types, instances and attributes of one server as a Swing tree and lets the user
 * expand, inspect, drag and delete them. The constructor collects the chart panel's registry and
 * data service and builds the tree through the first tree-builder plugin found. Type nodes are
 * filled lazily: treeWillExpand asks that builder to expand a type and vetoes the expansion when
 * it fails. The renderer records the node it last drew so that tool tips can describe it, and
 * getTransferData turns dragged node data into a descriptor wrapper or a string.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.plugins.PluginUtils;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPlugin;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserPluginProvider;
import com.bea.diagnostics.dashboard.plugins.browsers.metricbrowser.MetricBrowserTreeBuilderFactoryPlugin;
import com.bea.diagnostics.dashboard.plugins.data.MetricBrowserDataService;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.management.ObjectName;
import javax.swing.Icon;
import javax.swing.JToolTip;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Acts as its own will-expand listener, so the children of a type node are fetched only when that
 * node is first opened.
 */
public class MetricBrowserTree extends TreeBrowser
                               implements TreeWillExpandListener {

  static private final Icon WLS_ICON          = IconUtils.readIcon("wls.gif");
  static private final Icon CUST_ICON         = IconUtils.readIcon("cust.gif");
  static private final Icon JMX_ICON          = IconUtils.readIcon("jmx.gif");
  static private final Icon INSTANCE_ICON     = IconUtils.readIcon("data_source_object_16.gif");
  static private final Icon ATTRIBUTE_ICON    = IconUtils.readIcon("object_attribute_16.gif");
  static private final Icon CUSTOM_ATTRIBUTE_ICON   = IconUtils.readIcon("custom_attribute_16.gif");

  /**
   * Installed as the renderer's default open and closed icons, so they show on any non-leaf node
   * that the renderer gives no other icon.
   */
  static private final Icon ROOT_OPEN_ICON = IconUtils.readIcon("metric_root_open_16.gif");
  static private final Icon ROOT_CLOSED_ICON = IconUtils.readIcon("metric_root_closed_16.gif");

  private ChartPanel chartPanel;
  private MetricBrowser browser;
  private MetricRegistry metricRegistry;
  private String serverName;

  ChartPanel getChartPanel() {
    return chartPanel;
  }


  private boolean isListenerRegistered = false;


  // Last node handed to the cell renderer; used for tool tips.
  private BrowserTreeNode moused = null;

  private HashMap instanceNodeMap = new HashMap();
  private HashMap typeNodeMap = new HashMap();

  /**
   * Every registered metric browser provider plugin, fetched once in the constructor.
   */
  private MetricBrowserPluginProvider typePlugins[];

  /**
   * Supplies attribute descriptions for tool tips and is handed to the tree builder, so it must be
   * set before the builder is created.
   */
  private MetricBrowserDataService metricBrowserDataService = null;

  /**
   * Built from the first factory plugin; it fills the tree, expands type nodes, and answers
   * TypeTreeNode's attribute lookups.
   */
  private MetricBrowserTreeBuilderFactoryPlugin.MetricBrowserTreeBuilderPlugin treeBuilder = null;

  /**
   * Holds the previously selected path so valueChanged can tell whether the selection moved up or
   * down.
   */
  TreePath lastSelectedPath = null;


  MetricBrowserTree ( ChartPanel chartPanel,
                      MetricBrowser browser,
                      String       serverName ) {

    // The accepted flavors match the two cases that getTransferData handles: a metric instance
    // descriptor and plain text.
    super ( TextUtil.getDashboardTextFormatter().getMetricsBrowserTreeRootText() ,
            new DataFlavor[] { DataFlavors.METRIC_INSTANCE_DESCRIPTOR_FLAVOR ,
                               DataFlavor.stringFlavor } ,
            chartPanel);

    // Tool tips appear only for registered components; JTree then renders the hovered row before
    // asking the renderer for its text, which sets moused to that row.
    ToolTipManager.sharedInstance().registerComponent(this);

    this.chartPanel = chartPanel;
    this.browser = browser;
    this.serverName = serverName;

    metricRegistry = chartPanel.getMetricRegistry();
    metricBrowserDataService = chartPanel.getDiagnosticDataServerPlugin().getMetricBrowserDataService();

    typePlugins = (MetricBrowserPluginProvider[])PluginUtils.getPlugins ( MetricBrowserPluginProvider.class );

    try {
      setCellRenderer ( new MyRenderer() );
      addTreeWillExpandListener(this);

      // Only the first factory found is used; the builder receives the data service, the tree and
      // the server name it works for.
      MetricBrowserTreeBuilderFactoryPlugin[] fs = (MetricBrowserTreeBuilderFactoryPlugin[])PluginUtils.getPlugins(MetricBrowserTreeBuilderFactoryPlugin.class);
      treeBuilder = fs[0].getMetricBrowserTreeBuilderPlugin(chartPanel, metricBrowserDataService, this, serverName);
      // populate fills the model, and updateUI afterwards makes the tree redraw with the new
      // nodes.
      treeBuilder.populate();
      updateUI();
      // The mouse listener is added only if every earlier step succeeded.
      addMouseListener(new MetricBrowserMouseAdapter(chartPanel, browser, this, MetricBrowserMouseAdapter.METRICS));
    }
    catch ( Exception e ) {
      // Any failure is logged instead of thrown, so the caller still gets a tree component,
      // possibly holding only the root.
      e.printStackTrace();
      Log.error(TextUtil.getDashboardTextFormatter().getErrorConstructingMetricBrowserTreeText(e));
    }
  }


  /**
   * Report the tree id text plus the display name of the selected node
   */
  public String getDisplayName() {

    // Starts from the tree id text and appends the selected node's name, formatted as sub text,
    // when a node is selected.
    String browserName = TextUtil.getDashboardTextFormatter().getMetricBrowserTreeIDText();

    DefaultMutableTreeNode node = (DefaultMutableTreeNode)getLastSelectedPathComponent();
    if(node != null) {
      String subText = ((BrowserTreeNode)node).getDisplayName();
      // Concatenating with an empty string turns a null display name into the text "null" instead
      // of failing.
      String subInfo = TextUtil.getDashboardTextFormatter().getBrowserIDSubText( ""+subText );
      browserName += " "+subInfo;
    }

    return browserName;
  }


  public JToolTip createToolTip() {
    // The tip is bound to this tree so that text built by WLDFToolTip.prepare is shown through it.
    WLDFToolTip tip = new WLDFToolTip();
    tip.setComponent(this);
    return tip;
  }


  public void valueChanged(TreeSelectionEvent event) {
    TreeNode selected = (TreeNode)getLastSelectedPathComponent();
    // When the selection is cleared, the method returns early and leaves lastSelectedPath
    // unchanged.
    if (selected == null) {
      return;
    }
    TreePath thisSelectedPath = event.getPath();
    // The local copy keeps the previous path for the direction test while the field already holds
    // the new one.
    TreePath lastSelectedPath = this.lastSelectedPath;
    this.lastSelectedPath = thisSelectedPath;

    // When a type node without children is selected, move the selection to a
    // neighbouring row in the direction the selection was moving.
    if ((selected instanceof TypeTreeNode) || (selected == null)) {
      int row = 0;
      if (selected != null) {
        TypeTreeNode typeNode = (TypeTreeNode) selected;
        // A type node that has children keeps its own row, which is simply selected again.
        row = getRowForPath(thisSelectedPath);
        if (typeNode.hasNoChildren()) {
          // Moving down skips one row ahead. If that lands beyond the last row, the selection
          // steps back two. With 5 rows, leaving row 4 gives 5, which is at least 5, so it
          // becomes 3.
          if (row > getRowForPath(lastSelectedPath)) {
            row++;
            if (row >= getRowCount()) {
              row -= 2;
            }
          } else {
            // Moving up steps back one row; from row 0 this gives -1, so the selection goes to row
            // 1 instead.
            row--;
            if (row < 0) {
              row += 2;
            }
          }
        }
      }
      // Scrolling makes sure the adjusted row is visible.
      setSelectionRow(row);
      scrollRowToVisible(row);
    }
    // The base class always sees the event, whether or not the selection was adjusted.
    super.valueChanged(event);
  }


  public boolean delete() {
    BrowserTreeNode selected = getSelected();
    // Only custom attribute nodes can be deleted; the browser receives both the node and its
    // custom type descriptor.
    if ((selected!=null) && (selected instanceof AttrTreeNode)) {
      AttrTreeNode attrNode = (AttrTreeNode)selected;
      if (attrNode.isCustom()) {
        browser.deleteCustomMetric(attrNode,
                                   (CustomMetricTypeDescriptorX)attrNode.getMetricType());
        return true;
      }
    }
    // Returning false tells the caller that nothing was removed.
    return false;
  }


  TypeTreeNode findTypeNodeByName(String typeName) {

    // Scans only the root's direct children, each of which must be a TypeTreeNode, in model order.
    TreeModel treeModel = getModel();
    Object root = treeModel.getRoot();
    int childCount = treeModel.getChildCount(root);
    for (int n=0; n<childCount; n++) {
      TypeTreeNode typeNode = (TypeTreeNode)treeModel.getChild(root,n);
      if (typeName.equals(typeNode.getName())) {
        return typeNode;
      }
    }
    // Returns null when no type has that name.
    return null;
  }


  protected Object getTransferData(Object data, DataFlavor flavor) {
    try {
      // For the descriptor flavor, a MetricInstanceDescriptor is wrapped; any other data gives
      // null.
      if (!flavor.equals(DataFlavor.stringFlavor)) {
        if (data instanceof MetricInstanceDescriptor) {
          return new UnserializableWrapper((MetricInstanceDescriptor)data);
        }
        return null;
      }
      if (data instanceof ItemName) {
        return ((ItemName)data).getDisplayName();
      }
      // Tested before the general type descriptor so that custom metrics carry their expression;
      // attribute "X" with expression "A+B" yields "X [=A+B]".
      if (data instanceof CustomMetricTypeDescriptor) {
        CustomMetricTypeDescriptor customType = (CustomMetricTypeDescriptor)data;
        return customType.getAttributeName() + " [=" + customType.getExpressionAsString() + "]";
      }
      if (data instanceof MetricTypeDescriptor) {
        return ((MetricTypeDescriptor)data).getAttributeName();
      }
      // Any other object falls back to toString; a null here throws and is caught below, giving
      // null.
      return data.toString();
    }
    catch (Exception e) {
      Log.debug("Error while getting transfer data", e);
      return null;
    }
  }


  public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
    if (Log.isDebugEnabled()) {
      Log.debug("*** Expanding " + event.getPath());
    }
    TreePath path = event.getPath();
    // A path that was expanded before is let through without asking the builder again.
    if (hasBeenExpanded(path)) {
      return;
    }
    TreeNode node = (TreeNode)path.getLastPathComponent();
    if (node instanceof TypeTreeNode) {
      TypeTreeNode typeNode = (TypeTreeNode)node;
      // Locking the node keeps two expansions of the same type from running the builder at the
      // same time.
      synchronized (node) {
        // A type whose expansion was already attempted is vetoed, and the status bar explains why
        // instead of reporting an error.
        if (typeNode.hasExpansionBeenAttempted()) {
          chartPanel.setWhyNotStatus(TextUtil.getDashboardTextFormatter().getNoTypeNodeChildrentText(node.toString()));
          throw new ExpandVetoException(event);
        }
        try {
          // A false result from the builder means the type has no children; the expansion is
          // vetoed with an error status.
          if (!treeBuilder.expandType(typeNode)) {
            chartPanel.setErrorStatus(TextUtil.getDashboardTextFormatter().getNoTypeNodeChildrentText(node.toString()));
            throw new ExpandVetoException(event);
          }
          chartPanel.setStatus(TextUtil.getDashboardTextFormatter().getExpanedTypeNodeText(node.getChildCount(), node.toString()));
        }
        catch (ExpandVetoException e) {
          // Rethrown as is so the general handler below does not replace the veto that was just
          // raised.
          throw e;
        }
        catch (Exception e) {
          e.printStackTrace();
          chartPanel.setErrorStatus(TextUtil.getDashboardTextFormatter().getNoTypeNodeChildrentText(node.toString()));
          // Any other builder failure also vetoes the expansion, so the node stays closed.
          throw new ExpandVetoException(event);
        }
      }
    }
    else {
      // Instance and other nodes are already filled; only the child count is reported.
      chartPanel.setStatus(TextUtil.getDashboardTextFormatter().getExpanedTypeNodeText(node.getChildCount(), node.toString()));
    }
  }


  /**
   * Only logs, so a collapse is never vetoed.
   */
  public void treeWillCollapse(TreeExpansionEvent event) {
    if (Log.isDebugEnabled()) {
      Log.debug("*** Collapsing " + event.getPath());
    }
  }


  /**
   * Sets icons and italic type names per node kind and builds the tool tips for the node it last
   * rendered.
   */
  class MyRenderer extends DefaultTreeCellRenderer {

    public MyRenderer() {
      super();
      setOpenIcon(ROOT_OPEN_ICON);
      setClosedIcon(ROOT_CLOSED_ICON);
    }


    private String firstDocLine(String docs) {
      // With a "<p" tag, the text starts just after that tag's closing ">" and ends just past the
      // next "</p>"; otherwise the whole string is used.
      int start = (docs.indexOf("<p")>=0) ? docs.indexOf(">",docs.indexOf("<p"))+1 : 0;
      int end = docs.length();
      if (start!=0) {
        end = docs.indexOf("</p>",start)+4;
      }
      String s = docs.substring(start,end);
      int m = 250;
      String justFirstLine = "";
      // Splits the text into 250-character pieces, each wrapped in its own paragraph; a
      // 600-character text gives pieces of 250, 250 and 100.
      for (int n=0; n<s.length(); n+=m) {
        int stop = (n+m<s.length()) ? n+m : s.length();
        justFirstLine += "<p>" + s.substring(n,stop) + "</p>";
      }
      return justFirstLine;
    }


    private String getAttrToolTipForType(String typeName, String attrName) throws Exception {
      // Descriptions are scoped to this tree's server and looked up by type or, below, by
      // instance.
      return metricBrowserDataService.getAttributeDescriptionForType(serverName, typeName, attrName);
    }


    private String getAttrToolTipForInstance(String instName, String attrName) throws Exception {
      return metricBrowserDataService.getAttributeDescriptionForInstance(serverName,instName,attrName);
    }


    private String getCustomAttrToolTipForInstance(String instName, String attrName, CustomMetricTypeDescriptor typeDescr) throws Exception {
      // The instance and attribute names are not used; the text comes only from the custom
      // metric's expression.
      return TextUtil.getDashboardTextFormatter().getCustomMetricExpressionTooltipText(typeDescr.getExpressionAsString());
    }



    /**
     * Create a WLDF tooltip for an ObjectName String
     */
    private String getObjectNameToolTip(String name) {

      ObjectName objectName = null;
      String tip = "";
      // A malformed name is rethrown as a RuntimeException, which getToolTipText's handler turns
      // into no tool tip.
      try { objectName = new ObjectName(name); } catch (Exception e) { throw new RuntimeException(e); }
      Hashtable props = objectName.getKeyPropertyList();
      String keys[] = (String[])props.keySet().toArray(new String[0]);

      // For "d:type=T" the result is the formatter's domain label, ":d" and a newline, then "
      // type=T" and a newline; keys follow the property table's order.
      tip += TextUtil.getDashboardTextFormatter().getDomainText() + ":" + objectName.getDomain()+"\n";
      for (String key : keys) {
        String value = (String)props.get(key);
        tip += "  "+key+"="+value+"\n";
      }
      return tip;
    }


    /**
     * Returns a string with extra info to show when the cursor hovers over a line
     * If the node represents a instance, it's ObjectName is returned.
     */
    public String getToolTipText(MouseEvent ev) {

      // moused is set by the renderer call that JTree makes for the hovered row just before this
      // one.
      if(moused == null)
        return null;

      Object data = moused.getData();

      try {
        // Custom instance descriptors are tested first, since the more general instance branch
        // below would otherwise take them.
        if (data instanceof CustomMetricInstanceDescriptor) {
          CustomMetricInstanceDescriptorX customMetric = (CustomMetricInstanceDescriptorX)data;
          return WLDFToolTip.prepare(getCustomAttrToolTipForInstance(customMetric.getInstanceName(),
                                                                     customMetric.getAttributeName(),
                                                                     (CustomMetricTypeDescriptor)customMetric.getTypeDescriptor()),
                                     this);
        }
        else if (data instanceof MetricInstanceDescriptor) {
          MetricInstanceDescriptor instMetric = (MetricInstanceDescriptor)moused.getData(); // may or may not be explicitly defined
          String instName = instMetric.getInstanceName();  // may be null
          String typeName = instMetric.getTypeName();      // may be null
          String attrName = instMetric.getAttributeName(); // may be null
          // An instance name takes precedence over a type name; a named attribute gets its own
          // description, otherwise a text covering all attributes.
          if (instName != null) {
            if (attrName != null) {
              // A descriptor with both an instance and an attribute name is expected to sit on an
              // AttrTreeNode.
              AttrTreeNode n = (AttrTreeNode)moused;
              if (!n.isCustom()) {
                return WLDFToolTip.prepare(getAttrToolTipForInstance(instName, attrName), this);
              }
              else {
                return WLDFToolTip.prepare(getCustomAttrToolTipForInstance(instName, attrName, (CustomMetricTypeDescriptor)n.getMetricType()), this);
              }
            }
            else {
              return WLDFToolTip.prepare(TextUtil.getDashboardTextFormatter().getAllAttrsOfInstanceText(instName) ,this);
            }
          }
          else if (typeName != null) {
            if (attrName != null) {
              return WLDFToolTip.prepare(getAttrToolTipForType(typeName, attrName), this);
            }
            else {
              return WLDFToolTip.prepare(TextUtil.getDashboardTextFormatter().getAllAttrsOfTypeText(typeName) ,this);
            }
          }
          return null;
        }
        else if (data instanceof ItemName) {
          ItemName node = (ItemName)data;
          String name = node.name;
          // Of the plain name nodes, only instances get a tool tip: their ObjectName broken into
          // domain and key properties.
          if (node.isTypeName()) {
            return null;
          }
          else if (node.isInstName()) {
            return WLDFToolTip.prepare(getObjectNameToolTip(((InstName)node).name),this);
          }
          return null;
        }
        else if (data instanceof String) {
          return null;
        }
        else {
          return null;
        }
      }
      catch (Exception e) {
        // Any lookup failure means no tool tip is shown for this row.
        e.printStackTrace();
        return null;
      }

    }


    public Component getTreeCellRendererComponent(JTree tree,
                                                  Object obj,
                                                  boolean sel,
                                                  boolean expanded,
                                                  boolean leaf,
                                                  int row,
                                                  boolean hasFocus) {

      // The base call sets the default text, colors and icon, so the overrides below must come
      // after it.
      super.getTreeCellRendererComponent(tree,obj,sel,expanded,leaf,row,hasFocus); // This may set the icon etc, so we get after..

      // Swing uses this renderer for every painted row, so moused always points to the row
      // rendered most recently.
      if(!(obj instanceof BrowserTreeNode))
        moused = null;
      else
        moused = (BrowserTreeNode)obj;

      if (obj instanceof TypeTreeNode) {
        TypeTreeNode typeNode = (TypeTreeNode) obj;
        MetricBrowserPlugin typePlugin = typeNode.plugin;
        setIcon(typePlugin.getPluginIcon());
        String typeName = ((TypeName)((BrowserTreeNode) obj).getUserObject()).name;
        // A type whose expansion was attempted and found empty is greyed out.
        if (typeNode.hasExpansionBeenAttempted() && typeNode.hasNoChildren()) {
          setBackground(Color.GRAY);
          setForeground(Color.GRAY);
        }
        // The plugin's display name may hold HTML, so it is wrapped in an HTML italic block.
        String displayNameHtml = typePlugin.getDisplayNameForType(typeNode.name);
        setText("<html><i>"+displayNameHtml+"</i></html>");
      }
      else if (((BrowserTreeNode)obj).getUserObject() instanceof InstName) {
        setIcon(INSTANCE_ICON);
      }
      else if (obj instanceof AttrTreeNode) {
        // The user object, not the node class, decides between the custom and the plain attribute
        // icon.
        if (((BrowserTreeNode)obj).getUserObject() instanceof CustomMetricInstanceDescriptor) {
          setIcon(CUSTOM_ATTRIBUTE_ICON);
        }
        else {
          setIcon(ATTRIBUTE_ICON);
        }
      }
      return this;
    }


 }


  // These simple helper classes are
  // only used within BrowserTreeNodes.
  static public abstract class ItemName {
    /**
     * Serves as the node's key, and getDisplayName returns it unchanged.
     */
    String name;
    ItemName(String name) { this.name = name; }
    String getName() { return name; }
    /**
     * Subclasses override these flags so callers can test the kind of name without instanceof.
     */
    boolean isTypeName() { return false; }
    boolean isInstName() { return false; }
    String getDisplayName() { return name; }
  }
  static public class TypeName extends ItemName {
    TypeName(String name) { super(name); }
    boolean isTypeName() { return true; }
  }
  static public class InstName extends ItemName {
    /**
     * Remembers which type the instance belongs to.
     */
    String typeName;
    InstName(String name, String typeName) { super(name); this.typeName = typeName; }
    boolean isInstName() { return true; }
    String getTypeName() { return typeName; }
  }

  // Placeholder node.
  static public class DummyNode extends BrowserTreeNode {
    /**
     * The fixed label "DUMMY" becomes the node's text and the given text becomes its data.
     */
    DummyNode(String text) { super("DUMMY",text); }
  }

  static public class InstTreeNode extends BrowserTreeNode {
    InstTreeNode(String text, Object data) {
      super(text,data);
    }
  }

  // Holds an attribute descriptor.
  static public class AttrTreeNode extends BrowserTreeNode {
    /**
     * Both accessors cast the same data object, so it must implement whichever descriptor type the
     * caller asks for.
     */
    MetricTypeDescriptorX getMetricType() {
      return (MetricTypeDescriptorX)getData();
    }
    MetricInstanceDescriptorX getMetricInstance() {
      return (MetricInstanceDescriptorX)getData();
    }
    boolean isCustom() {
      // True when the node's descriptor is a custom metric type; delete and the tool tip code
      // branch on this.
      return (getMetricType() instanceof CustomMetricTypeDescriptor);
    }
    AttrTreeNode(String text, Object data, Boolean isCustom) {
      super(text,data,isCustom.booleanValue());
      // Attribute nodes are draggable, and their data goes through getTransferData.
      setDraggable(true);
    }
    AttrTreeNode(String text, Object data) {
      super(text,data);
      setDraggable(true);
    }
  }

  // Holds a metric type descriptor.
  static public class TypeTreeNode extends BrowserTreeNode {
    MetricBrowserTree tree;
    MetricBrowserPlugin plugin;
    /**
     * The renderer and treeWillExpand read these flags to grey out empty types and to refuse a
     * second expansion.
     */
    boolean hasExpansionBeenAttempted = false;
    boolean hasNoChildren = false;
    TypeTreeNode(MetricBrowserTree tree, String text, Object data, MetricBrowserPlugin plugin) {
      super(text,data);
      this.tree = tree;
      this.plugin = plugin;
    }
    boolean hasNoInstances() { return (getChildCount()==0); }
    /**
     * True only when the type has at least one instance and its first instance has no children.
     */
    boolean hasNoAttributes() { return ((!hasNoInstances()) && (getChildAt(0).getChildCount()==0)); }
    boolean hasExpansionBeenAttempted() { return hasExpansionBeenAttempted; }
    boolean hasNoChildren() { return hasNoChildren; }
    Map getExistingAttributeNames() {
      try {
        HashMap existingAttributes = new HashMap();
        // Merges the builder's attribute names for this type with the names of the registry's
        // metrics for it; duplicates collapse to one entry, keyed and valued by the name.
        Collection<String> attrNames = (Collection<String>)tree.treeBuilder.getAttributes(getName(), plugin);
        for (String attrName : attrNames) {
          existingAttributes.put(attrName,attrName);
        }
        Collection expressionMetricsInThisType = tree.metricRegistry.getTypeMetricsByName(getName());
        if (expressionMetricsInThisType != null) {
          for (MetricTypeDescriptor expressionMetricInThisType : (Collection<MetricTypeDescriptor>)expressionMetricsInThisType) {
            String expressionName =  expressionMetricInThisType.getAttributeName();
            existingAttributes.put(expressionName, expressionName);
          }
        }
        return existingAttributes;
      }
      catch (Exception e) {
        // Lookup failures are rethrown unchecked, so callers need no checked handler.
        throw new RuntimeException(e);
      }
    }
    AttrTreeNode addCustomMetric(CustomMetricTypeDescriptorX typeDesc) {
      AttrTreeNode attrNode = null;
      // Adds one custom attribute node under each instance child, each of which must hold an
      // InstName.
      for (int n=0; n<getChildCount(); n++) {
        InstTreeNode instNode = (InstTreeNode)getChildAt(n);
        String instanceName = ((InstName)instNode.getData()).getName();
        attrNode = new AttrTreeNode(typeDesc.getAttributeName(),
                                    new CustomMetricInstanceDescriptorImpl(typeDesc,tree.serverName,instanceName));
        tree.addNode(attrNode,instNode);
      }
      // Returns the node added under the last instance, or null when the type has no instances.
      return attrNode;
    }
    public String getDisplayName() {
      // Uses the same plugin-provided name that the renderer shows.
      return plugin.getDisplayNameForType(name);
    }
  }


  static public class TypeDescr implements Comparable {
    String name;
    MetricBrowserPluginProvider plugin;
    TypeDescr(String name, MetricBrowserPluginProvider plugin) { this.name = name; this.plugin = plugin; }
    /**
     * Ordered by name alone and ignoring the plugin; comparing with any object that is not a
     * TypeDescr throws ClassCastException.
     */
    public int compareTo (Object o) {
      TypeDescr t = (TypeDescr)o;
      return name.compareTo(t.name);
    }
  }


}
