package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.chart.ChartComponentStyle;
import com.bea.diagnostics.common.DashboardConstants;
import com.bea.diagnostics.dashboard.plugins.PluginUtils;
import com.bea.diagnostics.dashboard.plugins.browsers.BrowserPluginProvider;
import com.bea.diagnostics.dashboard.plugins.data.DiagnosticDataServerPlugin;
import com.bea.diagnostics.dashboard.plugins.data.PreferencesPlugin;
import com.bea.diagnostics.login.ConsoleLogin;
import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;
import com.sun.java.swing.plaf.windows.WindowsClassicLookAndFeel;
import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This panel is our main panel and contains all other panels. The toolbar gets
 * created, the browsers, views are managed from here.
 */
@SuppressWarnings("unchecked")
public class ChartPanel extends JPanel implements DashboardConstants {
  // Global colors - defaults
  //
  Color commonBackgroundColor;

  static final Color ERROR_COLOR = new Color(253, 166, 151);
  static final Color LIGHT_HIGHLIGHT_COLOR = new Color(228, 228, 228);
  /**
   * Aliases share the same Color instance, so changing LIGHT_HIGHLIGHT_COLOR also changes
   * WHY_NOT_COLOR, and ERROR_COLOR also changes ATTENTION_COLOR.
   */
  static final Color WHY_NOT_COLOR = LIGHT_HIGHLIGHT_COLOR;
  static final Color ATTENTION_COLOR = ERROR_COLOR;
  static final Color WARNING_COLOR_BACKGROUND = new Color(255, 255, 204);
  static final Color WARNING_COLOR_TEXT = Color.BLACK;

  // Global colors - internal
  //
  private Color statusBackgroundColorNormal;

  private Color statusBackgroundColorError;

  private Color statusBackgroundColorWhyNot;

  private Color statusBackgroundColorWarning;

  private Color statusTextColorNormal;

  private Color statusTextColorError;

  private Color statusTextColorWhyNot;

  private Color statusTextColorWarning;

  // Fields
  //
  static final int UP = 0;

  static final int RIGHT = 1;

  static final int DOWN = 2;

  static final int LEFT = 3;

  // Graphics - icon paths
  private static final Icon SAVE_VIEWS_ICON = IconUtils.readIcon("SaveAll16.gif");

  private static final Icon DISCARD_VIEWS_ICON = IconUtils.readIcon("DiscardAll16.gif");

  private static final Icon DELETE_SELECTED_ICON = IconUtils.readIcon("Delete16.gif");

  private static final Icon STOP_VIEWS_ICON = IconUtils.readIcon("Stop16.gif");

  private static final Icon DEBUG_ICON = IconUtils.readIcon("magnifier.gif");

  private static final Icon FOCUS_LEFT_ICON = IconUtils.readIcon("FocusLeft.gif");

  private static final Icon FOCUS_RIGHT_ICON = IconUtils.readIcon("FocusRight.gif");

  private static final Icon POLLER_WORKING_ICON = IconUtils.readIcon("poller_working_16.gif");

  private static final Icon POLLER_NOT_WORKING_ICON = IconUtils.readIcon("poller_not_functioning_16.gif");

  private static final Icon POLLER_SLOW_ICON = IconUtils.readIcon("poller_slow_16.gif");

  /**
   * Not final; its toString(), "100", is the default handed to the poller by loadGlobalPrefs.
   */
  static Integer DEFAULT_SERVER_SIDE_DATA_SET_SIZE = new Integer(100);

  /**
   * The key bindings a plain JButton has when it holds focus; 0 is JComponent.WHEN_FOCUSED.
   */
  static final InputMap FOCUSABLE_INPUT_MAP = new JButton().getInputMap(0);

  // Cut, copy & paste action names
  private static final String COPY_ACTION = "Copy";

  private static final String CUT_ACTION = "Cut";

  private static final String PASTE_ACTION = "Paste";

  private static final String PASTE_NEW_ACTION = "PasteNew";

  static final Icon EVENT_CHART_ICON = IconUtils.readIcon("eventchartlabel.gif");

  static final Icon JMX_CHART_ICON = IconUtils.readIcon("jmxchartlabel.gif");

  private BrowserPluginProvider[] browserPlugins;

  // Graphics
  //
  WLDFButton saveViewsButton;

  WLDFButton discardViewsButton;

  WLDFButton stopViewsButton;

  WLDFButton deleteSelectedButton;

  WLDFButton focusButton;

  WLDFButton debugSupportButton;

  JToolBar toolBar;

  /**
   * The focus adapter allows us to manage focus traversal ourselves.
   */
  private WLDFFocusAdapter focusAdapter;

  /**
   * The key adapter allows us to manage key events
   */
  private WLDFKeyAdapter keyAdapter;

  /**
   * The control adapter allows us to handle show and hide component events
   */
  private WLDFControlAdapter controlAdapter;

  /**
   * Metric Registry
   */
  private MetricRegistry metricRegistry;

  // Misc.
  //
  private Selectable selectedItem = null;

  // Data Access
  private Clipboard clipboard = new Clipboard("my-clipboard");

  private Clipboard systemClipboard;

  WLDFLabel messageBar;

  JPanel messagePanel;

  ViewPanel viewPanel;

  ViewBrowser viewBrowser;

  WLDFSplitPane splitPane;

  WLDFTabbedPane browserPanel; // Group browsers

  private DiagnosticDataPoller dataPoller; // Obtains data from server plugin

  boolean inhibitStatusUpdates = false;

  private Thread panelInitializer; // Initializes components

  private DataPollerStatusButton dataPollerStatusBtn;

  private Map initialPreferences;

  private MetricBrowser metricBrowser;

  private ArrayList dashboardLifecycleListeners = new ArrayList();

  /**
   * Panel where we display properties of selected items.
   */
  PropertyPanel propertyPanel;

  /**
   * Plugin to access diagnostic data. Provides access to the
   * DiagnosticDataSource. Use getDiagnosticDataServerPlugin() to obtain.
   */
  private DiagnosticDataServerPlugin dataServer = null;

  /**
   * Plugin to provide access to preferences. Use getPreferencesPlugin() to
   * obtain.
   */
  private PreferencesPlugin prefsPlugin = null;

  private boolean isApplet;

  private Timer dashboardTimer = null;

  public static final String DASHBOARD_TIMER_NAME = "DashboardTimer";

  private static int timerInstanceCounter = 0;

  private Action copyAction = new AbstractAction(COPY_ACTION) {
    public void actionPerformed(ActionEvent evt) {
      copy();
    }
  };

  private Action cutAction = new AbstractAction(CUT_ACTION) {
    public void actionPerformed(ActionEvent evt) {
      cut();
    }
  };

  private Action pasteAction = new AbstractAction(PASTE_ACTION) {
    public void actionPerformed(ActionEvent evt) {
      paste();
    }
  };

  private Action pasteNewAction = new AbstractAction(PASTE_NEW_ACTION) {
    public void actionPerformed(ActionEvent evt) {
      pasteNew();
    }
  };

  // Status types
  static final int STATUS_TYPE_NORMAL = 0;

  static final int STATUS_TYPE_WHY_NOT = 1;

  static final int STATUS_TYPE_ERROR = 2;

  static final int STATUS_TYPE_WARNING = 3;

  private MetricEditor metricEditor;

  private boolean metricEditModeActive = false;

  Component lastFocusedRight;

  // Global preference defaults and limits
  static final int AUTOSCROLL_SPEED_DEFAULT = 6;

  static final int AUTOSCROLL_SPEED_MAX = 50;

  static final int AUTOSCROLL_MARGIN_DEFAULT = 12;

  static final int AUTOSCROLL_MARGIN_MAX = 50;

  static final int VIEWPORT_SIZE_MINUTES_DEFAULT = 5;

  static final int VIEWPORT_SIZE_MINUTES_MAX = 180;

  static final int ZOOM_PERCENTAGE_DEFAULT = 10;

  static final int ZOOM_PERCENTAGE_MAX = 99;

  static double CHART_GAUGE_SCALE_MIN_DEFAULT = 0.0;

  static double CHART_GAUGE_SCALE_MAX_DEFAULT = 100.0;

  static Color CHART_HIGHTLIGHT_COLOR_DEFAULT = Color.RED;

  private int autoscrollMargin = AUTOSCROLL_MARGIN_DEFAULT;

  private int autoscrollSpeed = AUTOSCROLL_SPEED_DEFAULT;

  private int defaultViewportSizeMinutes = VIEWPORT_SIZE_MINUTES_DEFAULT;

  private int zoomPercentage = ZOOM_PERCENTAGE_DEFAULT;

  private ChartComponentStyle defaultChartStyle = GlobalPropPanel.getDefaultChartStyle();

  static final int POLLED_DATA_SET_SIZE_DEFAULT = 100;

  private FocusButtonActionListener focusButtonActionListener;

  /**
   * WindowsClassicLookAndFeel extends WindowsLookAndFeel, so this is also true for the classic
   * variant.
   */
  boolean isWindowsLAF() {
    return UIManager.getLookAndFeel() instanceof WindowsLookAndFeel;
  }

  boolean isApplet() {
    return isApplet;
  }

  /**
   * Order matters here: dataPoller must exist before loadGlobalPrefs, which pushes the data set
   * size into it, and before execute, whose toolbar registers a listener on it. The look and feel
   * is switched before execute so the components it builds, and the divider choice in
   * isWindowsLAF, pick it up. The version check and getTheFocusFor(this) come after execute
   * because viewBrowser and focusButton are only created there.
   */
  ChartPanel(boolean isApplet) throws Exception {
    super();

    if (!isApplet)
      systemClipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

    registerCCPActions();

    this.isApplet = isApplet;

    // Only the first registered plugin of each kind is used; with none registered the [0] index
    // throws and construction fails.
    dataServer = ((DiagnosticDataServerPlugin[]) PluginUtils.getPlugins(DiagnosticDataServerPlugin.class))[0];
    prefsPlugin = ((PreferencesPlugin[]) PluginUtils.getPlugins(PreferencesPlugin.class))[0];
    String prefException = null;

    dataPoller = new DiagnosticDataPoller(this); // Initialize
    // A failed read is retried exactly once. If the retry also fails, an empty preference map is
    // used, so every global preference falls back to its default and the error text replaces the
    // welcome status.
    try {
      initialPreferences = prefsPlugin.readPreferences();
      initialPreferences = prefsPlugin.readPreferences();
    }
    catch (Exception e) {
      Log.debug("ReadPefs failed. Trying once more...");

      // Try once more. If it succeeds continue.
      try {
        initialPreferences = prefsPlugin.readPreferences();
        Log.debug("Retry succeeded!");
      }
      catch (Exception e1) {
        // If it cannot be read after the second attempt, create empty prefs.
        initialPreferences = new HashMap();
        prefException = TextUtil.getDashboardTextFormatter().getErrorReadingUserPreferencesText();
        // Report this exception.
        e.printStackTrace();
        if (Log.isDebugEnabled())
          Log.debug("Error reading prefs", e);
      }
    }
    loadGlobalPrefs();

    metricRegistry = new MetricRegistry();
    // create the metrics based on the preferences
    metricRegistry.initialize(this, initialPreferences);

    // Change look & feel settings
    String laf = isApplet() ? null : System.getProperty("swing.defaultlaf");

    // Applets never read swing.defaultlaf, so on Windows they always get the classic look and
    // feel. Applications get it only when that property is unset.
    if (System.getProperty("os.name").startsWith("Windows") && laf == null) {
      try {
        UIManager.setLookAndFeel(new WindowsClassicLookAndFeel());
      }
      catch (UnsupportedLookAndFeelException e) {
        e.printStackTrace();
      }
    }

    // Give the MBean server connection a handle to the data poller service.
    ServletMBeanServerConnection.getInstance().setDataPollerService(dataServer.getDataPollerService());

    CustomProperties.initialize();

    // Initialize the Adapters.
    focusAdapter = new WLDFFocusAdapter(this);
    keyAdapter = new WLDFKeyAdapter(this);
    controlAdapter = new WLDFControlAdapter(this);

    execute();

    // add the panel to the adapters.
    focusAdapter.addItem(this);
    keyAdapter.addItem(this);

    // Put the initial focus on the focus button.
    setFocusable(false);
    getTheFocusFor(this);

    // Install our EventQueue.
    Toolkit.getDefaultToolkit().getSystemEventQueue().push(new WLDFEventQueue(500));

    if (prefException == null) {
      String majorVer = viewBrowser.getMajorVersion();
      String minorVer = viewBrowser.getMinorVersion();

      // A different major version is only logged; the welcome status is still shown.
      if (!"1.0".equals(majorVer)) {
        // Report the version mismatch.
        Log.debug(TextUtil.getDashboardTextFormatter().getDashboardVersionErrorStatus("1.0", "001", majorVer, minorVer));
      }
      setStatus(TextUtil.getDashboardTextFormatter().getDashboardWelcomeStatus(majorVer, minorVer));
    }
    else
      setStatus(prefException, true);
  }

  /**
   * Each value falls back to its default when the key is absent. The chart style is looked up by
   * style name through the default chart provider.
   */
  private void loadGlobalPrefs() {
    final String dataSetSize = getInitialGlobalPreference("ServerSideDataSetSize",
        DEFAULT_SERVER_SIDE_DATA_SET_SIZE.toString());
    if (dataSetSize != null)
      getDiagnosticDataPoller().setServerSideDataSetSize(dataSetSize);

    String prefAutoscrollSpeed = getInitialGlobalPreference("AutoscrollSpeed", String
        .valueOf(AUTOSCROLL_SPEED_DEFAULT));
    if (prefAutoscrollSpeed != null) {
      setAutoscrollSpeed(DataUtil.toInteger(prefAutoscrollSpeed));
    }

    String prefAutoscrollMargin = getInitialGlobalPreference("AutoscrollMargin", String
        .valueOf(AUTOSCROLL_MARGIN_DEFAULT));
    if (prefAutoscrollMargin != null)
      setAutoscrollMargin(DataUtil.toInteger(prefAutoscrollMargin));

    setDefaultViewportSizeMinutes(DataUtil.toInteger(getInitialGlobalPreference("DefaultViewportSizeMinutes",
        String.valueOf(VIEWPORT_SIZE_MINUTES_DEFAULT))));

    setZoomPercentage(DataUtil.toInteger(getInitialGlobalPreference("ZoomPercentage", String
        .valueOf(ZOOM_PERCENTAGE_DEFAULT))));

    String prefChartStyle = getInitialGlobalPreference("DefaultChartStyle", GlobalPropPanel
        .getDefaultChartStyle().getStyleName());
    setDefaultChartStyle(GlobalPropPanel.getDefaultChartProvider().getChartStyle(prefChartStyle));
  }

  /**
   * Keys get a fixed prefix, for example "AutoscrollSpeed" becomes
   * "com.bea.diagnostics.dashboard.preference.global.AutoscrollSpeed". A stored value that is not
   * a String fails the cast.
   */
  private String getInitialGlobalPreference(String key, String def) {
    String val = (String) getInitialPreferences().get("com.bea.diagnostics.dashboard.preference.global." + key);
    return (val != null) ? val : def;
  }

  /**
   * Uses WHEN_IN_FOCUSED_WINDOW on the panel itself, so the bindings fire wherever focus sits
   * inside the window.
   */
  private void registerCCPActions() {
    registerCCPActions(null, JComponent.WHEN_IN_FOCUSED_WINDOW);
  }

  // This method allows associating a CUT, COPY and PASTE actions to any
  // component & input focus setting. Now we use it for our
  // main panel but we also make this available so that other components can
  // utilize "CCP" as well.
  // Upon construction, we set the the key bindings for the main panel.
  void registerCCPActions(JComponent comp, int bindingToUse) {
    if (comp == null)
      comp = this;
    // The cut, copy and paste keystrokes are taken from a fresh JTextField, so they follow
    // whatever the installed look and feel binds for text at the moment this runs.
    InputMap imap = comp.getInputMap(bindingToUse);
    // Install CUT, COPY, PASTE bindings onto this class for when the focus is
    // anywhere within the ChartPanel so that views can be copied, pasted, etc.
    // We really want to use the same actions that a JTextField has.
    ArrayList keysForCopyAction = new ArrayList();
    ArrayList keysForCutAction = new ArrayList();
    ArrayList keysForPasteAction = new ArrayList();
    // Get the values for the local copy, cut, paste keystrokes by looking-up
    // these text-oriented actions on a text field. First, create a dummy
    // JTextField. Then get actions for the dummy textfield.
    JTextField field = new JTextField();
    InputMap textComponentMap = field.getInputMap();
    KeyStroke[] textComponentKeyStrokes = textComponentMap.allKeys();
    // Get the keys for this dummy JTextField.
    for (int i = 0; i < textComponentKeyStrokes.length; i++) {
      if (textComponentMap.get(textComponentKeyStrokes[i]).equals("copy-to-clipboard")) {
        if (Log.isDebugEnabled())
          Log.debug("Copy keystroke=" + textComponentKeyStrokes[i]);
        keysForCopyAction.add(textComponentKeyStrokes[i]);
      }
      else if (textComponentMap.get(textComponentKeyStrokes[i]).equals("cut-to-clipboard")) {
        if (Log.isDebugEnabled())
          Log.debug("Cut keystroke=" + textComponentKeyStrokes[i]);
        keysForCutAction.add(textComponentKeyStrokes[i]);
      }
      else if (textComponentMap.get(textComponentKeyStrokes[i]).equals("paste-from-clipboard")) {
        if (Log.isDebugEnabled())
          Log.debug("Paste keystroke=" + textComponentKeyStrokes[i]);
        keysForPasteAction.add(textComponentKeyStrokes[i]);
      }
    }
    // Set the input map for the COPY, CUT and PASTE actions.
    for (int i = 0; i < keysForCopyAction.size(); i++) {
      imap.put((KeyStroke) keysForCopyAction.get(i), COPY_ACTION);
    }
    for (int i = 0; i < keysForCutAction.size(); i++) {
      imap.put((KeyStroke) keysForCutAction.get(i), CUT_ACTION);
    }
    for (int i = 0; i < keysForPasteAction.size(); i++) {
      imap.put((KeyStroke) keysForPasteAction.get(i), PASTE_ACTION);
    }
    // Paste New action
    imap.put(KeyStroke.getKeyStroke("control shift V"), PASTE_NEW_ACTION);
    // Set the action map.
    ActionMap amap = comp.getActionMap();
    amap.put(COPY_ACTION, copyAction);
    amap.put(PASTE_ACTION, pasteAction);
    amap.put(CUT_ACTION, cutAction);
    amap.put(PASTE_NEW_ACTION, pasteNewAction);

  }

  public DiagnosticDataServerPlugin getDiagnosticDataServerPlugin() {
    return dataServer;
  }

  public PreferencesPlugin getPreferencesPlugin() {
    return prefsPlugin;
  }

  /**
   * The panel itself is not focusable, so focus meant for it goes to the focus button.
   */
  public void getTheFocusFor(Component comp) {
    if (comp == this)
      focusButton.requestFocusInWindow();
    else
      comp.requestFocusInWindow();
  }

  /**
   * Must be called at most once per panel, because a Thread cannot be started twice.
   */
  public void startRunning() {
    panelInitializer.start();
    dataPoller.startRunning();
    getTheFocusFor(this);
  }

  /**
   * Lifecycle listeners are told before the poller stops.
   */
  public void stopRunning() {
    fireDashboardLifecycleListeners();
    dataPoller.stopRunning();
  }

  public DiagnosticDataPoller getDiagnosticDataPoller() {
    return dataPoller;
  }

  View getCurrentView() {
    return viewPanel.getCurrentView();
  }

  // Finds the charts shown in the current view, if that view is active.
  public WLDFChart[] findChartsInCurrentView() {
    ArrayList al = new ArrayList();
    View currentView = getCurrentView();
    if (currentView.isActive()) {
      ViewPane currentViewPane = viewPanel.getViewPane(currentView);
      if (currentViewPane != null) {
        al.addAll(UIUtils.findComponents(currentViewPane, WLDFChart.class));
      }
    }
    // Now copy the array list into the target primitive array instance of
    // WLDFChart.
    WLDFChart[] wldfCharts = new WLDFChart[al.size()];
    al.toArray(wldfCharts);
    return wldfCharts;
  }

  Map getInitialPreferences() {
    return initialPreferences;
  }

  public static void main(String[] args) {
    start(args);
  }

  /**
   * Exactly three arguments are required, otherwise the process exits with status 1. Debug logging
   * is on only when the property parses as true. Returns null if construction fails.
   */
  public static ChartPanel start(String[] args) {
    try {
      // Set the debug flags.
      String dbg = System.getProperty("weblogic.diagnostics.dashboard.applet.debug");
      if (dbg != null) {
        Log.setDebugEnabled(Boolean.parseBoolean(dbg));
      }
      else {
        // Default debug to false.
        Log.setDebugEnabled(false);
      }
      if (args.length != 3) {
        Log.debug("Usage java com.bea.diagnostics.dashboard.ChartPanel consoleURL userName password");
        Log.debug("consoleURL could be http://localhost:7001/console");
        System.exit(1);
      }

      // handle login to Console
      ConsoleLogin.initialize(args[0], args[1], args[2]);

      JFrame.setDefaultLookAndFeelDecorated(false);
      ChartPanel thisPanel = new ChartPanel(false);
      thisPanel.setUpStandAloneWindow();
      thisPanel.startRunning();
      return thisPanel;
    }
    catch (Exception e) {
      e.printStackTrace();
      String errMsg = TextUtil.getDashboardTextFormatter().getChartPanelInitErrorText(e);
      Log.error(errMsg);
    }
    return null;
  }

  /**
   * DO_NOTHING_ON_CLOSE leaves exit entirely to windowClosing. The process exits with 0 after a
   * successful logout and with 1 if logout throws.
   */
  private void setUpStandAloneWindow() {
    // Need to set up the exit behavior.
    final String standaloneTitle = TextUtil.getDashboardTextFormatter().getDashboardFrameTitle();
    final JFrame window = new JFrame(standaloneTitle);
    window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

    // On close (when installed standalone), offer any change updates to be made
    // to server before removing UI!
    window.addWindowListener(new WindowListener() {
      public void windowOpened(WindowEvent we) {
      }

      public void windowClosed(WindowEvent we) {
      }

      public void windowIconified(WindowEvent we) {
      }

      public void windowDeiconified(WindowEvent we) {
      }

      public void windowActivated(WindowEvent we) {
      }

      public void windowDeactivated(WindowEvent we) {
      }

      public void windowClosing(WindowEvent we) {
        // About to terminate dashboard-oriented resources to avoid havoc.
        fireDashboardLifecycleListeners();

        // Before exiting, handle view changes and unsaved views if running as
        // application (not applet)
        if (!isApplet() && viewBrowser.getModifiedCustomViewsCount() > 0) {
          // Only modified custom views trigger the prompt; status 0 is JOptionPane.YES_OPTION. The
          // default view is saved whatever the answer.
          int status = JOptionPane.showConfirmDialog(window, TextUtil.getDashboardTextFormatter()
              .getSaveViewsConfirmationQueryString(), TextUtil.getDashboardTextFormatter()
              .getSaveViewsConfirmationTitle(), JOptionPane.YES_NO_OPTION);
          if (status == 0) {
            viewBrowser.saveViews(false);
          }
        }
        saveDefaultView();

        try {
          ConsoleLogin.doLogout();
          System.exit(0);
        }
        catch (Exception e) {
          Log.debug("Failed to logout on application exit", e);
          System.exit(1);
        }
      }
    });

    window.getContentPane().add(this);
    window.pack();
    // setBounds after pack replaces the packed size with 1000 by 500 at position 100,100.
    window.setBounds(100, 100, 1000, 500);
    window.toFront();
    window.setVisible(true);
  }

  /**
   * Status colours derive from a fresh JPanel's background under the current look and feel. The
   * closing deselectAll needs propertyPanel and focusButton, which are both created earlier in
   * this method.
   */
  private void execute() throws Exception {
    // Setup main panel: which contains the entire dashboard UI.

    // Set global colors - default version.
    commonBackgroundColor = new JPanel().getBackground();
    statusBackgroundColorNormal = commonBackgroundColor;
    statusBackgroundColorError = ERROR_COLOR;
    statusBackgroundColorWhyNot = commonBackgroundColor;
    statusBackgroundColorWarning = WARNING_COLOR_BACKGROUND;
    //
    statusTextColorNormal = Color.BLACK;
    statusTextColorError = Color.WHITE;
    statusTextColorWhyNot = Color.RED;
    statusTextColorWarning = WARNING_COLOR_TEXT;

    // Set-up the fields
    setLayout(new BorderLayout());

    // Compose the status line
    messageBar = new WLDFLabel(this);

    messagePanel = new JPanel();
    messagePanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    messagePanel.add(messageBar);
    messagePanel.setBackground(statusBackgroundColorNormal);
    messageBar.setForeground(statusTextColorNormal);
    messageBar.setVisible(true);
    add(messagePanel, BorderLayout.SOUTH);

    // The next two panels comprise the main.
    JPanel mainAndToolbarPanel = new JPanel(new BorderLayout());
    add(mainAndToolbarPanel, BorderLayout.CENTER);

    // compose the toolbar
    toolBar = makeToolBar();

    mainAndToolbarPanel.add(toolBar, BorderLayout.NORTH);

    browserPanel = new WLDFTabbedPane(this);
    browserPanel.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        updateDeleteButton();
      }
    });
    // A preferred height of Integer.MAX_VALUE lets the browser tabs claim the full height; 100 is
    // only the preferred width.
    browserPanel.setPreferredSize(new Dimension(100, Integer.MAX_VALUE));

    // View Panel
    viewPanel = new ViewPanel(this); // manages all views - think top right

    // Add views & browsers
    addBrowsers(browserPanel);

    // Split Pane
    splitPane = new WLDFSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, browserPanel, viewPanel);
    splitPane.setOneTouchExpandable(true);
    // Different defaults for windows look and feel
    int dividerLocation = isWindowsLAF() ? 430 : 440;
    splitPane.setDividerLocation(dividerLocation);
    splitPane.setDividerSize(6);

    mainAndToolbarPanel.add(splitPane, BorderLayout.CENTER);

    // This thread can only be started once, by startRunning. The tab listener in addBrowsers also
    // calls start() on a plugin every time its tab is selected, so a plugin's start() must
    // tolerate repeated calls.
    panelInitializer = new Thread() { // Initializes browser plugins
      public void run() {
        for (int i = 0; i < browserPlugins.length; i++)
          browserPlugins[i].start();
      }
    };

    deselectAll();
    updateStopViewsButton();
    updateViewsButtons();
    updateDeleteButton();
  }

  private JToolBar makeToolBar() {
    // Tool bar & buttons
    JToolBar tb = new JToolBar();

    tb.setLayout(new BoxLayout(tb, BoxLayout.X_AXIS));

    tb.setRollover(true);
    if (isApplet())
      tb.setFloatable(false);

    tb.add(focusButton = new WLDFSpecialButton(FOCUS_LEFT_ICON, this));
    // This listener ignores focus until the click is released so that
    // in changing the focus it does not force re-focus back to self!
    focusButton.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        getFocusAdapter().setIgnoreFocus(false);
      }

      public void mousePressed(MouseEvent e) {
        getFocusAdapter().setIgnoreFocus(true);
      }

      public void mouseReleased(MouseEvent e) {
        getFocusAdapter().setIgnoreFocus(false);
      }
    });
    // Then add the action listener after the mouse listener - forcing the focus
    // change at the appropriate time.
    final Icon focus_left_icon = FOCUS_LEFT_ICON;
    focusButtonActionListener = new FocusButtonActionListener(focus_left_icon);
    focusButton.addActionListener(focusButtonActionListener);

    tb.add(saveViewsButton = new WLDFSpecialButton(SAVE_VIEWS_ICON, this));
    saveViewsButton.setDescriptor(TextUtil.getDashboardTextFormatter().getSaveViewsButtonDescriptor());
    saveViewsButton.setActionCommand("enter");
    saveViewsButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        viewBrowser.saveViews(false);
      }
    });

    tb.add(discardViewsButton = new WLDFSpecialButton(DISCARD_VIEWS_ICON, this));
    discardViewsButton.setDescriptor(TextUtil.getDashboardTextFormatter().getDiscardViewChangesButtonDescriptor());
    discardViewsButton.setActionCommand("enter");
    discardViewsButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        viewBrowser.discardViewChanges(false);
      }
    });

    tb.add(stopViewsButton = new WLDFSpecialButton(STOP_VIEWS_ICON, this));
    stopViewsButton.setDescriptor(TextUtil.getDashboardTextFormatter().getStopActiveViewsButtonDescriptor());
    stopViewsButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        for (Iterator iterator = viewPanel.getViews(); iterator.hasNext();) {
          View v = (View) iterator.next();
          if (v.isActive())
            v.stopView();
        }
      }
    });

    tb.add(deleteSelectedButton = new WLDFSpecialButton(DELETE_SELECTED_ICON, this));
    deleteSelectedButton.setDescriptor(TextUtil.getDashboardTextFormatter().getDeleteSelectedButtonDescriptor());
    deleteSelectedButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        deleteSelected();
      }
    });

    // Add a separator and the little busy/idle icon for the last item.
    tb.add(Box.createHorizontalGlue());
    tb.add(new JToolBar.Separator());
    dataPollerStatusBtn = new DataPollerStatusButton();
    dataPoller.addDiagnosticDataPollerListener(new DataPollerListener());
    dataPollerStatusBtn.setOpaque(false);
    tb.add(dataPollerStatusBtn);

    return tb;
  }

  /**
   * Tab order is Views first, then one tab per browser plugin, then Properties last. activateViews
   * runs here, so viewPanel must already exist.
   */
  private void addBrowsers(final WLDFTabbedPane tabPane) throws Exception {
    propertyPanel = new PropertyPanel(this);// Initialize the propertyPanel
    viewBrowser = new ViewBrowser(this);

    tabPane.addTab(TextUtil.getDashboardTextFormatter().getViewsTabName(), null, viewBrowser, TextUtil
        .getDashboardTextFormatter().getViewsTabToolTip());

    activateViews();

    // Collect all the plugins.
    browserPlugins = (BrowserPluginProvider[]) PluginUtils.getPlugins(BrowserPluginProvider.class);

    for (int i = 0; i < browserPlugins.length; i++) {
      BrowserPluginProvider browserPlugin = browserPlugins[i];

      JComponent component = browserPlugin.init(this);

      tabPane.addTab(browserPlugin.getLabel(), browserPlugin.getIcon(), component, browserPlugin.getToolTip());
    }
    tabPane.addTab(TextUtil.getDashboardTextFormatter().getPropertiesTabName(), null, propertyPanel, TextUtil
        .getDashboardTextFormatter().getPropertiesTabToolTip());

    // Add a selection listener for the various tabs. When the tab gets
    // selected, its plugin is started and the metric editor is shown or
    // removed as needed.
    tabPane.getModel().addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        int selIndex = tabPane.getModel().getSelectedIndex();
        Component targetComp = tabPane.getComponentAt(selIndex);
        // Look for the instance to start - if it has not already been started.
        int i = 0;
        BrowserPluginProvider browserPlugin = null;
        for (; i < browserPlugins.length; i++) {
          browserPlugin = browserPlugins[i];
          // Check the output component
          if (browserPlugin.getDisplayComponent() == targetComp)
            break;
        }
        if (i < browserPlugins.length) {
          Log.debug("Ensuring " + browserPlugin.getPluginName() + " is initialized");
          browserPlugin.start();

          // ok, now determine what we should be doing about the metric editor.
          String name = browserPlugin.getPluginName();

          Log.debug("Mangaging metric editor for " + name);
          // Handle case where the Metric browser is picked
          if (name.equals(TextUtil.getDashboardTextFormatter().getMetricBrowserPluginName())) {
            // If the metric editor is active, then alter the UI so we can edit
            // both the metric and another component
            if (metricEditModeActive)
              showMetricEditor();
          }
          else if (metricEditModeActive) {
            // Remove the metric editor.
            removeMetricEditor();
          }
        }
        else {
          // Ensure metric editor is no longer part of the UI. This is a safety
          // exercise.
          if (metricEditModeActive)
            removeMetricEditor();
        }
      }
    });
  } // end addBrowsers

  /**
   * The preference holds view names separated by commas, for example "A,B", and each is matched
   * against View.getName(). Names with no matching view are skipped. A view that fails to start is
   * printed and the rest continue. The default view is set last, so it becomes the current view.
   */
  private void activateViews() {
    // Nothing to do if the view panel has not been setup yet.
    if (viewPanel == null)
      return;

    // Grab the IDs of the active view(s).
    String strViewIDs = (String) initialPreferences.get("com.bea.diagnostics.dashboard.preference.activeviews");

    // Get All the Views available.
    ArrayList viewList = viewBrowser.getAllViews();
    String[] activeViewIDs = strViewIDs != null ? strViewIDs.split(",") : new String[0];

    // go through the activeViewIDs and the AllViewList to find the matching
    // ones.
    for (int i = 0; i < activeViewIDs.length; i++) {
      View targetView = null;
      Iterator iterator = viewList.iterator();
      while (targetView == null && iterator.hasNext()) {
        View currView = (View) iterator.next();
        if (currView.getName().equals(activeViewIDs[i])) {
          targetView = currView;
        }
      }
      // Activate the View
      if (targetView != null)
        try {
          viewPanel.setView(targetView, viewBrowser);
          targetView.startView();
        }
        catch (Throwable t) {
          t.printStackTrace();
        }
    }

    // Last, activate the default view - if there is one.
    try {
      View dView = viewBrowser.getDefaultView();
      viewPanel.setView(dView, viewBrowser);
    }
    catch (Throwable t) {
      t.printStackTrace();
    }
  }

  // Returns the icon for the data poller state.
  private Icon getIconForDataPollerRunningState() {
    Icon icon;
    switch (dataPoller.getRunningState()) {
    case 0:
      icon = POLLER_WORKING_ICON;
      break;
    case 2:
      icon = POLLER_NOT_WORKING_ICON;
      break;
    default:
      icon = POLLER_SLOW_ICON;
    }
    return icon;
  }

  // Returns the tooltip for the data poller state.
  private String getTooltipTextForDataPollerRunningState() {
    String tooltip;
    switch (dataPoller.getRunningState()) {
    case 0:
      tooltip = TextUtil.getDashboardTextFormatter().getDiagnosticDataPollerOKText();
      break;
    case 2:
      tooltip = TextUtil.getDashboardTextFormatter().getDiagnosticDataPollerStoppedText();
      break;
    default:
      tooltip = TextUtil.getDashboardTextFormatter().getDiagnosticDataPollerErrorText();
    }
    return tooltip;
  }

  Color getCommonBackgroundColor() {
    return commonBackgroundColor;
  }

  public void select(Selectable item) {
    select(item, false);
  }

  // Changes What item is selected. The selected item can be different that the
  // focused item.
  public void select(Selectable item, boolean inhibitStatus) {
    // Deselect whatever was selected previously
    if (selectedItem != null) {
      selectedItem.deselect();
    }

    // Change what is selected
    selectedItem = item;

    // Update the property panel
    if (selectedItem != null) {
      selectedItem.select();
      propertyPanel.setObject(selectedItem);
      if (!inhibitStatus)
        setStatus(TextUtil.getDashboardTextFormatter().getSelectedText() + " " + selectedItem.getTypeName() + " "
            + selectedItem.getDisplayName());
      validate();
    }
    else { // Nothing is now selected, so trigger the focus button action.
      focusButtonActionListener.actionPerformed(null);
    }
    updateDeleteButton();
  }

  public void clearFocus() {
    KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
  }

  // This sets the selected object to null.
  public void deselectAll() {
    // Clear the focus
    clearFocus();
    propertyPanel.setObject(null);

    if (selectedItem != null) {
      selectedItem.deselect();
      setStatus(TextUtil.getDashboardTextFormatter().getDeselectedText() + " " + selectedItem.getTypeName() + " "
          + selectedItem.getDisplayName());
      selectedItem = null;
    }
    updateDeleteButton();
    validate();
    getTheFocusFor(this);
  }

  // This method updates the focus button accordingly.

  void updateFocusButton(Integer direction, Component comp) {
    if (direction.equals(WLDFFocusAdapter.RIGHT)) {
      focusButton.setIcon(FOCUS_RIGHT_ICON);
      focusButton.setToolTipText(formatFocusTooltip(comp, TextUtil.getDashboardTextFormatter()
          .getOrientationRightText()));
    }
    else if (direction.equals(WLDFFocusAdapter.LEFT)) {
      focusButton.setIcon(FOCUS_LEFT_ICON);
      focusButton.setToolTipText(formatFocusTooltip(comp, TextUtil.getDashboardTextFormatter()
          .getOrientationLeftText()));
    }
  }

  // Calculate a descriptive tooltip for the Focus button based upon "direction"
  // and the focused item.
  private String formatFocusTooltip(Component focusedItem, String textFormatArg) {
    StringBuffer htmlBuffer = new StringBuffer();
    htmlBuffer.append("");
    htmlBuffer.append("");
    String str = TextUtil.getDashboardTextFormatter().getFocusButtonTooltip(textFormatArg);
    htmlBuffer.append(str);
    // add line break.
    htmlBuffer.append("\n");
    String itemTextFormat = null;
    // Add descriptive text - depends on what has the focus.
    if (focusedItem == focusButton) {
      itemTextFormat = TextUtil.getDashboardTextFormatter().getFocusButtonDescriptor();
    }
    else if (focusedItem instanceof FocusableControl) {
      itemTextFormat = ((FocusableControl) focusedItem).getDisplayName();
    }
    else if (focusedItem instanceof Selectable) {
      itemTextFormat = ((Selectable) focusedItem).getDisplayName();
    }
    else if (focusedItem instanceof JComponent) {
      itemTextFormat = ((JComponent) focusedItem).getToolTipText();
    }
    if (itemTextFormat != null) {
      htmlBuffer.append("--------------------------------------\n");
      str = TextUtil.getDashboardTextFormatter().getFocusButtonItemFocusedDescriptor(itemTextFormat);
      htmlBuffer.append(str);
      htmlBuffer.append("\n");
    }
    String body = htmlBuffer.toString();
    return WLDFToolTip.format(body, focusButton);
  }

  // Update the delete button enable state and tooltip
  void updateToolbarButtons() {
    updateDeleteButton();
  }

  /**
   * The button is enabled only when no reason is found. A View must be selected while the views
   * tab is showing and must not be a CannedView. A MetricBrowserTree selection needs a custom
   * AttrTreeNode. Any other kind of Selectable is always deletable. The null guard covers calls
   * made before the toolbar exists.
   */
  private void updateDeleteButton() {
    if (deleteSelectedButton == null)
      return;
    String reason = null;
    if (selectedItem == null) {
      reason = TextUtil.getDashboardTextFormatter().getNothingSelectedText();
    }
    else if (selectedItem instanceof View) {
      // Views can only be deleted when the viewBrowser is showing
      if (browserPanel.getSelectedComponent() != viewBrowser) {
        reason = TextUtil.getDashboardTextFormatter().getSelectedItemNotVisibleText(selectedItem.getDisplayName());
      }
      else if (selectedItem instanceof CannedView) {
        reason = TextUtil.getDashboardTextFormatter().getBuiltInViewsCannotBeDeletedText();
      }
    }
    else if (selectedItem instanceof MetricBrowserTree) {
      // Only custom AttrTreeNode's can be deleted
      MetricBrowserTree tree = (MetricBrowserTree) selectedItem;
      TreeBrowser.BrowserTreeNode node = tree.getSelected();
      reason = TextUtil.getDashboardTextFormatter().getCurrentNodeCannotBeDeletedText();
      if (node != null && node instanceof MetricBrowserTree.AttrTreeNode
          && ((MetricBrowserTree.AttrTreeNode) node).isCustom()) {
        reason = null;
      }
    }
    if (reason == null) {
      deleteSelectedButton.setEnabled(true);
      deleteSelectedButton
          .setToolTipText(TextUtil.getDashboardTextFormatter().getDeleteText() + " " + selectedItem.getTypeName()
              + ": " + selectedItem.getDisplayName());
    }
    else {
      deleteSelectedButton.setToolTipText(TextUtil.getDashboardTextFormatter().getDeleteSelectedItemText());
      deleteSelectedButton.setEnabled(false, reason);
    }
  }

  void updateViewsButtons() {
    if (viewBrowser == null)
      return;
    updateDiscardViewsButton();
    updateSaveViewsButton();
  }

  /**
   * The save button turns ERROR_COLOR only while custom views are modified. Discard below counts
   * all modified views instead.
   */
  private void updateSaveViewsButton() {
    if (saveViewsButton == null)
      return;
    if (viewBrowser.getModifiedCustomViewsCount() > 0) {
      saveViewsButton.setEnabled(true);
      saveViewsButton.setToolTipText(TextUtil.getDashboardTextFormatter().getSaveAllModifiedViewsText());
      saveViewsButton.setBackground(ERROR_COLOR);
    }
    else {
      saveViewsButton.setToolTipText(TextUtil.getDashboardTextFormatter().getSaveAllModifiedViewsText());
      saveViewsButton.setEnabled(false, TextUtil.getDashboardTextFormatter().getNoSaveableViewsModifiedText());
      saveViewsButton.setBackground(commonBackgroundColor);
    }
  }

  private void updateDiscardViewsButton() {
    if (discardViewsButton == null)
      return;
    if (viewBrowser.getModifiedViewsCount() > 0) {
      discardViewsButton.setEnabled(true);
      discardViewsButton.setToolTipText(TextUtil.getDashboardTextFormatter().getDiscardViewChangesText());
    }
    else {
      discardViewsButton.setToolTipText(TextUtil.getDashboardTextFormatter().getDiscardViewChangesText());
      discardViewsButton.setEnabled(false, TextUtil.getDashboardTextFormatter().getNoViewModifiedText());
    }
  }

  void updateStopViewsButton() {
    if (stopViewsButton == null)
      return;
    if (viewPanel.getActiveViewCount() > 0) {
      stopViewsButton.setEnabled(true);
      stopViewsButton.setToolTipText(TextUtil.getDashboardTextFormatter().getStopAllViewsText());
    }
    else {
      stopViewsButton.setToolTipText(TextUtil.getDashboardTextFormatter().getStopAllViewsText());
      stopViewsButton.setEnabled(false, TextUtil.getDashboardTextFormatter().getNoViewActiveText());
    }
  }

  /**
   * The selection is cleared only if delete() reports success and the same item is still selected
   * afterwards, since delete() may itself change the selection.
   */
  void deleteSelected() {
    propertyPanel.setObject(null);

    if (selectedItem != null) {
      Object selItem = selectedItem;
      boolean deleted = selectedItem.delete();
      if (selectedItem != null && selectedItem == selItem && deleted) {
        selectedItem = null;
        updateDeleteButton();
      }
    }
    validate();
  }

  boolean deleteCurrentView() {
    return getCurrentView().delete();
  }

  public Selectable getSelectedItem() {
    return selectedItem;
  }

  public boolean isSelected(Selectable item) {
    if (item == null)
      return false;
    return item.equals(selectedItem);
  }

  public void invalidateCurrentView() {
    ViewPanel vp = getViewPanel();
    if (vp == null)
      return;
    View v = vp.getCurrentView();
    if (v == null)
      return;
    v.setDirty();
  }

  void setStatus(String message) {
    setStatus(message, STATUS_TYPE_NORMAL);
  }

  void setWhyNotStatus(String message) {
    setStatus(message, STATUS_TYPE_WHY_NOT);
  }

  void setErrorStatus(String message) {
    setStatus(message, STATUS_TYPE_ERROR);
  }

  void setWarningStatus(String message) {
    setStatus(message, STATUS_TYPE_WARNING);
  }

  public void setStatus(String message, boolean isError) {
    setStatus(message, isError ? STATUS_TYPE_ERROR : STATUS_TYPE_NORMAL);
  }

  /**
   * Error messages beep and become "*** msg ***", and warnings become "* msg *". Because the
   * markers are added before the null check, a null error or warning shows "null" inside them. A
   * null normal message clears the text but keeps the previous tooltip. While inhibitStatusUpdates
   * is true, every message is dropped and the colours are left unchanged.
   */
  private void setStatus(String message, int statusType) {
    if (inhibitStatusUpdates)
      return;
    if (statusType == STATUS_TYPE_NORMAL) {
      messagePanel.setBackground(statusBackgroundColorNormal);
      messageBar.setForeground(statusTextColorNormal);
    }
    else if (statusType == STATUS_TYPE_ERROR) {
      Toolkit.getDefaultToolkit().beep();
      message = "*** " + message + " ***";
      messagePanel.setBackground(statusBackgroundColorError);
      messageBar.setForeground(statusTextColorError);
    }
    else if (statusType == STATUS_TYPE_WHY_NOT) {
      messagePanel.setBackground(statusBackgroundColorWhyNot);
      messageBar.setForeground(statusTextColorWhyNot);
    }
    else if (statusType == STATUS_TYPE_WARNING) {
      message = "* " + message + " *";
      messagePanel.setBackground(statusBackgroundColorWarning);
      messageBar.setForeground(statusTextColorWarning);
    }
    // A null message is shown as a blank string.
    if (message == null)
      message = "";
    else
      messageBar.setToolTipText(message);
    messageBar.setText(" " + message);
  }

  /**
   * A null argument throws on unboxing.
   */
  void setInhibitStatusUpdates(Boolean b) {
    inhibitStatusUpdates = b.booleanValue();
  }

  // A convenience method - will update all the component as appropriate.
  void refresh() {
    validate();
  }

  public ViewPanel getViewPanel() {
    return viewPanel;
  }

  // Support for Focus
  private WLDFChart getCurrentChart() {
    Selectable item = getSelectedItem();

    if (item instanceof WLDFChart)
      return (WLDFChart) item;

    if (item instanceof WLDFGraph) { // also return it if the selected is a
      // graph.
      return ((WLDFGraph) item).getWLDFChart();
    }

    return null; // no current chart, either none is selected or it's something
    // besides
    // a WLDFChart
  }

  private WLDFGraph getCurrentGraph() {
    Selectable item = getSelectedItem();
    if (item instanceof WLDFGraph)
      return (WLDFGraph) item;

    return null; // no current graph, either none is selected or it's something
    // besides a WLDFGraph
  }

  /**
   * With no chart selected, navigation starts at the current view's first chart. A null target
   * leaves focus unchanged.
   */
  void focusNextChart() {
    WLDFChart chart = getCurrentChart();
    WLDFChart targetChart = null;
    if (chart != null) {
      targetChart = chart.getNextChart();
    }
    else {
      View v = getCurrentView();
      targetChart = v.getFirstChart();
    }
    if (targetChart != null)
      getTheFocusFor(targetChart);
  }

  void focusPrevChart() {
    WLDFChart chart = getCurrentChart();
    WLDFChart targetChart = null;
    if (chart != null) {
      targetChart = chart.getPreviousChart();
    }
    else {
      View v = getCurrentView();
      targetChart = v.getLastChart();
    }
    if (targetChart != null)
      getTheFocusFor(targetChart);
  }

  /**
   * At the last graph of a chart, selection moves to the first graph of the next chart. If there
   * is no next chart, nothing changes.
   */
  void focusNextGraph() {
    // this method focuses the next graph
    WLDFGraph graph = getCurrentGraph();
    WLDFGraph targetGraph = null;
    if (graph != null) { // so a graph is selected?
      WLDFChart chart = graph.getWLDFChart();
      targetGraph = chart.getNextGraph(graph); // try to get the graph.

      //
      if (targetGraph != null) {
        select(targetGraph);// ok, select this graph
      }
      else { // The next graph is not avaialble in this chart, so move on...
        chart = chart.getNextChart(); // try the next chart
        if (chart != null) // If we've successfully got the next chart, then go
        // onto it
          targetGraph = chart.getFirstGraph();
      }
    }
    else { // no graph is selected
      WLDFChart chart = getCurrentChart(); // get the selected chart
      if (chart == null) { // get the first chart
        View v = getCurrentView();
        chart = v.getFirstChart();
      }
      // Now that we have a specific chart...
      if (chart != null) {
        targetGraph = chart.getFirstGraph();
      }
    }
    // So, if we are focusing to a legit graph, then make the focus go to the
    // chart and also update the selected item.
    if (targetGraph != null) {
      select(targetGraph);
      getTheFocusFor(targetGraph.getWLDFChart());
    }
  }

  void focusPrevGraph() {
    // this method focuses the previous graph
    WLDFGraph graph = getCurrentGraph();
    WLDFGraph targetGraph = null;
    if (graph != null) { // so a graph is selected?
      WLDFChart chart = graph.getWLDFChart();
      targetGraph = chart.getPreviousGraph(graph); // try to get the graph.
      if (targetGraph != null) {
        select(targetGraph);// ok, select this graph
      }
      else { // The previous graph is not avaialble in this chart so move on...
        chart = chart.getPreviousChart(); // try the previous chart
        if (chart != null) // If we've successfully got the previous chart, then
        // go onto it
          targetGraph = chart.getLastGraph();
      }
    }
    else { // no graph is selected
      WLDFChart chart = getCurrentChart(); // get the selected chart
      if (chart == null) { // get the last chart
        View v = getCurrentView();
        chart = v.getLastChart();
      }
      // Now that we have a specific chart...
      if (chart != null) {
        targetGraph = chart.getLastGraph();
      }
    }
    // So, if we are focusing to a legit graph, then make the focus go to the
    // chart and also update the selected item.
    if (targetGraph != null) {
      select(targetGraph);
      getTheFocusFor(targetGraph.getWLDFChart());
    }
  }

  void saveDefaultView() {
    viewBrowser.saveDefaultView();
  }

  // Metric Edit Session stuff:

  boolean isMetricEditSessionActive() {
    return metricEditModeActive;
  }

  /**
   * The editor is created once and reused through init() afterwards. The mode flag is set only
   * after the editor is shown, and the tab listener reads it to decide whether the editor stays
   * visible.
   */
  void startMetricEditSession(String chartID, MetricBrowserTree.TypeTreeNode tn, MetricBrowserTree.AttrTreeNode atn) {
    if (metricEditor == null) {
      metricEditor = new MetricEditor(this, metricBrowser, chartID, tn, atn);
    }
    else {
      // It should already be setup with everything but these guys...
      metricEditor.init(chartID, tn, atn);
    }
    // Change the view so we see a couple of panes. One for the metricbrowser
    // and one for the chart
    showMetricEditor();

    // set the focus on the metric edit session.
    metricEditor.focusTheDefault();
    metricEditModeActive = true;
  }

  MetricEditor getMetricEditor() {
    return metricEditor;
  }

  void stopMetricEditSession() {
    removeMetricEditor();
    metricEditModeActive = false;
  }

  boolean isMetricEditorShowing() {
    return (splitPane.getRightComponent() == metricEditor);
  }

  // Special case for metricBrowser to alter how the split pane is set up
  // turn off - turn on as needed.
  private void showMetricEditor() {
    viewPanel.setVisible(false);
    // Save off last focused right so we can return to it later
    Component lfr = this.lastFocusedRight;
    this.lastFocusedRight = getFocusAdapter().getLastFocusedRight();
    getFocusAdapter().setLastFocusedRight(lfr);

    splitPane.setRightComponent(metricEditor);
    metricEditor.setVisible(true);
    getFocusAdapter().focusRight();
  }

  private void removeMetricEditor() {
    metricEditor.setVisible(false); // Better to toggle than to
    // set/reset the object

    // Save off last focused right so we can return to it later
    Component lfr = this.lastFocusedRight;
    this.lastFocusedRight = getFocusAdapter().getLastFocusedRight();
    getFocusAdapter().setLastFocusedRight(lfr);

    splitPane.setRightComponent(viewPanel);
    viewPanel.setVisible(true);
    getFocusAdapter().focusRight(false);
  }

  // Adds a toolbar button that toggles debug logging.
  void addInteractiveDebugSupport() {
    if (debugSupportButton != null)
      return; // no change

    debugSupportButton = new WLDFSpecialButton(DEBUG_ICON, this);

    final int idx = UIUtils.findComponentIndex(toolBar, UIUtils.findComponent(toolBar, Box.Filler.class));
    toolBar.add(debugSupportButton, idx);

    debugSupportButton.setDescriptor(TextUtil.getDashboardTextFormatter().getDebugMessagesButtonDescriptor());
    debugSupportButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        Log.setDebugEnabled(!Log.isDebugEnabled());
        updateDebugSupportButtonTT();
      }
    });
    updateDebugSupportButtonTT();
  }

  private void updateDebugSupportButtonTT() {
    final String debug = Log.isDebugEnabled() ? TextUtil.getDashboardTextFormatter().getEnabledStateText()
        : TextUtil.getDashboardTextFormatter().getDisabledStateText();
    String tt = TextUtil.getDashboardTextFormatter().getDebugButtonToolTip(debug);
    debugSupportButton.setToolTipText(tt);
  }

  WLDFFocusAdapter getFocusAdapter() {
    return focusAdapter;
  }

  WLDFKeyAdapter getKeyAdapter() {
    return keyAdapter;
  }

  WLDFControlAdapter getControlAdapter() {
    return controlAdapter;
  }

  public int getAutoscrollMargin() {
    return autoscrollMargin;
  }

  public void setAutoscrollMargin(int autoscrollMargin) {
    this.autoscrollMargin = autoscrollMargin;
  }

  public int getAutoscrollSpeed() {
    return autoscrollSpeed;
  }

  public void setAutoscrollSpeed(int autoscrollSpeed) {
    this.autoscrollSpeed = autoscrollSpeed;
  }

  public int getDefaultViewportSizeMinutes() {
    return defaultViewportSizeMinutes;
  }

  public void setDefaultViewportSizeMinutes(int defaultViewportSizeMinutes) {
    this.defaultViewportSizeMinutes = defaultViewportSizeMinutes;
  }

  public int getZoomPercentage() {
    return zoomPercentage;
  }

  public void setZoomPercentage(int zoomPercentage) {
    this.zoomPercentage = zoomPercentage;
  }

  /**
   * Chart style to use if none is specified by the user. We initialize this
   * from the Chart Provider so that its same as the default set by GlobalPrefs
   * 
   * @return A ChartComponentStyle
   */
  public ChartComponentStyle getDefaultChartStyle() {
    return defaultChartStyle;
  }

  public void setDefaultChartStyle(ChartComponentStyle defaultChartStyle) {
    this.defaultChartStyle = defaultChartStyle;
  }

  void registerMetricBrowser(MetricBrowser mb) {
    metricBrowser = mb;
  }

  MetricBrowser getMetricBrowser() {
    return metricBrowser;
  }

  public void copy() {
    Selectable selectedItem = getSelectedItem();// initial context you can use
    Transferable trans = null;
    if (selectedItem != null) {
      trans = selectedItem.copy();// allow selected item to copy itself and
      // return a Transferable object
    }
    else { // our original idea was that if nothing is selected, then the
      // current view be copied - always assuming that the View is focused.
      trans = getCurrentView().copy();
    }
    if (trans != null && selectedItem != null) {
      clipboard.setContents(trans, selectedItem);// first set the contents
      // to our clipboard
      updateSystemClipboard(trans, selectedItem);
      setStatus(TextUtil.getDashboardTextFormatter().getCopyItemText(selectedItem.getCCPTargetDisplayName()));
    }
  }

  public void cut() {
    Selectable selectedItem = getSelectedItem();
    Transferable trans = null;
    if (selectedItem != null) {
      trans = selectedItem.cut();// allow selected item to cut itself and return
      // a
      // Transferable object
    }
    else {
      trans = getCurrentView().cut();
    }

    // now set the contents
    if (trans != null && selectedItem != null) {
      clipboard.setContents(trans, selectedItem);// first set the contents to
      // our clipboard
      updateSystemClipboard(trans, selectedItem);
      setStatus(TextUtil.getDashboardTextFormatter().getCutItemText(selectedItem.getCCPTargetDisplayName()));
    }
  }

  /**
   * Only string content reaches the system clipboard. Applets skip it, and in an applet
   * systemClipboard is never set. Any failure to read the data is rethrown unchecked.
   */
  void updateSystemClipboard(Transferable trans, ClipboardOwner transClipBOwner) {
    if (isApplet) // Applets aren't allowed this
      return;
    // Update system clipboard if string is possible.
    if (!trans.isDataFlavorSupported(DataFlavor.stringFlavor))
      return;
    try {
      StringBuffer strBuff = new StringBuffer();
      String s = (String) trans.getTransferData(DataFlavor.stringFlavor);// get
      // String
      strBuff.append(s);
      // data
      StringSelection selection = new StringSelection(strBuff.toString());
      systemClipboard.setContents(selection, transClipBOwner);
    }
    catch (Exception e) { // catch all
      throw new RuntimeException(e);
    }
  }

  // Paste or PasteNew.
  public void paste() {
    Selectable selectedItem = getSelectedItem();
    Transferable trans = clipboard.getContents((selectedItem));
    if (trans == null) {
      setWhyNotStatus(TextUtil.getDashboardTextFormatter().getClipboardEmptyText());
      return;
    }
    // now we should paste the contents
    try {
      if (selectedItem != null) { // if something is selected
        selectedItem.paste(trans);// then ask it if it can accept the
        // contents
        setStatus(TextUtil.getDashboardTextFormatter().getPasteItemText(selectedItem.getCCPTargetDisplayName()));
      }
      else { // if nothing is selected, then ask the view if it can accept the
        // contents
        View currView = getCurrentView();
        currView.paste(trans);
      }
    }
    catch (PasteException pe) {
      // Negative status is an error, otherwise a warning.
      if (pe.getOperationStatus() < 0)
        setErrorStatus(pe.getMessage());
      else
        setWarningStatus(pe.getMessage());
    }
  }

  // PasteNew should be consistant with the
  // paste operation. The target(destination) paste could use a
  // "hint" to determine if the paste should occur in a new location or
  // a default location based on the view.

  // It is bound to Ctrl-Shift-V.

  public void pasteNew() {
    Selectable selectedItem = getSelectedItem();
    Transferable trans = clipboard.getContents((selectedItem));
    if (trans == null) {
      setWhyNotStatus(TextUtil.getDashboardTextFormatter().getClipboardEmptyText());
      return;
    }
    // now we should paste the contents
    try {
      if (selectedItem != null) { // if something is selected
        selectedItem.pasteNew(trans);// then ask it if it can accept the
        // contents
        setStatus(TextUtil.getDashboardTextFormatter().getPasteItemText(selectedItem.getCCPTargetDisplayName()));
      }
      else { // if nothing is selected, then ask the view if it can accept the
        // contents
        View currView = getCurrentView();
        currView.pasteNew(trans);
      }
    }
    catch (PasteException pe) {
      // Negative status is an error, otherwise a warning.
      if (pe.getOperationStatus() < 0)
        setErrorStatus(pe.getMessage());
      else
        setWarningStatus(pe.getMessage());
    }
  }

  public Clipboard getClipboard() {
    return clipboard;
  }

  /**
   * Created lazily, once per panel. The static counter gives each panel's timer a distinct name,
   * for example "DashboardTimer0" and then "DashboardTimer1". A java.util.Timer built this way
   * runs on a non-daemon thread.
   */
  public Timer getDashboardTimer() {
    if (dashboardTimer == null) { //Create timer
      dashboardTimer = new Timer(DASHBOARD_TIMER_NAME + (timerInstanceCounter++));
    }

    return dashboardTimer;
  }

  public void addDashboardLifecycleListener(DashboardLifecycleListener dl) {
    Log.debug("addDashboardLifecycleListener: " + dl);
    synchronized (dashboardLifecycleListeners) {
      dashboardLifecycleListeners.add(dl);
    }
  }

  public void removeDashboardLifecycleListener(DashboardLifecycleListener dl) {
    Log.debug("removeDashboardLifecycleListener: " + dl);
    synchronized (dashboardLifecycleListeners) {
      dashboardLifecycleListeners.remove(dl);
    }
  }

  /**
   * Listeners run while the list is locked and while it is being iterated, so onClosing must not
   * add or remove listeners. The method runs from both stopRunning and the standalone
   * windowClosing handler, so a listener can be told more than once.
   */
  private void fireDashboardLifecycleListeners() {
    Log.debug("Preparing to close the dashboard...");
    synchronized (dashboardLifecycleListeners) {
      for (Iterator i = dashboardLifecycleListeners.iterator(); i.hasNext();) {
        DashboardLifecycleListener dl = (DashboardLifecycleListener) i.next();
        dl.onClosing(this);
      }
    }
  }

  protected Clipboard getSystemClipboard() {
    return systemClipboard;
  }

  /**
   * Map used to track controls.
   */
  HashMap controlMap = new HashMap();

  /**
   * The field starts non-null, so a new map is created here only if it was set to null.
   */
  HashMap getControlMap() {
    if (controlMap == null)
      controlMap = new HashMap();
    return controlMap;
  }

  /**
   * Map used to track all the browsers available.
   */
  HashMap allBrowsersMap = new HashMap();

  HashMap getAllBrowsersMap() {
    if (allBrowsersMap == null)
      allBrowsersMap = new HashMap();
    return allBrowsersMap;
  }

  public MetricRegistry getMetricRegistry() {
    return metricRegistry;
  }

  //
  // DataPollerListener classes
  //
  class DataPollerListener implements DiagnosticDataPoller.DiagnosticDataPollerListener {
    public void runningStateChanged(int runningState) {
      dataPollerStatusBtn.repaint();
    }
  }

  class DataPollerStatusButton extends WLDFLabel {

    public DataPollerStatusButton() {
      super(getIconForDataPollerRunningState(), ChartPanel.this);
    }

    /**
     * Centres a 16 pixel icon. For a 25 by 20 label, x = (int)9.0 / 2 = 4 and y = 4 / 2 = 2. The
     * tooltip is refreshed on every paint, so repaint() from the poller listener updates both icon
     * and tooltip.
     */
    public void paintComponent(Graphics g) {
      Dimension dim = getSize();

      double w = dim.getWidth();
      double h = dim.getHeight();

      int x = (int) (w - 16) / 2;
      int y = (int) (h - 16) / 2;
      getIconForDataPollerRunningState().paintIcon(this, g, x, y);
      setToolTipText(getTooltipTextForDataPollerRunningState());
    } // end paintComponent
  } // end inner class

  // Moves the focus right or left depending on the focus button's icon.
  private class FocusButtonActionListener implements ActionListener {
    private final Icon focus_left_icon;

    private FocusButtonActionListener(Icon focus_left_icon) {
      this.focus_left_icon = focus_left_icon;
    }

    /**
     * The icon is compared by identity. The left icon moves focus right, and any other icon moves
     * it left. evt can be null when called from select.
     */
    public void actionPerformed(ActionEvent evt) {

      getFocusAdapter().setIgnoreFocus(false); // ensure we've turned
      // on logic to move focus
      if (focusButton.getIcon() == focus_left_icon) {
        getFocusAdapter().focusRight();
      }
      else {
        getFocusAdapter().focusLeft(false);
      }
    }
  }

}
