/*
 * Manages the dashboard's list of views as a Swing panel: a create/clone name field and an
 * undelete button on top, and a tree below that holds built-in views and custom views, each group
 * sorted by name. The name map `views` links every taken name to a ViewWrapper and is handed to
 * each NameValidator, so creating, cloning and renaming all check names against it. A rename keeps
 * the old name as a placeholder entry until a save or discard clears it. Views report edits
 * through the View.Monitor callbacks, which fill the dirty list behind the save/discard counts and
 * the italic node fonts. Custom views are read from the chart panel's initial preferences while
 * the tree is built, and are written back through the preferences plugin on save, delete, undelete
 * and default-view changes.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.common.DashboardConstants;
import com.bea.diagnostics.dashboard.plugins.DashboardPlugin;
import com.bea.diagnostics.dashboard.plugins.PluginUtils;
import com.bea.diagnostics.dashboard.plugins.browsers.viewbrowser.BuiltInViewsPlugin;
import com.bea.diagnostics.dashboard.plugins.browsers.viewbrowser.BuiltInViewsPluginProvider;
import com.bea.diagnostics.dashboard.preference.ChartPrefBean;
import com.bea.diagnostics.dashboard.preference.GraphPrefBean;
import com.bea.diagnostics.dashboard.preference.ViewPrefBean;
import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

class ViewBrowser extends JPanel implements DashboardConstants {
    
    private static final String NO_CHANGES_MESSAGE = TextUtil.getDashboardTextFormatter().getNoViewChangesPendingText();
    
    /**
     * Package-visible so that ViewTree.valueChanged can reach the view panel through its
     * ViewBrowser reference.
     */
    ChartPanel chartPanel;
    /**
     * Filled once by initCannedViews before the tree is built; element 0 is the fallback default
     * view when the stored default name matches nothing.
     */
    private View[] cannedViews;
    /**
     * Maps every reserved view name to its wrapper. A view can own several keys at once: its
     * current name, plus placeholder entries for names it had before unsaved renames.
     */
    HashMap/*<String,ViewWrapper>*/ views = new HashMap();
    
    private ViewTree viewTree;
    private View defaultView;
    private boolean mousePressed;
    /**
     * Views with unsaved changes; viewChanged checks contains before adding, so each view appears
     * at most once.
     */
    private ArrayList dirtyViews = new ArrayList();
    
    /**
     * How many entries of dirtyViews are custom views; addDirtyView and removeDirtyView keep it in
     * step with the list.
     */
    private int dirtyCustomViewsCount = 0;
    
    private WLDFTextActionControl createCloneControl;
    
    private WLDFButton undeleteViewButton;
    
    /**
     * Emptied and rebuilt by populateMenu each time it is about to open, so its items always match
     * the view under the pointer.
     */
    WLDFPopupMenu viewPopup;
    
    private javax.swing.Icon activeViewIcon;
    private javax.swing.Icon inactiveViewIcon;
    
    /**
     * Replaced by loadCustomViews with the stored values, which may be null; the getters fall back
     * to the unknown-version text in that case.
     */
    private String majorVersion         = TextUtil.getDashboardTextFormatter().getUnknownVersionText();
    private String minorVersion         = TextUtil.getDashboardTextFormatter().getUnknownVersionText();
    
    private static final int VIEW_OK            = 0;
    private static final int VIEW_NAME_INVALID    = 1;
    private static final int VIEW_NAME_DUPLICATE = 2;
    
    private static final javax.swing.Icon FOLDER_OPEN_ICON     = IconUtils.readIcon("view_root_open_16.gif");
    private static final javax.swing.Icon FOLDER_CLOSED_ICON   = IconUtils.readIcon("view_root_closed_16.gif");
    
    private static final String NO_MODS_TXT         = TextUtil.getDashboardTextFormatter().getNoChangesSinceLastSaveText();           
    
    /**
     * Node fonts: modified views are shown in italic. The default-view fonts are the same objects
     * as the plain ones, so the default view stands out only by its border.
     */
    private Font normalNodeFont = new WLDFBoundLabel(null).getFont();
    private Font modifiedNodeFont = normalNodeFont.deriveFont(Font.ITALIC);
    private Font defaultNodeFont = normalNodeFont;                                               
    private Font defaultAndModifiedNodeFont = modifiedNodeFont;
    
    /**
     * One level of undo: each delete overwrites this snapshot pair, and a restore clears it.
     */
    private View lastDeletedView;
    private ViewPrefBean lastDeletedViewPref;
    
    /**
     * Next numeric suffix to try for a generated view name; getNewViewName only ever raises it.
     */
    private int viewNameCounter;
    private static final String VIEW_NAME_PREFIX = TextUtil.getDashboardTextFormatter().getViewNamePrefix();
    
    ChartPanel getChartPanel() { return chartPanel; }
    
    /**
     * The order of construction matters. Canned views must exist before the tree is built, the
     * create/clone control must exist before the tree selects its default node, and the name
     * counter can only be read once the tree has loaded every name into the map.
     */
    ViewBrowser(final ChartPanel chartPanel) throws Exception {
        
        this.chartPanel = chartPanel;
        
        // Wrap initialization of canned views with metric definition save/restore.
        chartPanel.getMetricRegistry().startSave();
        
        // Runs between startSave and finishSave on the metric registry, so that any metric
        // definitions the built-in views create are covered by that save/restore pair.
        initCannedViews();
        
        initIcons();
        
        chartPanel.getMetricRegistry().finishSave();
        
        setLayout( new BorderLayout() );
        
        // Put all canned graph bits together into a box for the top of the panel.
        Box gBox = Box.createVerticalBox();
        gBox.setBorder(BorderFactory.createLineBorder(Color.darkGray));
        
        Box cBox = Box.createHorizontalBox();
        
        ActionDescriptor param1 = new ActionDescriptor(TextUtil.getDashboardTextFormatter().getCreateText(),
            TextUtil.getDashboardTextFormatter().getCreateViewToolTipText());
        ActionDescriptor param2 = new ActionDescriptor(TextUtil.getDashboardTextFormatter().getCloneText(),
            TextUtil.getDashboardTextFormatter().getCloneViewToolTipText());
        
        // Shares the live name map, so validation always sees names that were added or renamed
        // later.
        final NameValidator viewNameValidator = new NameValidator(views);
        
        // A single text field with two actions: action 0 creates an empty view and action 1 clones
        // the current one. Both actions take the typed text as the new view's name.
        createCloneControl = new WLDFTextActionControl(chartPanel, 
            TextUtil.getDashboardTextFormatter().getCreateCloneViewTipText(), 
            new ActionDescriptor[] { param1, param2 }, 
            null, viewNameValidator);
        
        final ChartPanel panel = chartPanel;
        // Create: a fresh preference bean with a new id and the typed name, with no charts set,
        // becomes a new custom view.
        createCloneControl.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                String name = createCloneControl.getText();

                ViewPrefBean vpb = new ViewPrefBean();
                vpb.setId(DataUtil.generateId());
                vpb.setName(name);

                CustomView view = new CustomView(panel, vpb);
                addCustomView(view);
            }
        }, 0);
        
        // Clone: the current view's layout is captured with createViewPreference, then given a new
        // id and the typed name so that it does not collide with the source view.
        createCloneControl.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                String name = createCloneControl.getText();
                
                try {
                    // There may be no current view; in that case the clone does nothing and the
                    // control is left as it was.
                    View currentView = getChartPanel().getViewPanel().getCurrentView();
                    
                    if(currentView != null) {
                        ViewPrefBean vpb = createViewPreference(currentView);
                        vpb.setId(DataUtil.generateId());
                        vpb.setName(name);
                        
                        CustomView view = new CustomView(panel, vpb);
                        addCustomView(view);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
                
            }
        }, 1);
        
        cBox.add(Box.createHorizontalGlue());
        cBox.add(createCloneControl);
        cBox.add(Box.createHorizontalGlue());
        
        undeleteViewButton = new WLDFButton(TextUtil.getDashboardTextFormatter().getUndeleteViewLabel(), chartPanel);      
        cBox.add(undeleteViewButton);
        
        cBox.add(Box.createHorizontalGlue());
        cBox.add(Box.createRigidArea(new Dimension(15, 0)));
        
        // Must come after the button is created, because updateUndeleteButton sets its tooltip and
        // enabled state; with no snapshot it starts disabled.
        setLastDeletedView(null, null);
        
        undeleteViewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                undeleteLastDeleted();
            }       
        });
        
        // This row holds only glue and struts, so it adds spacing under the create/clone row and
        // nothing else.
        Box dBox = Box.createHorizontalBox();        
        dBox.add(Box.createHorizontalGlue());
        
        dBox.add(Box.createHorizontalStrut(15));
        
        dBox.add(Box.createHorizontalStrut(15));
        
        dBox.add(Box.createHorizontalGlue());
        
        gBox.add(Box.createVerticalStrut(7));
        gBox.add(cBox);
        gBox.add(Box.createVerticalStrut(7));
        gBox.add(dBox);
        
        add(gBox, BorderLayout.NORTH);
        gBox.add(Box.createVerticalStrut(8));
        
        // Building the tree loads the stored custom views and selects the default node. That fires
        // valueChanged, which reads createCloneControl, so the control has to exist by now.
        viewTree = new ViewTree(this, chartPanel);
        
        viewPopup = new WLDFPopupMenu(chartPanel);
        viewTree.setComponentPopupMenu(viewPopup);
        // The listener runs on every opening of the popup. It decides whether the menu shows at
        // all and fills it for the view under the pointer.
        viewPopup.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuCanceled(PopupMenuEvent e) {}
            
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}
            
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                
                // The menu opens before the tree's mouse listener runs, so the node under the
                // pointer is selected here first.
                java.awt.Point p = viewTree.getMousePosition();
                // getMousePosition returns null when the pointer is outside the tree, for example
                // when the menu is opened from the keyboard; the current selection is then used as
                // it is.
                TreePath clicked = (p != null) ? viewTree.getPathForLocation(p.x, p.y) : null;
                if(clicked != null) {
                    viewTree.setSelectionPath(clicked);
                }
                
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) viewTree.getLastSelectedPathComponent();
                
                // Folder nodes hold plain text, not a View, so the menu is hidden for them and for
                // an empty selection.
                if(node == null || !(node.getUserObject() instanceof View)) {
                    viewPopup.conceal();
                } else {
                    viewPopup.reveal();
                    TreePath treePath = viewTree.getSelectionPath();
                    View view = (View)node.getUserObject();
                    viewTree.populateMenu(view, treePath);
                }
            }
        });
        
        // Example: if the map holds the prefix followed by 2 and by 5, the counter becomes 5;
        // getNewViewName then finds that name taken, moves on to 6 and suggests the prefix
        // followed by 6.
        viewNameCounter = initViewNameCounter();
        createCloneControl.setText(getNewViewName());
        
        add(new JScrollPane(viewTree), BorderLayout.CENTER);
        
        // Registers the panel with the chart panel's control adapter.
        chartPanel.getControlAdapter().addItem(this);
    }   
    
    /**
     * If the restore throws because no unique name can be made, the clearing below is skipped and
     * the snapshot stays available for another try.
     */
    private void undeleteLastDeleted() {
        
        undeleteCustomView((CustomView)lastDeletedView, lastDeletedViewPref);
        setLastDeletedView(null, null);
    }
    
    /**
     * Keeps the snapshot and the undelete button's state in step; every change to the snapshot
     * goes through here.
     */
    private void setLastDeletedView(View view, ViewPrefBean vpb) {
        
        lastDeletedView = view;
        lastDeletedViewPref = vpb;
        updateUndeleteButton();
    }
    
    /**
     * Enabled with a tooltip naming the deleted view while a snapshot exists. Otherwise it is
     * disabled, and the two-argument setEnabled is given the reason text.
     */
    private void updateUndeleteButton() {
        
        if(lastDeletedView != null) {
            
            undeleteViewButton.setToolTipText(TextUtil.getDashboardTextFormatter().getUndeleteViewText(lastDeletedView.getDisplayName()));
            undeleteViewButton.setEnabled(true);
        }
        else {
            String text = TextUtil.getDashboardTextFormatter().getNoEligibleViewToUndeleteText();           
            
            undeleteViewButton.setToolTipText(TextUtil.getDashboardTextFormatter().getUndeleteViewTooltipText());               
            undeleteViewButton.setEnabled(false, text);
        }
    }
    
    /**
     * Returns every key mapped to this view, including placeholders left by earlier renames. The
     * rename editor excludes all of them from its duplicate check.
     */
    ArrayList getAllNamesForView(View view) {
        
        ArrayList list = new ArrayList();
        Iterator names = views.keySet().iterator();
        
        while(names.hasNext()) {
            String name = (String) names.next();
            ViewWrapper wrapper = (ViewWrapper) views.get(name);
            
            if(view.equals(wrapper.view)) {
                list.add(name);
            }
        }
        
        return list;
    }
    
    /**
     * One entry per map key, so a view that still has a placeholder name appears more than once in
     * the result.
     */
    ArrayList getAllViews() {
        
        ArrayList list = new ArrayList();
        Iterator names = views.values().iterator();
        
        while(names.hasNext()) {
            ViewWrapper wrapper = (ViewWrapper) names.next();
            list.add(wrapper.view);
        }
        
        return list;
    }
    
    /**
     * vpb is the snapshot taken by deleteView from the view's panes at the moment of deletion;
     * viewPref is the preference the view held at that time. A null for either argument means
     * there is nothing to restore.
     */
    void undeleteCustomView(CustomView view, ViewPrefBean vpb) {
        
        if(view == null || vpb == null) {
            return;
        }
        
        ViewPrefBean viewPref = view.getPreference();
        
        // A view with the same name may have been created after the delete, so the name the view
        // had then (the snapshot's) is made unique against the current names before the view
        // comes back. The view, the snapshot and the stored preference all get the new name.
        String name = new NameValidator(views).createUniqueName(vpb.getName());
        // createUniqueName is asked to derive a free name from the old one; a null result means it
        // could not, and the restore stops before anything has changed.
        if(name == null) {
            // No unique name could be created.
            throw new RuntimeException(TextUtil.getDashboardTextFormatter().getRestoreViewErrorText(vpb.getName()));
        }
        
        // The same new name goes into the snapshot, the stored preference and the view's own
        // field, so the tree, the map key and later saves all agree.
        vpb.setName(name);
        
        viewPref.setName(name);
        
        // Set directly: the view is not in the browser, so no placeholder is kept for its old name.
        view.name = name;
        
        // Read before the storage write below, because a failed write forces the view to count as
        // modified whatever its state was.
        boolean modified = view.isModified();
        
        // deleteView removed a persisted view from storage by id, so the stored preference is
        // written back under its id key.
        if(view.isPersisted()) {
            
            HashMap danglers = new HashMap();
            // Same key layout that saveView and loadCustomViews use: the view key prefix followed
            // by the view's id.
            String pfx = "com.bea.diagnostics.dashboard.preference.view." + view.getId();
            danglers.put(pfx, viewPref);
            
            // Adds to the map the metric types and instances that the preference refers to, so
            // they are written in the same call.
            chartPanel.getMetricRegistry().identifyReferencedMetricTypesAndInstances(danglers, viewPref);            
            
            try {
                chartPanel.getPreferencesPlugin().writePreferences(danglers);
            }
            catch(Exception exc) {
                // Not in storage, so the view stays unsaved and is marked modified.
                view.setPersisted(false);
                modified = true;
                exc.printStackTrace();
            }
        }
        
        // The view holds the snapshot while addCustomView adds and starts it, and gets its stored
        // preference back straight after, so later discards compare against what is in storage.
        view.setPreference(vpb);
        
        // Adds the view under its new name with select=true; the selection shows the view and
        // makes it the default.
        addCustomView(view);
        
        view.setPreference(viewPref);
        
        // Marks the view dirty again if it had unsaved changes before the delete or if the storage
        // write failed, so save and discard pick it up.
        if(modified) {
            view.setDirty();
        }
    }
    
    /**
     * Shared by create, clone and undelete. The tree adds the node with select=true, and that
     * selection shows the view through valueChanged.
     */
    private void addCustomView(CustomView view) {
        
        // Also puts the name into the map, so the next-name lookup below already treats this name
        // as taken.
        viewTree.addView(view, false, true);
        view.startView(); 
        
        // Offers the next free generated name for the following create or clone.
        createCloneControl.setText(getNewViewName());
        
        // Tells the chart panel that its current view has changed.
        getChartPanel().invalidateCurrentView();        
    }
    
    /**
     * Counts both canned and custom views that have unsaved changes.
     */
    int getModifiedViewsCount() {
        
        return dirtyViews.size();
    }
    
    /**
     * Counts only custom views; canned views are left out by addDirtyView and removeDirtyView.
     */
    int getModifiedCustomViewsCount() {
        
        return dirtyCustomViewsCount;
    }
    
    /**
     * Deletes the view now shown in the view panel; see deleteView(View, boolean) for the result.
     */
    boolean deleteCurrentView() {
        
        return deleteView(getChartPanel().getViewPanel().getCurrentView());
    }    
    
    boolean deleteView(View view) {
        
        return deleteView(view, false);
    }    
    
    /**
     * Returns true when the view was removed or when there was nothing to delete. force skips the
     * visibility check so that discarding an unsaved custom view works even while the browser is
     * hidden. Canned views are refused and false is returned.
     */
    private boolean deleteView(View view, boolean force) {
        
        // Without force, nothing is deleted while this panel is not visible.
        if(!force && !isVisible()) {
            return false;
        }
        
        try {
            // A null view counts as success, so the callers go on as if the delete had happened.
            if(view == null) {
                return true;
            }
            
            if(!isCannedView(view)) {
                CustomView customView = (CustomView) view;
                // The snapshot is taken first, because it is read from the view's pane, and that
                // pane goes away when the view is removed from the view panel below.
                ViewPrefBean vb = createViewPreference(customView);
                String viewName = "" + view.getName();
                String viewId = "" + view.getId();
                
                // Only views already in storage are removed from it; an unsaved view exists only
                // in memory.
                if(((CustomView) view).isPersisted()) {
                    chartPanel.getPreferencesPlugin().deleteView(viewId);
                }
                
                // The neighbour must be found while the view is still in the tree, because
                // getNextView searches the tree's children by name.
                View replacement = viewTree.getNextView(view);                
                
                // A deleted view polls no more; undelete starts it again.
                if(view.isActive()) {
                    view.stopView();
                }
                
                // The view panel drops the view before the default switches, so the replacement is
                // what gets shown.
                getChartPanel().getViewPanel().removeView(view);
                
                // With no replacement (this was the only view in the tree) the default view is
                // left unchanged.
                if(replacement != null) {
                    changeDefaultView(replacement);
                }
                
                // Also clears every map key for the view, detaches this tree as its monitor and
                // reselects the default node.
                viewTree.removeView(view);
                
                // The deleted view's names are free again, so the create/clone name may now be
                // valid.
                revalidateCreateName();
                
                chartPanel.setStatus(TextUtil.getDashboardTextFormatter().getViewDeletedText(viewName));
                
                // Replaces any earlier snapshot: only the most recent delete can be undone.
                setLastDeletedView(customView, vb);
                
                Log.debug("Delete curetrent view - succeeded.");
                return true;
            } else {
                chartPanel.setStatus(TextUtil.getDashboardTextFormatter().getViewCannotBeDeletedText(), true);
                Log.debug("Delete current view - failed.");
                return false;
            }
        } catch(Exception e) { e.printStackTrace(); }
        
        return false;
    }
    
    /**
     * Clears the chart panel's selection only when the default really changes; selecting the same
     * view again keeps it. A null view leaves the default as it is.
     */
    private void changeDefaultView(View view) {
        
        View currentDefault = getDefaultView();
        
        if(currentDefault != view) {
            Log.debug("Changing view from " + currentDefault +
                " to " + view);
            
            getChartPanel().deselectAll();
        }
        
        if(view != null) {
            setDefaultView(view, true);
        }
    }
    
    /**
     * Writes the default view's name and the list of active views. Nothing is written for an
     * unsaved custom view, whose name storage would not yet know.
     */
    void saveDefaultView() {
        
        View defaultView = getDefaultView();
        
        if(defaultView != null && (isCannedView(defaultView) || ((CustomView) defaultView).isPersisted())) {
            String viewName = defaultView.getName();
            
            HashMap prefToPersist = new HashMap();
            
            prefToPersist.put("com.bea.diagnostics.dashboard.preference.defaultview", viewName);
            // Stored as a single string; see getActiveViewNames.
            prefToPersist.put("com.bea.diagnostics.dashboard.preference.activeviews", getActiveViewNames());
            
            try {
                chartPanel.getPreferencesPlugin().writePreferences(prefToPersist);
            } catch(Exception e) {
                Log.debug("Failed to save default view setting for " + viewName);
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Joins the names of the active views with commas, in the view panel's order. Example: if only
     * A and C are active, the result is "A,C"; with none active it is the empty string.
     */
    private String getActiveViewNames() {
        
        String activeViews = "";
        boolean isFirst = true;
        
        Iterator viewIter = chartPanel.getViewPanel().getViews();
        while(viewIter.hasNext()) {
            View view = (View) viewIter.next();
            
            if(view.isActive()) {               
                if(!isFirst) {
                    activeViews += ",";
                }
                
                activeViews += view.getName();
                isFirst = false;
            }
        }
        
        return activeViews;
    }
    
    /**
     * Falls back to the unknown-version text when the preferences had no major version.
     */
    String getMajorVersion() {
        
        return(majorVersion != null) ? majorVersion : TextUtil.getDashboardTextFormatter().getUnknownVersionText();
    }
    
    String getMinorVersion() {
        
        return(minorVersion != null) ? minorVersion : TextUtil.getDashboardTextFormatter().getUnknownVersionText();
    }
    
    /**
     * The first built-in view, or null when there are none.
     */
    View getDefaultDefaultView() {
        if(cannedViews!=null && cannedViews.length>0)
            return cannedViews[0];
        else
            return null;
    }
    
    /**
     * Finds the largest number that follows the generated-name prefix among the current names,
     * starting at 1. Names whose suffix DataUtil.toInteger rejects with IllegalArgumentException
     * are skipped.
     */
    private int initViewNameCounter() {
        
        int maxViewName = 1;
        Set keys = views.keySet();
        Iterator iter = keys.iterator();
        
        while (iter.hasNext()) {
            String key = (String) iter.next();
            
            if (key.startsWith(VIEW_NAME_PREFIX)) {
                String suffix = key.substring(VIEW_NAME_PREFIX.length());
                
                try {
                    int num = DataUtil.toInteger(suffix);
                    
                    if (num > maxViewName) {
                        maxViewName = num;
                    }
                } catch (IllegalArgumentException nfe) {
                    
                }
            }
        }
        
        return maxViewName;
    }
    
    /**
     * Steps the counter up past every name already in the map and returns the first free one. The
     * counter keeps its value, so later calls start from there.
     */
    private String getNewViewName() {
        
        for ( ;; ) {
            
            String name = VIEW_NAME_PREFIX + viewNameCounter;
            
            if (views.containsKey(name)) {
                viewNameCounter++;
            } else {
                // break out
                return name;
            }
        }
    }
    
    /**
     * Loads the active and inactive view icons from the class path; either may end up null.
     */
    private void initIcons() {
        
        String basePath = "com/bea/diagnostics/dashboard/";
        
        activeViewIcon = readIcon(basePath + "activeView.gif");
        inactiveViewIcon = readIcon(basePath + "inactiveView.gif");
    }
    
    /**
     * Resolves the path through this class's class loader. If loading throws, for example because
     * the resource is missing and the URL is null, the stack trace is printed and null is
     * returned.
     */
    private javax.swing.Icon readIcon(String path) {
        ImageIcon icon = null;
        
        try {
            URL url = getClass().getClassLoader().getResource(path);
            icon = new ImageIcon(url);
        }
        catch (Exception e) { e.printStackTrace(); }
        
        return icon;
    }
    
    /**
     * Takes the built-in views from the first plugin registered for BuiltInViewsPluginProvider.
     * Without a plugin, cannedViews becomes an empty array rather than null, which the tree
     * constructor's loop over it depends on.
     */
    private void initCannedViews() throws Exception {
        
        DashboardPlugin[] plugins = PluginUtils.getPlugins(BuiltInViewsPluginProvider.class);
        if (plugins != null && plugins.length > 0) {
            BuiltInViewsPlugin plugin = (BuiltInViewsPlugin) plugins[0];
            cannedViews = plugin.getBuiltInViews(chartPanel);
        } else {
            ArrayList viewList = new ArrayList();
            
            cannedViews = new View[viewList.size()];
            viewList.toArray(cannedViews);
        }
    }
    
    private WLDFButton makeButton(String label, String toolTip) {
        
        WLDFButton button = new WLDFButton(label, chartPanel);
        button.setToolTipText(toolTip);
        
        return button;
    }
    
    /**
     * true saves only the view now shown in the view panel; false saves every view in the panel.
     */
    void saveViews(boolean selectedOnly) {
        
        if(selectedOnly) {
            saveViews(chartPanel.getViewPanel().getCurrentView());
        } else {
            saveViews(null);
        }
    }
    
    private void saveView(View view) {
        
        saveViews(view);
    }
    
    /**
     * Collects all preferences into one map and writes them in a single call. Canned views are
     * skipped by saveView; the current view's name is always stored as the default.
     */
    private void saveViews(View savedView) {
        
        HashMap prefToPersist = new HashMap();
        
        View defaultView = chartPanel.getViewPanel().getCurrentView();
        // The view panel must have a current view here, since its name is read without a null
        // check.
        prefToPersist.put("com.bea.diagnostics.dashboard.preference.defaultview", defaultView.getName());
        
        // Lets the metric registry add the keys it wants persisted alongside the views.
        chartPanel.getMetricRegistry().identifyPersistableKeys(prefToPersist);         
        
        if(savedView != null) {
            saveView(savedView, prefToPersist);
            // Once saved, the view's old names are no longer reserved, so its placeholder keys are
            // dropped.
            removeViewWrappers(defaultView, true);            
        } else {
            Iterator viewIter = chartPanel.getViewPanel().getViews();
            while(viewIter.hasNext()) {
                saveView((View) viewIter.next(), prefToPersist);
            }
            // Saving everything drops every placeholder in the map.
            removeViewWrappers(null, true);
        }
        
        try {
            // saveView has already marked the views clean and persisted before this write runs.
            chartPanel.getPreferencesPlugin().writePreferences(prefToPersist);
        } catch (Exception e) {
            // A modal error dialog is shown only outside applet mode; in both modes the stack
            // trace is printed.
            if (!chartPanel.isApplet()) {
                String msgTitle = TextUtil.getDashboardTextFormatter().getSaveViewsFailureTitle();
                String msg = TextUtil.getDashboardTextFormatter().getSaveViewsFailureMessageText();
                JOptionPane.showMessageDialog(chartPanel, msg, msgTitle, JOptionPane.ERROR_MESSAGE);
            }
            e.printStackTrace();
        }
        
        // Dropped placeholders may free names, so the create/clone field is validated again.
        revalidateCreateName();
    }
    
    /**
     * true discards only the current view's changes; false discards them for every view in the
     * view panel. Afterwards the tree is redrawn and the chart panel refreshes its view buttons.
     */
    void discardViewChanges(boolean selectedOnly) {   
        
        if(selectedOnly) {
            View selectedView = chartPanel.getViewPanel().getCurrentView();
            discardViewChanges(selectedView);
            removeViewWrappers(selectedView, true);
        } else {
            // This local list shadows the name map. The views are copied first because discarding
            // an unsaved custom view deletes it, which changes the view panel's collection while
            // the loop runs.
            ArrayList views = new ArrayList();
            Iterator viewIter = chartPanel.getViewPanel().getViews();
            
            while(viewIter.hasNext()) {
                views.add(viewIter.next());
            }
            
            Iterator iter = views.iterator();
            while(iter.hasNext()) {
                discardViewChanges((View) iter.next());
            }
            removeViewWrappers(null, true);
        }
        
        // Redraws the tree so that fonts and icons show the views as clean.
        refresh();
        getChartPanel().updateViewsButtons();
    }
    
    /**
     * Removes map keys. placeholdersOnly limits removal to entries left by renames. A non-null
     * selectedView limits it to that view's keys; a null one covers every view.
     */
    void removeViewWrappers(View selectedView, boolean placeholdersOnly) {   
        
        ArrayList removals = new ArrayList();
        Iterator keys = views.keySet().iterator();
        
        while(keys.hasNext()) {
            String key = (String) keys.next();
            ViewWrapper wrapper = (ViewWrapper) views.get(key);
            
            // Non-placeholder entries are kept whenever placeholdersOnly is set, whichever view
            // they belong to.
            if(placeholdersOnly && !wrapper.isPlaceHolder) {
                continue;
            }
            
            if(selectedView != null) {
                if(selectedView.equals(wrapper.view)) {
                    removals.add(key);
                }
            } else {
                removals.add(key);
            }
        }
        
        // Keys are collected first and removed afterwards, because removing them during the key
        // iteration would break the iterator.
        Iterator iter = removals.iterator();
        while(iter.hasNext()) {
            String key = (String) iter.next();
            views.remove(key);
        }
    }
    
    /**
     * A view counts as canned when it is a CannedView or carries the panel's reserved default
     * name.
     */
    boolean isCannedView(View view) {
        
        return (view instanceof CannedView ||
            view.getName().equals(ViewPanel.DEFAULT_VIEW_NAME));
    }
    
    /**
     * A custom view never saved has nothing to go back to, so it is deleted outright; every other
     * view has its stored state restored by the view panel.
     */
    private void discardViewChanges(View view) {
        
        // Status updates are held back for the whole discard and turned back on in the finally
        // block, even when the discard throws.
        getChartPanel().setInhibitStatusUpdates(Boolean.TRUE);
        
        try {
            if((view instanceof CustomView) && !((CustomView) view).isPersisted()) {
                // new custom view
                deleteView(view, true);
            } else {
                // canned or persisted view
                getChartPanel().getViewPanel().discardChanges(view);
            }
        } catch(RuntimeException re) {
            throw re;
        } catch (Exception e) {
            // Checked exceptions are wrapped, so callers only ever have to deal with
            // RuntimeException.
            throw new RuntimeException(e);
        } finally {
            getChartPanel().setInhibitStatusUpdates(Boolean.FALSE);
        }
        
        // Reached only when the discard succeeded; the view then leaves the dirty list and is
        // marked clean.
        removeDirtyView(view);
        view.setClean();
        
        revalidateCreateName();    
    }
    
    /**
     * The custom count drops only if the view really was in the list, so repeated calls cannot
     * push it below the real number.
     */
    private void removeDirtyView(View view) {
        
        if (dirtyViews.remove(view) && !isCannedView(view)) {
            dirtyCustomViewsCount--;
        }
    }
    
    /**
     * No duplicate check here; callers such as viewChanged check contains first.
     */
    private void addDirtyView(View view) {
        
        dirtyViews.add(view);
        
        if (!isCannedView(view)) {
            dirtyCustomViewsCount++;
        }
    }
    
    /**
     * Adds one custom view's preference to the pending map and marks the view clean and persisted;
     * canned views return without changes. An exception is printed and the view is left as it was.
     */
    private void saveView(View view, Map prefToPersist) {
        
        String name = view.getName();
        long viewId = view.getId();
        
        if (isCannedView(view)) {
            return;
        }
        
        try {
            // The preference is taken from the live chart layout, not from the view's stored
            // preference, so any unsaved changes are included.
            ViewPrefBean viewPrefs = createViewPreference(view);
            
            viewPrefs.setName(view.getName());
            
            // Keyed by id, not by name, so that renames do not create new stored entries.
            String prefKey = "com.bea.diagnostics.dashboard.preference.view." + viewId;
            prefToPersist.put(prefKey, viewPrefs);
            
            // Adds the metric definitions this view uses to the same map, so they are written
            // together with it.
            chartPanel.getMetricRegistry().identifyReferencedMetricTypesAndInstances(prefToPersist, viewPrefs);            
            
            ((CustomView) view).setPreference(viewPrefs);
            // The stored preference is now this layout, so a later discard goes back to exactly
            // what was saved here.
            view.setClean();
            ((CustomView) view).setPersisted(true);
            // Keeps the dirty count in step with the clean state just set.
            removeDirtyView(view);
            
            Log.debug("Saved view: " + name);
        }
        catch(Exception exc) { exc.printStackTrace(); }
    }
    
    /**
     * Builds a preference bean from the components on screen: one array per ChartRow found in the
     * view's pane, holding each row's chart preferences in the order findComponents returns them.
     * Example: rows with 3 and 1 charts give a ragged grid [[c1,c2,c3],[c4]]. With no pane, only
     * the id and name are set.
     */
    private ViewPrefBean createViewPreference(View view) throws Exception {
        
        String name = view.getName();
        
        ViewPrefBean viewPrefs = new ViewPrefBean();
        
        viewPrefs.setId(view.getId());
        viewPrefs.setName(name);
        
        ViewPane viewPane = chartPanel.getViewPanel().getViewPane(view);
        
        if(viewPane != null) {
            // Detect the chart rows and serialize chart prefs
            List rows = UIUtils.findComponents(viewPane, ChartRow.class);
            // The chart grid is built row by row and need not be rectangular.
            int rowCnt = rows.size();
            ArrayList chartGrid = new ArrayList();
            
            for(int rowCtr = 0; rowCtr < rowCnt; rowCtr++) {
                ChartRow row = (ChartRow) rows.get(rowCtr);
                
                // Find charts in this row
                List charts = UIUtils.findComponents(row, WLSTimeSeriesChart.class);
                int chartCnt = charts.size();
                ChartPrefBean[] chartPrefsRow = new ChartPrefBean[chartCnt];
                
                for(int chartCtr = 0; chartCtr < chartCnt; chartCtr++) {
                    // Grab rendering prefs, graph list, etc.
                    WLSTimeSeriesChart chart = (WLSTimeSeriesChart) charts.get(chartCtr);
                    chartPrefsRow[chartCtr] = chart.getPreference();
                }
                
                chartGrid.add(chartPrefsRow);
            }
            
            // The zero-length typed array is only used for its type; toArray allocates one of the
            // right size.
            viewPrefs.setCharts((ChartPrefBean[][]) chartGrid.toArray(new ChartPrefBean[0][0]));
        }

        Log.debug("createViewPreference:\n" + viewPrefs);
        
        return viewPrefs;
    }
    
    /**
     * defaultView is only a field here; the tree's renderer compares nodes against it to decide
     * the border and font. updateUI is skipped while the tree is still being built.
     */
    private void setDefaultView(View view, boolean updateUI) {
        
        defaultView = view;
        
        if(updateUI) {
            updateUI();
        }
        
        Log.debug("Default View: " + ((defaultView != null) ? defaultView.getName() : "null"));
    }
    
    View getDefaultView() { return defaultView; }
    
    /**
     * Only redraws the tree; no tree data is reloaded.
     */
    void refresh() {
        
        viewTree.refresh();
    }    
    
    /**
     * Keeps the old name reserved as a placeholder and adds the new name as the real entry.
     * Example: renaming A to B leaves keys A (placeholder) and B, so nothing else can take A until
     * a save or discard drops the placeholder.
     */
    void viewNameChanged(String oldName, String newName) {
        
        ViewWrapper vw = (ViewWrapper) views.get(oldName);
        View view = vw.view;
        vw.isPlaceHolder = true;
        views.put(newName, new ViewWrapper(view, false));
        
        // Searches custom nodes first, then canned ones; nodeStructureChanged makes the tree
        // re-measure and repaint the node with its new name.
        DefaultMutableTreeNode node = viewTree.findViewNode(view, false);
        
        ((DefaultTreeModel) viewTree.getModel()).nodeStructureChanged(node);
        
        revalidateCreateName();        
    }
    
    /**
     * validateNow re-checks the current text against the map; isValueValid returns null when the
     * name is acceptable, otherwise the message that is shown beside the disabled control.
     */
    private void revalidateCreateName() {
        
        createCloneControl.validateNow();
        
        String msg = createCloneControl.isValueValid();      
        createCloneControl.setEnabled(msg == null, -1, msg);
    }    
    
    /**
     * A 20×20 icon that paints a 10×10 black square, filled when selected and outlined otherwise,
     * starting 5 pixels down from the top edge.
     */
    class ViewIcon implements javax.swing.Icon {
        
        private boolean selected;
        
        public ViewIcon(boolean selected) {
            
            this.selected = selected;
        }
        
        public int getIconWidth() { return 20; }
        
        public int getIconHeight() { return 20; }
        
        /**
         * Draws in black, then puts back the caller's colour so other painting with this Graphics
         * is not affected.
         */
        public void paintIcon(Component component, Graphics graphics, int x, int y) {
            
            Color oldColor = graphics.getColor();
            
            graphics.setColor(Color.BLACK);
            
            if(selected) {
                graphics.fillRect(x, y + 5, 10, 10);
            } else {
                graphics.drawRect(x, y + 5, 10, 10);
            }
            
            graphics.setColor(oldColor);
        }
    }
    
    // **************************************************************************
    
    class ViewTree extends WLDFTree implements TreeSelectionListener, 
        View.Monitor, FocusListener {    
        
        /**
         * The tree keeps two folder nodes under a hidden root. Each leaf holds a View as its user
         * object, and each view is monitored by this tree for changes.
         */
        private ViewBrowser viewBrowser;
        private DefaultMutableTreeNode top;
        private DefaultMutableTreeNode cannedViewsRoot;
        private DefaultMutableTreeNode customViewsRoot;
        View view;
        MyBoundEditor boundEditor;
        MyTreeCellEditor editorWrapper;
        
        /**
         * Builds the folders, adds the canned views, hooks up the renderer, mouse, focus and
         * editor, then loads the custom views from stored preferences and selects the default one.
         */
        ViewTree(final ViewBrowser viewBrowser, ChartPanel chartPanel) {
            
            super(chartPanel);
            this.viewBrowser = viewBrowser;
            
            // Single selection: selecting a node is the same as choosing the view to show.
            getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
            
            top = new DefaultMutableTreeNode(TextUtil.getDashboardTextFormatter().getViewsNodeText());
            setModel(new DefaultTreeModel(top));
            // Only the two folders are visible at the top level.
            setRootVisible(false);
            setEditable(true);
            
            ViewPanel viewPanel = chartPanel.getViewPanel();
            
            cannedViewsRoot = new DefaultMutableTreeNode(TextUtil.getDashboardTextFormatter().getBuiltinViewsNodeText());
            customViewsRoot = new DefaultMutableTreeNode(TextUtil.getDashboardTextFormatter().getCustomViewsNodeText());
            
            // The built-in folder is shown only when there are built-in views; the custom folder
            // is always present.
            if(cannedViews != null && cannedViews.length > 0) {
                top.add(cannedViewsRoot);
            }
            top.add(customViewsRoot);
            
            // Canned views do not go through addCustomView, so they are neither selected nor
            // started here.
            for(int i = 0; i < cannedViews.length; i++) {
                addView(cannedViews[i], true);
            }
            
            addTreeSelectionListener(this);
            
            ToolTipManager.sharedInstance().registerComponent(this);
            
            // Per node: folders get folder icons and the plain font; views get an active or
            // inactive icon, a tooltip "status: name", italic when modified, and a black border
            // when the view is the default and also the chart panel's selected item.
            DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer() {
                
                // The per-node icon is set at the end of getTreeCellRendererComponent anyway, so
                // this value only matters to callers that ask the renderer directly.
                public javax.swing.Icon getLeafIcon() {
                    return activeViewIcon;
                }                
                
                // Every branch sets the border, font and tooltip again, because Swing reuses this
                // one component for every row.
                public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
                    super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
                    
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
                    View view = null;
                    
                    String text = null;
                    
                    javax.swing.Icon icon = null;
                    
                    // Non-leaf nodes here are the folders that have children.
                    if(!leaf) {
                        if(expanded) {
                            icon = getOpenIcon();
                        } else {
                            icon = getClosedIcon();
                        }
                        
                        // Set not default.
                        setBorder(BorderFactory.createEmptyBorder());
                        setFont(normalNodeFont);
                        setToolTipText(null);
                    } else {
                        // The custom-views folder is a leaf while it has no children, so it also
                        // arrives on this path with a String user object.
                        Object userObject = ((DefaultMutableTreeNode) value).getUserObject();
                        
                        if(userObject instanceof View) {
                            view = (View) userObject;
                        }
                        else {
                            view = ((ViewTree) tree).view;
                        }
                        
                        Object uo = null;
                        
                        if(view != null) {
                            uo = ((View) userObject).getName();
                        }
                        else {
                            uo = userObject;
                        }
                        
                        text = (String) uo;
                        
                        setText(text);
                        
                        // An empty custom-views folder is drawn with the open-folder icon, not a
                        // view icon.
                        if(node == customViewsRoot) {
                            icon = getOpenIcon();
                        }
                        else {
                            // The border is decided only for the default view; all other nodes
                            // have it cleared below.
                            boolean active = (view != null) ? view.isActive() : false;
                            boolean isDefault = (view != null) ? view.equals(getDefaultView()) : false;                       
                            
                            // A missing icon (null from readIcon) leaves this node with no icon,
                            // not with the wrong one.
                            javax.swing.Icon tempIcon = (view != null && active) ? activeViewIcon : inactiveViewIcon;
                            
                            if(tempIcon != null)
                                icon = tempIcon;
                            
                            String status = (active) ? TextUtil.getDashboardTextFormatter().getActiveViewText() : TextUtil.getDashboardTextFormatter().getInactiveViewText();
                            String toolTip = text;
                            
                            if(isDefault) {
                                if(view != null && view.isModified())
                                    setFont(defaultAndModifiedNodeFont);
                                else
                                    setFont(defaultNodeFont);
                                
                                // Compared by identity with what the chart panel currently has
                                // selected, which focusGained sets.
                                if(view != null && view == getChartPanel().getSelectedItem()) {
                                    setBorder(BorderFactory.createLineBorder(Color.BLACK));
                                }
                            } else {
                                setBorder(BorderFactory.createEmptyBorder());             
                                
                                if(view != null && view.isModified())
                                    setFont(modifiedNodeFont);
                                else
                                    setFont(normalNodeFont);                          
                            }
                            
                            // Example: an active view named Sales gets the tooltip made of the
                            // active-status text, ": ", then "Sales".
                            toolTip = status + ": " + toolTip;
                            setToolTipText(toolTip);
                        }
                    }
                    
                    setIcon(icon);
                    
                    return this;
                }
            };
            // Folder icons, used by the non-leaf branch through getOpenIcon and getClosedIcon.
            renderer.setOpenIcon(FOLDER_OPEN_ICON); 
            renderer.setClosedIcon(FOLDER_CLOSED_ICON); 
            setCellRenderer(renderer);
            
            TreeModelListener treeModelListener = new TreeModelListener() {
                public void treeNodesChanged(TreeModelEvent event) {
                    DefaultMutableTreeNode mutableTreeNode = (DefaultMutableTreeNode) event.getTreePath().getLastPathComponent();
                    
                    try {
                        mutableTreeNode = (DefaultMutableTreeNode) mutableTreeNode.getChildAt(event.getChildIndices()[0]);
                    } catch (NullPointerException ex) {
                        //do nothing
                    }
                    mutableTreeNode.setUserObject(view);
                }
                public void treeNodesInserted(TreeModelEvent event) {
                }
                public void treeNodesRemoved(TreeModelEvent event) {
                }
                public void treeStructureChanged(TreeModelEvent event) {
                }
            };
            
            // handleMouse runs on press, release and click, so it runs several times per click.
            // Starting only inactive views keeps the repeats harmless.
            MouseAdapter mouseListener = new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    handleMouse(e);
                }
                public void mousePressed(MouseEvent e) {
                    handleMouse(e);
                }
                public void mouseClicked(MouseEvent e) {
                    handleMouse(e);
                }
                // The node under the pointer is selected on press, release and click. A left click
                // also starts the view if it is inactive.
                private void handleMouse(MouseEvent e) {
                    int x = e.getX();
                    int y = e.getY();
                    TreePath tp = getPathForLocation(x, y);
                    if (tp != null) {
                        DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) tp.getLastPathComponent();
                        
                        viewTree
                            .setSelectionPath(tp);
                        
                        // Folder nodes are selected but start nothing.
                        if (selectedNode.getUserObject() instanceof View) {
                            View view = (View) selectedNode.getUserObject();
                            if(SwingUtilities.isLeftMouseButton(e)) {
                                if(!view.isActive()) {
                                    view.startView();
                                }
                            }
                        }
                    }
                }
            };
            // Editing is not started by clicks here; MyBoundEditor accepts only right-button or
            // programmatic starts.
            addMouseListener(mouseListener);
            
            // Needs the folders, the renderer and the name map in place; it adds nodes and selects
            // the default view.
            loadCustomViews();
            
            addFocusListener(this);
            
            // The wrapper's constructor also assigns boundEditor, so both fields are set from this
            // point on.
            setCellEditor(editorWrapper = new MyTreeCellEditor(this, renderer));
            
            // Expanding a path whose folder is not in the tree, as when there are no built-in
            // views, has no visible effect.
            expandPath(new TreePath(new Object[] { top, cannedViewsRoot}));           
            expandPath(new TreePath(new Object[] { top, customViewsRoot}));    
            
            updateUI();
        }
        
        /**
         * Same effect as updateTree: re-lays out and repaints without changing the model.
         */
        void refresh() {
            
            invalidate();
            validate();
            repaint();
        }    
        
        /**
         * Menu items depend on the view: delete, rename and save exist only for custom views;
         * discard exists for every view; start or stop depends on whether the view is active.
         * Discard and save are enabled only while the view has unsaved changes.
         */
        private void populateMenu(final View currentView, TreePath tp) {           
            
            // The menu is rebuilt on each opening, so the listeners always act on the view just
            // right-clicked.
            viewPopup.removeAll();
            
            // Canned views cannot be deleted or renamed, so these items are left out, not
            // disabled.
            if(!isCannedView(currentView)) {
                WLDFMenuItem item = new WLDFMenuItem(chartPanel, TextUtil.getDashboardTextFormatter().getDeleteText(), 
                    TextUtil.getDashboardTextFormatter().getDeleteCustomViewTipText());
                
                item.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        deleteCurrentView();
                    }
                });
                viewPopup.add(item);
            }
            
            // The third argument is the text given when the item is disabled.
            final WLDFMenuItem discardItem = new WLDFMenuItem(chartPanel, TextUtil.getDashboardTextFormatter().getDiscardChangesText(), 
                TextUtil.getDashboardTextFormatter().getDiscardViewChangesTipText(), NO_MODS_TXT);
            discardItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    discardViewChanges(currentView);
                }
            });
            viewPopup.add(discardItem);
            
            // The discard item stays in the menu but is disabled while there is nothing to
            // discard.
            discardItem.setEnabled(currentView.isModified());
            
            if(!isCannedView(currentView)) {
                WLDFMenuItem item = new WLDFMenuItem(chartPanel, TextUtil.getDashboardTextFormatter().getRenameText(), 
                    TextUtil.getDashboardTextFormatter().getRenameViewTipText());
                item.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Starting the edit in code passes a null event, which
                        // MyBoundEditor.isCellEditable accepts.
                        startEditingAtPath( tp );
                    }
                });
                viewPopup.add(item);
                
                final WLDFMenuItem saveItem = new WLDFMenuItem(chartPanel, TextUtil.getDashboardTextFormatter().getSaveChangesText(), 
                    TextUtil.getDashboardTextFormatter().getViewSaveAllChangesTipText(), NO_MODS_TXT);
                saveItem.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        saveView(currentView);
                    }
                });
                viewPopup.add(saveItem);
                
                // Enabled only while the view has unsaved changes, like discard.
                saveItem.setEnabled(currentView.isModified());
            }
            
            // Exactly one of start and stop is offered, based on the view's state when the menu
            // opens.
            if(currentView.isActive()) {
                WLDFMenuItem deactivateView = new WLDFMenuItem(chartPanel, TextUtil.getDashboardTextFormatter().getStopText(), 
                    TextUtil.getDashboardTextFormatter().getStopViewTipText());
                deactivateView.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        currentView.stopView();
                    }
                });
                viewPopup.add(deactivateView);
            } else {
                WLDFMenuItem activateView = new WLDFMenuItem(chartPanel, TextUtil.getDashboardTextFormatter().getStartText(), 
                    TextUtil.getDashboardTextFormatter().getStartViewTipText());
                activateView.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        currentView.startView();
                    }
                });
                viewPopup.add(activateView);
            }
            
            // A lightweight popup is drawn inside the window; this makes the tree opaque.
            this.setOpaque(true);
            viewPopup.setLightWeightPopupEnabled(true);
        }
        
        /**
         * A text field bound to the edited view's Name property, used as the real editor inside
         * MyTreeCellEditor. Its validator works on the shared name map.
         */
        class MyBoundEditor extends WLDFBoundTextField 
            implements TreeCellEditor, FocusListener {
            
            NameValidator nameValidator;
            
            DefaultMutableTreeNode editedNode = null;
            
            JTree tree;
            
            /**
             * The tree is set as base control, the field is 30 columns wide, and the field cancels
             * editing itself when it loses focus for good.
             */
            MyBoundEditor(JTree tree, ChartPanel chartPanel) {
                
                super(chartPanel);
                
                this.tree = tree;
                
                setBaseControl(tree);
                setColumns(30);
                
                addFocusListener(this);
                
                // Kept in a field so that each edit can reset which names are excluded from the
                // duplicate check.
                addValidator(nameValidator = new NameValidator(views));
                
                // Enter ends the edit only when the validator returns no message; otherwise the
                // field stays open.
                addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        
                        if(isValueValid() == null) {
                            editorWrapper.stopCellEditing();
                        }
                    }
                });  
            }                                    
            
            /**
             * Called at the start of each edit. The view's own names, including its placeholders,
             * are excluded from the duplicate check, so keeping the current name or going back to
             * a placeholder name counts as valid.
             */
            public Component getTreeCellEditorComponent( JTree tree,
                Object object,
                boolean expanded,
                boolean arg3,
                boolean leaf,
                int pos ) {
                
                editedNode = (DefaultMutableTreeNode) object;
                View view = (View) editedNode.getUserObject();
                
                // Example: after an unsaved rename from A to B, both A and B map to this view, so
                // the user may rename back to A.
                ArrayList namesToRemove = getAllNamesForView(view);
                
                nameValidator.setExcludeNames(namesToRemove);
                
                try {
                    // Binds the field to the view's Name property; storeControlValue and
                    // reloadControlValue later write and read through this binding.
                    bindControl(new BoundControl.SourceImpl(view, "Name"));
                } catch(Exception e) {
                    e.printStackTrace();
                }
                
                // Selects the whole name so that typing replaces it.
                selectAll();
                
                return this;
            }
            
            /**
             * Returns the View itself, not the edited text; stopCellEditing has already stored the
             * text through the binding.
             */
            public Object getCellEditorValue() {
                return (View) editedNode.getUserObject();
            }
            
            /**
             * A null event means editing was started in code (the rename menu item). A
             * right-button mouse event is also accepted; every other event, including a left
             * double-click, is refused.
             */
            public boolean isCellEditable( EventObject event ) {
                if(event == null)
                    return true;
                
                if((event instanceof MouseEvent) && SwingUtilities.isRightMouseButton((MouseEvent) event))
                    return true;
                
                return false;
            }
            
            public boolean shouldSelectCell( EventObject arg0 ) {
                return true;
            }
            
            /**
             * Returns false and keeps editing open while isValid() is false. Otherwise the new
             * text is stored only if it differs, listeners are told editing stopped, and a real
             * rename sets the status text, redraws the node and marks the view dirty.
             */
            public boolean stopCellEditing() {
                boolean retVal;
                
                if(isValid()) {
                    View view = (View) editedNode.getUserObject();
                    String oldName = view.getName();
                    
                    // Storing the text sets the view's Name property through the binding; an
                    // unchanged name is not stored again.
                    if(!getText().equals(oldName)) {
                        storeControlValue();
                    }
                    
                    // Listeners are notified before the status and redraw below, so the tree
                    // leaves editing mode first.
                    if(editedNode != null) {
                        Iterator iter = listeners.iterator();
                        while(iter.hasNext()) {
                            CellEditorListener listener = (CellEditorListener) iter.next();
                            listener.editingStopped(new ChangeEvent(editedNode));
                        }
                    }
                    
                    if(!getText().equals(oldName)) {
                        // Actual rename.
                        getChartPanel().setStatus(TextUtil.getDashboardTextFormatter().getViewRenamedText(oldName, view.getName()), false);                 
                        
                        // Re-measures the node, because its text width has changed.
                        DefaultTreeModel dtm = (DefaultTreeModel) viewTree.getModel();
                        dtm.nodeStructureChanged(editedNode);
                        
                        // Flag the rename so that it gets saved.
                        view.setDirty();
                    } else {
                        getChartPanel().setStatus(TextUtil.getDashboardTextFormatter().getViewNotRenamedText());
                    }
                    
                    retVal = true;
                    // Cleared so that a later focus loss does not cancel an edit that has already
                    // ended.
                    editedNode = null;
                } else {
                    retVal = false;
                }
                
                return retVal;
            }
            
            /**
             * The bound text is reloaded from the view, so whatever was typed is thrown away and
             * the view keeps its name.
             */
            public void cancelCellEditing() {
                reloadControlValue();
                
                if(editedNode != null) {
                    Iterator iter = listeners.iterator();
                    while(iter.hasNext()) {
                        CellEditorListener listener = (CellEditorListener) iter.next();
                        listener.editingCanceled(new ChangeEvent(editedNode));
                    }
                }
                
                // Read after the reload, so the status message shows the name the view keeps.
                String name = ((View) editedNode.getUserObject()).getName();
                
                getChartPanel().setStatus(TextUtil.getDashboardTextFormatter().getViewEditingCancelledText(name), false);
                
                editedNode = null;
            }
            
            /**
             * Listener list kept by hand, since this class provides the CellEditor listener
             * methods itself.
             */
            ArrayList listeners = new ArrayList();
            
            public void addCellEditorListener( CellEditorListener listener ) {
                listeners.add(listener);
            }
            public void removeCellEditorListener( CellEditorListener listener ) {
                listeners.remove(listener);
            }
            
            public void focusGained(FocusEvent e) {
            }
            
            /**
             * Losing focus for good cancels the edit; temporary losses, such as a popup opening,
             * leave it open.
             */
            public void focusLost(FocusEvent e) {
                if (e.isTemporary()) return;
                if (editedNode != null && e.getComponent() == this) {
                    editorWrapper.cancelCellEditing();
                }
            }
        }
        
        /**
         * Uses the DefaultTreeCellEditor frame with MyBoundEditor as the real editor, which
         * decides when editing may start.
         */
        class MyTreeCellEditor extends DefaultTreeCellEditor {
            DefaultMutableTreeNode node;
            
            WLDFBoundTextField tf;
            NameValidator nameValidator;
            
            
            MyTreeCellEditor(JTree tree, DefaultTreeCellRenderer renderer) {
                // The inner editor is created inside the super call and also stored in
                // ViewTree.boundEditor.
                super(tree, renderer, boundEditor = new MyBoundEditor(tree, chartPanel));
            }
        }
        
        /**
         * Called by a view when it changes. The view is added to the dirty list once, the chart
         * panel's view buttons are refreshed and the tree is repainted to show the italic font.
         */
        public void viewChanged(View view) {
            
            if (!dirtyViews.contains(view)) {
                addDirtyView(view);               
            }
            
            getChartPanel().updateViewsButtons();
            updateTree();
        }
        
        /**
         * Called by a view when it becomes clean; removeDirtyView ignores views that were not in
         * the list.
         */
        public void viewClean(View view) {
            
            removeDirtyView(view);
            getChartPanel().updateViewsButtons();
            
            updateTree();
        }
        
        /**
         * Re-lays out and repaints, so fonts and icons follow the new dirty state.
         */
        private void updateTree() {
            
            invalidate();
            validate();
            repaint();
        }
        
        /**
         * Reads the initial preferences: version strings, every key with the view prefix as a
         * custom view, the default view name and the data set size. Any exception is printed and
         * ends loading at that point, leaving the views loaded so far.
         */
        private void loadCustomViews() {
            
            Log.debug("Loading saved views...");
            
            try {
                
                Map initPrefs = chartPanel.getInitialPreferences();
                // These may be null when the preferences lack them; the getters handle that.
                majorVersion = (String) initPrefs.get("com.bea.diagnostics.dashboard.preference.major");
                minorVersion = (String) initPrefs.get("com.bea.diagnostics.dashboard.preference.minor");
                
                Iterator keys = initPrefs.keySet().iterator();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    
                    // Each stored custom view sits under the view prefix followed by an
                    // identifier.
                    if (key.startsWith("com.bea.diagnostics.dashboard.preference.view.")) {
                        ViewPrefBean viewPrefs = (ViewPrefBean) initPrefs.get(key);
                        
                        Log.debug("loadCustomViews:\n" + viewPrefs);
                        
                        String viewName = viewPrefs.getName();                        
                        
                        // A stored view carrying the reserved default name would be taken for a
                        // canned view by isCannedView, so it is not loaded.
                        if (viewName.equals(ViewPanel.DEFAULT_VIEW_NAME)) {
                            // Reserved view name, skipped.
                        } else {
                            // Generate identifiers missing from older preferences
                            long id = viewPrefs.getId();
                            
                            // Stored beans with zero identifiers get new ones before the view is
                            // built, so the view and its charts carry real ids.
                            boolean fixIdentifiersExecuted = fixIdentifiers(viewPrefs);

                            CustomView view = new CustomView(chartPanel, viewPrefs);
                            // Marked persisted, so deleting it also removes it from storage, and
                            // discarding restores it instead of deleting it.
                            view.setPersisted(true);
                            addView(view, false);
                            // Cleared after adding, so that loading itself does not leave the view
                            // counted as modified.
                            view.setClean();
                            
                            // When new ids were assigned, the bean is written again under its id
                            // key and the stored entry is deleted by the view's name.
                            if(fixIdentifiersExecuted) {
                                // Resave view and delete existing view based on name
                                try {
                                    HashMap pref = new HashMap();                                    
                                    String prefKey = "com.bea.diagnostics.dashboard.preference.view." + viewPrefs.getId();
                                    pref.put(prefKey, viewPrefs);
                                    chartPanel.getPreferencesPlugin().writePreferences(pref);
                                    
                                    chartPanel.getPreferencesPlugin().deleteView(viewName);
                                } catch(Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }                    
                }
                
                // The default is looked up by name in the map; an unknown or missing name falls
                // back to the first built-in view, or to null when there are none.
                String defaultViewName = (String) initPrefs.get("com.bea.diagnostics.dashboard.preference.defaultview");
                View newView = null;
                ViewWrapper wrapper = (ViewWrapper) views.get(defaultViewName);
                
                if(wrapper != null)
                    newView = wrapper.view;
                else
                    newView = getDefaultDefaultView();
                
                // The UI update is skipped during construction; selecting the node below fires
                // valueChanged, which shows the view.
                setDefaultView(newView, false);
                selectDefaultNodePath();
                
                getChartPanel().updateViewsButtons();
                
                // When present, the stored size is passed to the poller as the server-side data
                // set size; a value DataUtil.toInteger rejects throws and is printed by the catch
                // below.
                String numDatapointsStr = (String)initPrefs.get("com.bea.diagnostics.dashboard.preference.datasetsize");
                
                if (numDatapointsStr != null) {
                    int numDatapoints = DataUtil.toInteger(numDatapointsStr);
                    chartPanel.getDiagnosticDataPoller().initServerSideDataSetSize(numDatapoints);
                }
                
            } catch(Exception e) { e.printStackTrace(); }
        }
        
        /**
         * Treats a zero id as missing and assigns a fresh one to the view, to each chart and to
         * each graph. Null rows or graph arrays count as empty. Returns whether any id was
         * assigned. Example: a view with id 0 and one graph with id 0 gets two new ids and returns
         * true.
         */
        private boolean fixIdentifiers(ViewPrefBean viewPrefs) {

            boolean fixApplied = false;
            
            if(viewPrefs.getId() == 0) {
                viewPrefs.setId(DataUtil.generateId());
                fixApplied = true;
            }                            
            
            ChartPrefBean[][] chartGrid = viewPrefs.getCharts();
            // A null grid or a null row is skipped, not dereferenced; chart and graph entries
            // inside a row are expected to be non-null.
            int gridRows = (chartGrid != null) ? chartGrid.length : 0;
            
            for (int i = 0; i < gridRows; ++i) {
                ChartPrefBean[] chartRow = chartGrid[i];
                int gridCols = (chartRow != null) ? chartRow.length : 0;
                
                for (int k = 0; k < gridCols; ++k) {
                    if(chartRow[k].getId() == 0) {
                        chartRow[k].setId(DataUtil.generateId());
                        fixApplied = true;
                    }
                    
                    GraphPrefBean[] gprefGroup = chartRow[k].getGraphs();
                    int gprefCnt = (gprefGroup != null) ? gprefGroup.length : 0;
                    
                    for (int idx = 0; idx < gprefCnt; ++idx) {
                        if(gprefGroup[idx].getId() == 0) {
                            gprefGroup[idx].setId(DataUtil.generateId());
                            fixApplied = true;
                        }
                    }
                }
            }                    
            
            return fixApplied;
        }
        
        /**
         * Picks the view to show after this one is deleted, searching the custom folder first and
         * then the built-in folder.
         */
        View getNextView(View view) {
            
            View replacement = getNextView(customViewsRoot, cannedViewsRoot, view);
            
            if(replacement == null) {
                replacement = getNextView(cannedViewsRoot, customViewsRoot, view);
            }
            
            return replacement;
        }
        
        /**
         * Finds the view by name among firstRoot's children. It returns the next sibling; for the
         * last child, the first child of secondRoot; if secondRoot is empty, the first child of
         * firstRoot. Example: custom [A,B,C], deleting C with built-in views present gives the
         * first built-in view; with none present it gives A. A sole view with both folders
         * otherwise empty gives null.
         */
        private View getNextView(DefaultMutableTreeNode firstRoot, DefaultMutableTreeNode secondRoot, View view) {
            
            DefaultMutableTreeNode replacement = null;
            String name = view.getName();
            int count = firstRoot.getChildCount();
            
            for(int i = 0; i < count; i++) {
                View treeView = (View) ((DefaultMutableTreeNode) firstRoot.getChildAt(i)).getUserObject();
                
                // Matching is by name; names are unique in the tree because the map rejects
                // duplicates.
                if(name.equals(treeView.getName())) {
                    // Found the view in question
                    if(i < count - 1) {
                        // Not the last, grab next alphabetically
                        replacement = (DefaultMutableTreeNode) firstRoot.getChildAt(i + 1);
                    } else if(secondRoot.getChildCount() > 0) {
                        // Last in this root, try first in the other root
                        replacement = (DefaultMutableTreeNode) secondRoot.getChildAt(0);
                    } else if(i > 0) {
                        // Last of several, select first in this root
                        replacement = (DefaultMutableTreeNode) firstRoot.getChildAt(0);
                    }
                    
                    break;
                }
            }
            
            // null means no neighbour exists, or the view is not under firstRoot.
            return (View) ((replacement != null) ? replacement.getUserObject() : null);
        }
        
        /**
         * Adds without selecting the node; canned views and views loaded from storage go through
         * here.
         */
        void addView(View view, boolean isCanned) {
            
            addView(view, isCanned, false);
        }
        
        /**
         * Inserts a node in name order under the matching folder. The name is put into the map as
         * a non-placeholder entry and this tree is registered as the view's change monitor.
         * Exceptions are printed, not thrown.
         */
        void addView(View view, boolean isCanned, boolean select) {
            
            try {
                DefaultMutableTreeNode node = new DefaultMutableTreeNode(view);
                
                if (isCanned) {
                    addView(cannedViewsRoot, node);
                }
                else {
                    addView(customViewsRoot, node);
                    // The custom folder is expanded so that the new node is visible.
                    expandPath(new TreePath(new Object[] { top, customViewsRoot}));
                    
                    if(select) {
                        // Selection fires valueChanged, which shows the view and makes it the
                        // default.
                        setSelectionPath(new TreePath(new Object[] { top, customViewsRoot, node}));
                    }
                }
                
                // An existing key with the same name would be overwritten; callers make names
                // unique beforehand.
                views.put(view.getName(), new ViewWrapper(view, false));
                
                // From here on the view reports changes to viewChanged and viewClean.
                view.addChangeMonitor(this);
                
                updateUI();
            }
            catch (Exception e) { e.printStackTrace(); }
        }
        
        /**
         * Keeps children sorted with String.compareTo, which is case-sensitive: upper-case names
         * come before lower-case ones. Example: children Alpha and Gamma with Beta added puts Beta
         * at index 1.
         */
        private void addView(DefaultMutableTreeNode parent, DefaultMutableTreeNode child) {
            
            String name = ((View) child.getUserObject()).getName();
            int count = parent.getChildCount();
            int insertIndex = -1;
            
            for(int i = 0; i < count; i++) {
                View view = (View) ((DefaultMutableTreeNode) parent.getChildAt(i)).getUserObject();
                
                // The first child whose name sorts after the new name gives the insert position;
                // equal names put the new node after the existing one.
                if(view.getName().compareTo(name) > 0) {
                    insertIndex = i;
                    break;
                }
            }
            
            // -1 means no later name exists, so the node is appended.
            if(insertIndex >= 0)
                parent.insert(child, insertIndex);
            else
                parent.add(child);
        }
        
        /**
         * Finds the node whose user object equals the view. Custom nodes are searched first;
         * built-in nodes only when customOnly is false. Returns null when neither folder has it.
         */
        DefaultMutableTreeNode findViewNode(View view, boolean customOnly) {
            
            DefaultMutableTreeNode node = null;
            Enumeration customEnum = customViewsRoot.children();
            
            while(node == null && customEnum.hasMoreElements()) {
                DefaultMutableTreeNode testNode = (DefaultMutableTreeNode) customEnum.nextElement();
                
                if(view.equals((View) testNode.getUserObject()))
                    node = testNode;
            }
            
            // Searched only when the view is not among the custom nodes.
            if(node == null && !customOnly) {
                Enumeration builtInEnum = cannedViewsRoot.children();
                
                while(node == null && builtInEnum.hasMoreElements()) {
                    DefaultMutableTreeNode testNode = (DefaultMutableTreeNode) builtInEnum.nextElement();
                    
                    if(view.equals((View) testNode.getUserObject()))
                        node = testNode;
                }
            }
            
            return node;
        }
        
        /**
         * Removes a custom view's node with all of its map keys, its monitor link and its dirty
         * entry, then selects the default node. A view not among the custom nodes is left alone.
         */
        void removeView(View view) {
            
            String name = view.getName();
            
            DefaultMutableTreeNode node = findViewNode(view, true);
            
            if(node != null) {                
                // false removes every key of the view, placeholders included, so all its names
                // become free.
                removeViewWrappers(view, false);
                
                // Without this the deleted view would keep calling viewChanged on this tree.
                view.removeChangeMonitor(viewTree);
                
                removeDirtyView(view);
                getChartPanel().updateViewsButtons();                
                
                customViewsRoot.remove(node);
                
                // By now deleteView has switched the default to the replacement, so that node gets
                // selected.
                selectDefaultNodePath();
                
                updateUI();
            }
        }
        
        /**
         * Selects the node for the current default view by its name; with no default view nothing
         * is selected.
         */
        private void selectDefaultNodePath() {
            
            View defaultView = getDefaultView();
            
            if(defaultView != null) {
                String viewNodeText = defaultView.getName();
                
                selectViewNodePath(viewNodeText);
            }
        }
        
        /**
         * Looks in the built-in folder first, then the custom one; if neither has a child with
         * that name the selection is left as it is.
         */
        private void selectViewNodePath(String viewText) {
            
            TreePath nodePath = null;
            
            DefaultMutableTreeNode node = findChildNode(cannedViewsRoot, viewText);
            
            if(node != null)
                nodePath = new TreePath(new Object[] { top, cannedViewsRoot, node });
            else {
                node = findChildNode(customViewsRoot, viewText);
                
                if(node != null)
                    nodePath = new TreePath(new Object[] {top, customViewsRoot, node });
            }
            
            if(nodePath != null)
                setSelectionPath(nodePath);
        }
        
        /**
         * Linear search over the folder's children by view name; returns null if none matches.
         */
        private DefaultMutableTreeNode findChildNode(DefaultMutableTreeNode parent, String viewText) {
            
            Enumeration children = parent.children();
            
            while(children.hasMoreElements()) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) children.nextElement();
                
                if(viewText.equals(((View) node.getUserObject()).getName())) {
                    return node;
                }
            }
            
            return null;
        }
        
        /**
         * Each selection re-checks the create/clone field. For a view node, the view is shown in
         * the view panel, made the default and given keyboard focus in the tree. Folder nodes
         * change nothing else.
         */
        public void valueChanged(TreeSelectionEvent event) {
            
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) event.getPath().getLastPathComponent();
            
            Object uo = node.getUserObject();
            View view = (uo instanceof View) ? (View) uo : null;
            
            // The field is checked again here because selecting a node changes the current view,
            // which is what the clone action copies.
            String msg = createCloneControl.isValueValid();   
            createCloneControl.setEnabled(msg == null, -1, msg);
            
            if(view != null) {
                try {
                    ViewTree tree = (ViewTree) event.getSource();
                    ViewPanel viewPanel = viewBrowser.chartPanel.getViewPanel();
                    
                    if(viewPanel != null) {
                        // Passes this browser along as the source of the change.
                        viewPanel.setView(view, viewBrowser);
                        
                        // Also clears the chart panel's selection when the default moves to a
                        // different view.
                        changeDefaultView(view);
                        
                        // Giving the tree focus fires focusGained, which makes the view the chart
                        // panel's selected item.
                        requestFocusInWindow();
                    }
                } catch (Exception e) { e.printStackTrace(); }
            }
        }
        
        /**
         * When the tree gains focus, the selected view becomes the chart panel's selected item;
         * the renderer draws the border on that item. With no selection, or a folder selected,
         * nothing happens.
         */
        public void focusGained(FocusEvent e) {
            DefaultMutableTreeNode novo = (DefaultMutableTreeNode)getLastSelectedPathComponent();
            
            if (novo == null) return;
            
            Object uo = novo.getUserObject();
            
            View view = (uo instanceof View) ? (View) uo : null;
            
            // Folder nodes hold strings, so view is null for them and no selection is made.
            if (view != null)
                chartPanel.select(view);
        }
        
        public void focusLost(FocusEvent e) {
        }
        
        /**
         * The tree's label text plus a sub-label built from the selected node's text, or the label
         * text alone when nothing is selected.
         */
        public String getDisplayName() {
            
            String name = TextUtil.getDashboardTextFormatter().getViewBrowserTreeIDText();
            
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)getLastSelectedPathComponent();
            
            if (node != null) {
                // Uses the user object's string form; for a view node this is whatever
                // View.toString returns.
                String subName = "" + node.getUserObject();
                name += (" " + TextUtil.getDashboardTextFormatter().getBrowserIDSubText(subName));
            }
            return name;
        }
    }
}
