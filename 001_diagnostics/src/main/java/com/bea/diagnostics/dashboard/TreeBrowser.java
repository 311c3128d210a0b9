package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JComponent;
import javax.swing.TransferHandler;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * Subclass of JTree that interacts with ChartPanels to create the browsable trees
 */
abstract class TreeBrowser extends WLDFTree
    implements Selectable, TreeSelectionListener
{

  private boolean pressed = false;

  private BrowserTransferHandler transferHandler;

  private BrowserTreeNode dragSelection = null;

  private DefaultMutableTreeNode root;

  BrowserTreeNode getSelected()
  {
    return dragSelection;
  }

  /**
   * Sets the drag selection. A null selection is always accepted; otherwise
   * only draggable nodes are taken.
   */
  void setSelected(BrowserTreeNode selection)
  {
    // Null is always accepted so the drag selection can be cleared. A non-draggable node leaves
    // the previous selection in place.
    if (selection == null) {
      this.dragSelection = selection;
      return;
    }
    if (selection.isDraggable()) {
      this.dragSelection = selection;
    }
  }

  DefaultMutableTreeNode getRoot()
  {
    return root;
  }

  /**
   * Creates a new TreeBrowser with a given name as a root node.
   */
  TreeBrowser(String rootName, DataFlavor[] flavors, ChartPanel chartPanel)
  {
    super(chartPanel);
    // create the root and its name
    this.root =
        new BrowserTreeNode(rootName, null,
            new DataFlavor[] { DataFlavor.stringFlavor }, false);
    // create a new Tree model for the JTree, populate it with the root node,
    // and set it as this TreeBrowser's model
    this.setModel(new DefaultTreeModel(root));
    // create a data flavor for the handler and have the drag handler handle
    // Strings as well
    if (flavors != null) {
      // Appends stringFlavor to a fresh array, so every drag offers a String form and the caller's
      // array is left untouched. For example, two flavors in gives three out, with stringFlavor
      // last. A null array is passed to the handler unchanged.
      DataFlavor[] oldFlavors = flavors;
      flavors = new DataFlavor[flavors.length + 1];
      System.arraycopy(oldFlavors, 0, flavors, 0, oldFlavors.length);
      flavors[flavors.length - 1] = DataFlavor.stringFlavor;
    }
    // create a new drag and drop handler for this specific browser
    transferHandler = new BrowserTransferHandler(this, flavors);
    // Clipboard export and drag export share this one handler, so both build the same
    // transferable.
    this.setTransferHandler(transferHandler);
    // make this a single-selection browser
    this.getSelectionModel().setSelectionMode(
        TreeSelectionModel.SINGLE_TREE_SELECTION);
    // set us able to listen for selections
    this.addTreeSelectionListener(this);
    // Now, set up Mouse listeners
    MouseAdapter mouseAdaptor = new MouseAdapter()
    {
      // listens for mouse Presses
      public void mousePressed(MouseEvent evt)
      {
        Log.debug("Mouse pressed");
        pressed = true;
      }

      // sets the pressed flag to false when it re-enters the screen
      public void mouseEntered(MouseEvent evt)
      {
        Log.debug("Mouse entered");
        pressed = false;
      }

      // if the pressed flag is set, call the custom TransferHandler
      public void mouseExited(MouseEvent evt)
      {
        Log.debug("Mouse exited");
        // Starts the drag when the pointer leaves the tree with the button still held and a
        // draggable node selected. mouseEntered clears the flag, so coming back in needs a new
        // press before another export.
        if (pressed
            && ((TreeBrowser) evt.getSource()).dragSelection != null) {
          transferHandler.exportAsDrag((JComponent) evt.getSource(), evt,
              TransferHandler.COPY);
        }
      }

      // clears the pressed flag
      public void mouseReleased(MouseEvent evt)
      {
        Log.debug("Mouse released");
        pressed = false;
      }

      // only logs the click
      public void mouseClicked(MouseEvent evt)
      {
        Log.debug("Mouse clicked on browser");
      }
    };

    // listen for drags (which happen before the mouseExit fires)
    MouseMotionAdapter motionAdaptor = new MouseMotionAdapter()
    {
      // if the pressed flag is set, call the custom TransferHandler
      public void mouseDragged(MouseEvent evt)
      {
        Log.debug("Mouse dragged");
        // Exports on every drag event for as long as the button is held and a draggable node is
        // selected.
        if (pressed
            && ((TreeBrowser) evt.getSource()).dragSelection != null) {
          Log.debug(" Exporting");
          transferHandler.exportAsDrag((JComponent) evt.getSource(), evt,
              TransferHandler.COPY);
        }
      }
    };

    // set the mouse listeners as this TreeBrowser's listeners
    this.addMouseListener(mouseAdaptor);
    this.addMouseMotionListener(motionAdaptor);
    // register cut-copy-paste actions for this Selectable
    chartPanel.registerCCPActions(this, KeyEvent.VK_UNDEFINED);
  }

  /**
   * Returns the data from the given node, considered the "value" of the
   * node, to be sent to the appropriate destination on paste.
   *
   * Subclasses may overwrite to do additional processing appropriate for the
   * subclass.
   *
   * Returns the value unchanged if the data flavor doesn't indicate
   * String.  Otherwise, returns data.toString().
   *
   * @param data The data to be transferred.
   * @param desiredData data flavor of the target
   * @return data to transfer to the target
   */
  protected Object getTransferData(Object data, DataFlavor desiredData) {
    // Any flavor other than String gets the raw node data. The String flavor gets data.toString().
    if (!desiredData.equals(DataFlavor.stringFlavor))
      return data;
    else
      return data.toString();
  }

  /**
   * Whenever a user selects a different node, this method is triggered. It
   * updates (or sets to null--but never both) the dragSelection and
   * selection.
   *
   * @param evt
   *            - the selection event
   */
  public void valueChanged(TreeSelectionEvent evt)
  {
    // treat this in the base class to update ChartPanel as well
    TreeNode node = (TreeNode) getLastSelectedPathComponent();
    // Only a draggable BrowserTreeNode becomes the drag selection. The root is created
    // non-draggable, so selecting it clears the drag selection.
    if (node != null && node instanceof BrowserTreeNode
        && ((BrowserTreeNode) node).isDraggable()) {
      // if it's draggable, set the selection. Otherwise, clear it.
      setSelected((BrowserTreeNode) node);
    } else {
      dragSelection = null;
    }

    // The chart panel is told about every selection change, including one that clears the drag
    // selection.
    chartPanel.select(this, true);
    Log.debug("Drag selection=" + dragSelection);
  }

  /**
   * Adds a child node to this parent and reports the change. Use as a means
   * of just simply adding nodes.
   *
   * @param child - the node to add to the hierarchy
   * @param parent - the node that will own child
   */
  protected void addNode(BrowserTreeNode child, BrowserTreeNode parent)
  {
    parent.insertOrdered(child.getName(), child);
    // The parent is changed directly rather than through the model, so the model must be told to
    // reload the parent's subtree or the view will not show the new child.
    updateTreeStructure(parent);
  }

  /**
   * Reports a change to a node's structure within the tree's data model.
   *
   * @param changedNode - the node that changed.
   */
  protected void updateTreeStructure(DefaultMutableTreeNode changedNode)
  {
    ((DefaultTreeModel) this.getModel()).nodeStructureChanged(changedNode);
  }

  /**
   * Tree node with a display name, optional data flavors and a draggable flag.
   */
  protected static class BrowserTreeNode extends DefaultMutableTreeNode
  {

    String name;

    DataFlavor[] flavs;

    /**
     * Nodes start out non-draggable and must be enabled with setDraggable before they can be
     * exported.
     */
    boolean isDraggable = false;

    BrowserTreeNode(String displayName, Object data)
    {
      this(displayName, data, null, false);
    }

    BrowserTreeNode(String displayName, Object data, boolean isLeaf)
    {
      this(displayName, data, null, isLeaf);
    }

    BrowserTreeNode(String displayName, Object data, DataFlavor[] flavors)
    {
      this(displayName, data, flavors, false);
    }

    BrowserTreeNode(String displayName, Object data, DataFlavor[] flavors,
        boolean isLeaf)
    {
      super(data);
      this.name = displayName;
      this.flavs = flavors;
      if (isLeaf == true) {
        // A leaf node refuses children, so insertOrdered on it will fail.
        this.setAllowsChildren(false);
      }
    }

    public String toString()
    {
      return name;
    }

    /**
     * returns the display name for this node on the Tree
     */
    protected String getName()
    {
      return name;
    }

    /**
     * rename this node
     *
     * @param newName
     */
    protected void rename(String newName)
    {
      BrowserTreeNode parent = (BrowserTreeNode) this.getParent();
      // Taken out first, so the ordered insert does not count this node among the children.
      removeFromParent();
      parent.insertOrdered(newName, this);
    }

    /**
     * Adds a new child to this node in a sorted position based on its name
     *
     * @param newName - the name of the new tree node
     * @param node - the node that holds the data
     */
    void insertOrdered(String newName, BrowserTreeNode node)
    {
      // Finds the insertion index by a case-insensitive name comparison, stopping at the first
      // child whose name sorts after newName. Children with an equal name stay ahead of the new
      // node. For example, with children "alpha" and "Gamma", inserting "beta" gives i = 1.
      int i = 0;
      int childCount = getChildCount();
      for (i = 0; i < childCount; i++) {
        BrowserTreeNode child = (BrowserTreeNode) getChildAt(i);

        if (newName.compareToIgnoreCase(child.name) < 0) {
          break;
        }
      }
      // The name is set before insertion so that toString, and therefore the rendered label,
      // already shows the new name when the node is added.
      node.name = newName;
      // When no later child was found, i equals childCount and the node is appended at the end.
      if (i < childCount) {
        insert(node, i);
      } else {
        add(node);
      }
    };

    /**
     * returns the data or object associated with this node
     *
     * @return
     */
    protected Object getData()
    {
      return getUserObject();
    }

    /**
     * returns the DataFlavor array for this node and its data
     *
     * @return
     */
    protected DataFlavor[] getFlavors()
    {
      return flavs;
    }

    /**
     * sets whether this node is draggable (true) or not
     *
     * @param isDraggable - whether to set the node to draggable
     */
    protected void setDraggable(boolean isDraggable)
    {
      this.isDraggable = isDraggable;
    }

    /**
     * returns whether this node is draggable (true) or not
     *
     * @return boolean true|false
     */
    protected boolean isDraggable()
    {
      return isDraggable;
    }

    public String getToolTipText(MouseEvent evt)
    {
      return "hoobar";
    }

    public String getDisplayName() {
      return name; 
    }
    
    public String getCCPTargetDisplayName() {
      return this.getDisplayName();
    }
  }

  /**
   * Custom TransferHandler used to trigger D&D events and clipboard exports
   * for this browser.
   */
  class BrowserTransferHandler extends TransferHandler
  {
    TreeBrowser browser;

    DataFlavor[] flavors;

    BrowserTransferHandler(TreeBrowser owner, DataFlavor[] flavs)
    {
      this.browser = owner;
      this.flavors = flavs;
    }

    /**
     * Expresses which kinds of drag and drop operations are allowed for this
     * BrowserTransferHandler's Tree (copy only). However, nothing will be
     * dragged unless the user has selected something on the Tree.
     */
    public int getSourceActions(JComponent c)
    {
      return COPY;
    }

    /**
     * Creates a BrowserTransferable for this Transferhandler's Browser
     *
     * @see BrowserTransferable
     * @return a new BrowserTransferable for this browser, which contains the
     *         data of the selected node and an Array of DataFlavors
     */
    protected Transferable createTransferable(JComponent c)
    {
      TreeBrowser b = (TreeBrowser) c;
      Log.debug("Returning transferable for " + b.getSelected());
      // The node comes from the owning browser's current selection, not from the component passed
      // in.
      DefaultMutableTreeNode node =
          ((DefaultMutableTreeNode) this.browser
              .getLastSelectedPathComponent());
      DataFlavor[] tempFlavors = null;
      Object tempData = null;
      // The node's own flavors take precedence, and the handler's flavors are used only when the
      // node has none. A null user object falls back to the display name, so the String flavor
      // yields that name.
      if (node instanceof BrowserTreeNode) {
        BrowserTreeNode dragNode = (BrowserTreeNode) node;
        tempFlavors = dragNode.getFlavors();
        if (tempFlavors == null)
          tempFlavors = flavors;
        tempData = dragNode.getData();
        if (tempData == null) {
          tempData = dragNode.getName();
        }
      } else {
        tempFlavors = new DataFlavor[] { DataFlavor.stringFlavor };
        tempData = "";
      }
      return new BrowserTransferable(this.browser, tempFlavors, tempData);
    }

    public void exportToClipboard(JComponent comp, Clipboard clip,
        int action) throws IllegalStateException
    {
      Clipboard currentSystemClipboard =
          TreeBrowser.this.chartPanel.getSystemClipboard();
      // Exports only to the chart panel's system clipboard, or to any clipboard when the panel
      // reports none. Requests for any other clipboard are silently ignored.
      if (currentSystemClipboard != null
          && clip != currentSystemClipboard) {
        return;
      }

      Transferable t = createTransferable(comp);
      // The data goes through the chart panel rather than straight to clip, so the panel stays in
      // charge of system clipboard contents.
      if (t != null) {
        this.browser.chartPanel.updateSystemClipboard(t,
            null);
      }
    }

  }

  /**
   * Similar to other classes of this name, this creates a Transferable for
   * Trees and other objects
   */
  public Transferable createTransferable(JComponent component)
  {
    return transferHandler.createTransferable(this);
  }

  /**
   * Custom Transferable for BrowserTreeNodes
   */
  class BrowserTransferable implements Transferable, ClipboardOwner
  {
    TreeBrowser browser;

    private final DataFlavor[] flavors;

    private Object data;

    public BrowserTransferable(TreeBrowser comp, DataFlavor[] flavs,
        Object transferData)
    {
      this.browser = comp;
      this.data = transferData;
      this.flavors = flavs;
    }

    /**
     * returns an array of DataFlavors associated with this transferable,
     * which is in this case the flavors from a given BrowserTreeNode
     */
    public DataFlavor[] getTransferDataFlavors()
    {
      // Returns a copy so that callers cannot change the flavors this transferable reports.
      return flavors.clone();
    }

    /**
     * returns whether a given DataFlavor is (or are, depending on how you
     * look at the Flavor array) part of this Transferable's flavors array.
     */
    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
      for (int i = 0; i < flavors.length; i++) {
        if (flavor.equals(flavors[i])) {
          return true;
        } else {
          continue;
        }
      }
      return false;
    }

    /**
     * returns the data associated with this Transferable, as processed by the
     * owning browser for the given flavor. Throws an
     * UnsupportedFlavorException for non-supported DataFlavors.
     */
    public Object getTransferData(DataFlavor flav)
        throws UnsupportedFlavorException
    {
      // Checking first keeps to the Transferable contract that unsupported flavors throw rather
      // than return data.
      if (isDataFlavorSupported(flav)) {
        return browser.getTransferData(data, flav);
      } else {
        throw new UnsupportedFlavorException(flav);
      }
    }

    /**
     * No action is executed here, but it is necessary to implement the
     * ClipboardOwner interface
     */
    public void lostOwnership(Clipboard c, Transferable t)
    {
    }

  }
  /* Start Selectable Methods */

  public String getCCPTargetDisplayName() {
    if (super.getSelectionPath() == null) {
      return this.getDisplayName();
    }
    // This cast relies on every node in the tree being a BrowserTreeNode, as the root and addNode
    // both ensure.
    BrowserTreeNode selectionPathNode = (BrowserTreeNode) super.getSelectionPath().getLastPathComponent();
    if (selectionPathNode != null) { 
      return selectionPathNode.getCCPTargetDisplayName(); 
    }
    //default to display name of this tree
    return this.getDisplayName(); 
  }
  
  public void select() {
    // default is no-op
  }

  public void deselect() {
    // default is no-op
  }

  public boolean delete() {
    // Tree nodes cannot be deleted through the Selectable interface.
    return false;
  }

  public String getTypeName() {
    return "";
  }

  public long getId() {
    return 0;
  }

  public Transferable cut() {
    // Cut is not offered. Only copy yields a transferable.
    return null;
  }

  public Transferable copy() {
    // Copy builds the same transferable as a drag of the current selection.
    return transferHandler.createTransferable(this);
  }

  public void lostOwnership(Clipboard clipboard, Transferable contents) {

  }

  public void paste(Transferable contents) throws PasteException {
    // Pasting into a browser tree is always rejected with the dashboard's paste-not-allowed text.
    throw new PasteErrorException(TextUtil.getDashboardTextFormatter()
        .getPasteNotAllowedText());
  }

  public void pasteNew(Transferable contents) throws PasteException {
    throw new PasteErrorException(TextUtil.getDashboardTextFormatter()
        .getPasteNotAllowedText());
  }

  /* End Selectable Methods */

}
