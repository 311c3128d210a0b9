/*
 * Builds a Swing panel that lets the user pick a time window, fetches the requests recorded for
 * one server in that window from the data poller service, and shows them as a tree whose node
 * icons are bars sized by elapsed time. The combo box and refresh button both reach
 * actionPerformed, which updates which window controls are visible and then calls
 * displayEventsTree; propertyChange also calls displayEventsTree. displayEventsTree turns
 * getLowBound and getHighBound into a query and replaces the split pane. Each request node loads
 * its child calls lazily by querying Before and After trace events and pairing them on a stack
 * into a call tree with gap nodes. Selecting a node fills the lower pane with either the raw event
 * record or per-method totals for that request.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.common.RequestInfo;
import com.bea.diagnostics.dashboard.plugins.data.DataPollerService;
import com.bea.diagnostics.i18n.DashboardTextFormatter;
import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;
import com.klg.jclass.field.JCPopupField;
import com.klg.jclass.field.JCTextField;
import com.klg.jclass.field.validate.JCDateValidator;
import com.klg.jclass.field.validate.JCStringValidator;
import com.klg.jclass.util.value.DateValueModel;
import com.klg.jclass.util.value.StringValueModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * This class is the browser that allows a user to examine a set of requests belonging to the time
 * window selected in the control panel. Using the top-level panel the user can choose the range for
 * which requests are to be examined. The second panel displays executed requests and their
 * elapsing times in a tree form. Here, the user can quickly identify which requests were particular 
 * substantial in duration.
 */
class EventsBrowser extends JPanel implements ActionListener, PropertyChangeListener
{
    /**
     * Column indexes into each event record, an Object[] returned by the poller service. The call
     * tree, the info table, the tooltips and the metric descriptors all read record fields through
     * these positions, so they must match the layout of those arrays.
     */
    static final int RECORDID = 0;
    static final int TIMESTAMP = 1;
    static final int CONTEXTID = 2;
    static final int TXID = 3;
    static final int USERID = 4;
    static final int TYPE = 5;
    static final int DOMAIN = 6;
    static final int SERVER = 7;
    static final int SCOPE = 8;
    static final int MODULE = 9;
    static final int MONITOR = 10;
    static final int FILENAME = 11;
    static final int LINENUM = 12;
    static final int CLASSNAME = 13;
    static final int METHODNAME = 14;
    static final int METHODDSC = 15;
    static final int ARGUMENTS = 16;
    static final int RETVAL = 17;
    static final int PAYLOAD = 18;
    static final int CTXPAYLOAD = 19;
    static final int DYES = 20;

    /**
     * Shared formatter for every user-visible string; the static labels below are read from it
     * once, when the class is loaded.
     */
    private static DashboardTextFormatter dashFormatter = TextUtil.getDashboardTextFormatter(); 
    private static final String DURATION_TOOLTIP      = dashFormatter.getDurationTooltipText();
    private static final String START_TIME_TOOLTIP    = dashFormatter.getStartTimeTooltipText();
    private static final String START_DAY_TOOLTIP     = dashFormatter.getStartDayTooltipText();

    private static final int CURRENT_MODE_TIME_WINDOW = 300000; // Messages within the last five minutes will have different data (time) than older messages in this browser
    private static final Color BG_COLOR = Color.white;

    private static final String RECORDID_FIELD_LABEL     = dashFormatter.getEventRecordRecordIDText(); 
    private static final String TIMESTAMP_FIELD_LABEL    = dashFormatter.getEventRecordTimestampText(); 
    private static final String DATE_FIELD_LABEL         = dashFormatter.getEventRecordDateText(); 
    private static final String CONTEXTID_FIELD_LABEL    = dashFormatter.getEventRecordContextIDText(); 
    private static final String TXID_FIELD_LABEL         = dashFormatter.getEventRecordTransactionIDText(); 
    private static final String USER_FIELD_LABEL         = dashFormatter.getEventRecordUserText(); 
    private static final String TYPE_FIELD_LABEL         = dashFormatter.getEventRecordTypeText(); 
    private static final String DOMAIN_FIELD_LABEL       = dashFormatter.getDomainText(); 
    private static final String SERVER_FIELD_LABEL       = dashFormatter.getEventRecordServerText(); 
    private static final String SCOPE_FIELD_LABEL        = dashFormatter.getEventRecordScopeText(); 
    private static final String MODULE_FIELD_LABEL       = dashFormatter.getEventRecordModuleText(); 
    private static final String MONITOR_FIELD_LABEL      = dashFormatter.getEventRecordMonitorText(); 
    private static final String FILENAME_FIELD_LABEL     = dashFormatter.getEventRecordFileNameText(); 
    private static final String LINENO_FIELD_LABEL       = dashFormatter.getEventRecordLineNumberText(); 
    private static final String CLASSNAME_FIELD_LABEL    = dashFormatter.getEventRecordClassNameText(); 
    private static final String METHODNAME_FIELD_LABEL   = dashFormatter.getEventRecordMethodNameText(); 
    private static final String METHODSIG_FIELD_LABEL    = dashFormatter.getEventRecordSigText(); 
    private static final String PAYLOAD_FIELD_LABEL      = dashFormatter.getEventRecordPayloadText(); 
    private static final String CONTEXTPAYLOAD_FIELD_LABEL = dashFormatter.getEventRecordContextPayloadText(); 
    private static final String DYES_FIELD_LABEL         = dashFormatter.getEventRecordDyesText(); 

    private static final Icon ROOT_OPEN_ICON = IconUtils.readIcon("request_root_open_16.gif");
    private static final Icon ROOT_CLOSED_ICON = IconUtils.readIcon("request_root_closed_16.gif");
    private ArrayList eventsList;
    private JPanel eventsTreeHolderPanel;
    private JComboBox intervalSelectList;
    private JButton refreshButton;
    /**
     * Lower half of the current split pane. It is replaced on every reload and set to null when no
     * requests were found, which makes displayEventInfo return without doing anything.
     */
    private JPanel eventInfoPane;
    /**
     * Attribute/value table reused for every selected call; its model is cleared before each fill.
     */
    private JTable eventInfoTable;
    /**
     * Per-method statistics table for a selected request; its eight columns line up with the array
     * from MethodStatistic.getData.
     */
    private SortableTable requestInfoTable;

    private JLabel durationLabel;
    /**
     * Duration for the "last" interval mode (-1); customDurationControl below holds the length of
     * the custom mode (0) window. Both are read through getDuration.
     */
    private JCTextField durationControl;
    private JCTextField customDurationControl;

    private JLabel startLabel;
    private JCPopupField startDateControl;
    private JCTextField startTimeControl;

    /**
     * Second row of controls, hidden unless one of the two custom interval modes is selected.
     */
    private JPanel customIntervalControlPanel;

    private String serverName;
    private ChartPanel chartPanel;
    EventsPanel eventsPanel;
    /**
     * Recreated by each reload that finds requests; the previous instance is only read to copy its
     * divider position.
     */
    private JSplitPane splitPane;
    private DataPollerService dataPollerService;
    /**
     * Call nodes offer both the method-invoke model flavor and plain text when dragged or copied,
     * while request nodes offer text only; getTransferData answers for these flavors.
     */
    private static DataFlavor[] elapsedTimedataFlavors = { DataFlavors.METHODINVOKE_MODEL_FLAVOR, DataFlavor.stringFlavor };
    private static DataFlavor[] requestFlavors = { DataFlavor.stringFlavor };


    EventsBrowser(ChartPanel ctrl,
                  String serverName,
                  EventsPanel panel)
    {
        super();

        this.serverName = serverName;
        this.chartPanel = ctrl;
        eventsPanel = panel;

        // The poller service is looked up once and used both for the request list and, through
        // RequestNode, for the lazy child queries.
        dataPollerService = ctrl.getDiagnosticDataServerPlugin().getDataPollerService();

        String[] eventInfoTableColumnsNames = { dashFormatter.getAttributeColumnName(),
                                                dashFormatter.getValueColumnName() };
        DefaultTableModel eventInfoTableModel = new DefaultTableModel(eventInfoTableColumnsNames, 0);
        eventInfoTable = new JTable(eventInfoTableModel) {
            public boolean isCellEditable(int row, int col)
            {
                return false;
            }
        };

        String[] requestInfoTableColumnNames = { dashFormatter.getClassNameColumn(),
                                                 dashFormatter.getMethodNameColumn(),
                                                 dashFormatter.getCountColumn(),
                                                 dashFormatter.getTotalTimeColumn(),
                                                 dashFormatter.getAverageTimeColumn(),
                                                 dashFormatter.getScopeNameColumn(),
                                                 dashFormatter.getModuleNameColumn(),
                                                 dashFormatter.getSigNameColumn()};
        requestInfoTable = new SortableTable(requestInfoTableColumnNames) {
            public boolean isCellEditable(int row, int col)
            {
                return false;
            }
        };

        setLayout(new BorderLayout());
        // createControlPanel must run before displayEventsTree below, because the bounds are read
        // from the combo box and fields it creates; eventsTreeHolderPanel must also exist before
        // that first load fills it.
        add(BorderLayout.NORTH, createControlPanel());

        eventsTreeHolderPanel = new JPanel();
        eventsTreeHolderPanel.setLayout(new BorderLayout());

        add(BorderLayout.CENTER, eventsTreeHolderPanel);

        displayEventsTree();
    }

    /**
     * Combo box entry: toString gives the shown text, and duration is the window length in
     * milliseconds, or -1 for the "last" mode and 0 for a custom start and length.
     */
    private static class IntervalSelector {
        String name;
        int duration;

        IntervalSelector(String name, int duration) {
            this.name = name;
            this.duration = duration;
        }

        public String toString() {
            return name;
        }
    }

    /**
     * Fixed choices in milliseconds: 300000 is 5 × 60 × 1000, up to 3600000 for one hour. The -1
     * and 0 entries are mode markers tested by enableIntervalSelectors, getLowBound and
     * getHighBound, not lengths.
     */
    private static final IntervalSelector[] selectors = {
        new IntervalSelector(dashFormatter.getFiveMinInervalItemText(),      300000),
        new IntervalSelector(dashFormatter.getFifteenMinInervalItemText(),   900000), 
        new IntervalSelector(dashFormatter.getThirtyMinInervalItemText(),    1800000), 
        new IntervalSelector(dashFormatter.getOneHourInervalItemText(),      3600000),
        new IntervalSelector(dashFormatter.getCustomLastIntervaltext(),      -1),
        new IntervalSelector(dashFormatter.getCustomInervalItemText(),       0),
    };

    /**
     * Builds two stacked rows: the interval combo and refresh button, then the custom-interval
     * fields. It assigns every control field that enableIntervalSelectors and the bound getters
     * read, so it must run before either of them.
     */
    private JPanel createControlPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

        // Top row of controls
        JPanel topPanel = new JPanel();
        topPanel.setLayout(new FlowLayout());

        topPanel.add(new JLabel(dashFormatter.getRequestIntervalLabelText()));
        // Both the combo box and the refresh button report to this panel's actionPerformed.
        intervalSelectList = new WLDFComboBox(selectors, chartPanel);
        intervalSelectList.setToolTipText(dashFormatter.getIntervalListTooltipText());
        intervalSelectList.addActionListener(this);
        topPanel.add(intervalSelectList);
        refreshButton = new WLDFButton(dashFormatter.getRefreshButtonLabelText(), chartPanel);
        refreshButton.setToolTipText(dashFormatter.getRefreshButtonTooltipText());
        refreshButton.addActionListener(this);
        topPanel.add(refreshButton);

        panel.add(topPanel);

        // Bottom row showing start interval
        customIntervalControlPanel = new JPanel();
        customIntervalControlPanel.setLayout(new FlowLayout());

        startLabel = new JLabel(dashFormatter.getStartLabelText());
        JCDateValidator startValidator = new JCDateValidator();
        startValidator.setAllowNull(true);
        startDateControl = new JCPopupField(new DateValueModel(), startValidator);
        Calendar cal = Calendar.getInstance();

        // Initialize default date to today
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // Only hour, minute and second are cleared, so the stored calendar keeps the current
        // milliseconds; the time of day comes from startTimeControl and is added in getLowBound.
        startDateControl.setValue(cal);

        startDateControl.setToolTipText(START_DAY_TOOLTIP);
        // The time field takes an hours group then a minutes group, and the duration fields add a
        // day group in front; getHoursMins and getDuration read these groups from fixed character
        // positions of the value.
        String mask = " @@ @@";
        String promptChars = " HH MM";
        startTimeControl = createTextField(mask, promptChars, START_TIME_TOOLTIP);

        durationLabel = new JLabel(dashFormatter.getDurationLabelText());
        durationControl = createTextField(mask+" @@", " DD"+promptChars, DURATION_TOOLTIP);

        customDurationControl = createTextField(mask+" @@", " DD"+promptChars, DURATION_TOOLTIP);

        customIntervalControlPanel.add(startLabel);
        customIntervalControlPanel.add(startDateControl);
        customIntervalControlPanel.add(startTimeControl);
        customIntervalControlPanel.add(durationLabel);
        customIntervalControlPanel.add(durationControl);
        customIntervalControlPanel.add(customDurationControl);

        panel.add(customIntervalControlPanel);

        // Called last, once every control exists, to hide the fields that the default selection
        // does not use.
        enableIntervalSelectors();

        return panel;
    }

    /**
     * Creates a masked field with a string value model that accepts null. The letters in
     * promptChars (H, M, D) are the same ones getHoursMins and getDuration strip out before
     * parsing.
     */
    private JCTextField createTextField(String mask, String promptChars, String tooltipText) {

        JCTextField textField = new JCTextField();
        JCStringValidator mValidator = new JCStringValidator();
        mValidator.setMask(mask);
        mValidator.setPlaceHolderChars(promptChars);
        mValidator.setAllowNull(true);
        textField.setValueModel(new StringValueModel());
        textField.setValidator(mValidator);
        textField.setToolTipText(tooltipText);

        return textField;
    }

    /**
     * Hides every custom control, then shows the set for the selected mode: -1 shows only the
     * "last" duration field, and 0 shows start date, start time and the custom duration. Fixed
     * intervals leave the whole second row hidden.
     */
    private void enableIntervalSelectors() {
        startLabel.setVisible(false);
        startDateControl.setVisible(false);
        startTimeControl.setVisible(false);
        durationControl.setVisible(false);
        customDurationControl.setVisible(false);
        customIntervalControlPanel.setVisible(false);

        switch (getIntervalSelection()) {
        case -1:
            durationControl.setVisible(true);
            customIntervalControlPanel.setVisible(true);
            break;

        case 0:
            startLabel.setVisible(true);
            startDateControl.setVisible(true);
            startTimeControl.setVisible(true);
            customDurationControl.setVisible(true);
            customIntervalControlPanel.setVisible(true);

        default:
            break;
        }
    }

    /**
     * Casts the combo selection, so the combo must only ever hold IntervalSelector entries.
     */
    private int getIntervalSelection() {
        return ((IntervalSelector)intervalSelectList.getSelectedItem()).duration;
    }

    /**
     * Reads hours from the first two characters and minutes from the next two, strips H or M
     * placeholders, and returns milliseconds. For "0930" this is 9 × 3600000 + 30 × 60000 =
     * 34200000. A null, short or unparsable group counts as zero rather than failing.
     */
    private long getHoursMins(String hm) {
        int len = hm != null ? hm.length() : 0;

        String hrStr = "0";
        String minStr = "0";

        if (len >= 2) {
            hrStr = hm.substring(0, 2).replace('H',' ').trim();
        }
        if (len >= 4) {
            minStr = hm.substring(2, 4).replace('M',' ').trim();
        }

        long millis = 0;

        // Each group is parsed on its own, so an unparsable hour still lets valid minutes count.
        try {
            millis = millis + (Long.parseLong(hrStr) * 60 * 60 * 1000);
        } catch (Exception ex) {
        }

        try {
            millis = millis + (Long.parseLong(minStr) * 60 * 1000);
        } catch (Exception ex) {
        }

        return millis;
    }

    /**
     * Returns the field's value as milliseconds: two characters of days, then hours and minutes
     * through getHoursMins. For "010230", 1 day is 86400000, 2 hours 7200000 and 30 minutes
     * 1800000, giving 95400000. An empty or null value gives zero.
     */
    private long getDuration(JCTextField def) {
        String dur = (String)def.getValue();
        int len = dur != null ? dur.length() : 0;

        String daysStr = "0";

        if (len >= 2) {
            daysStr = dur.substring(0, 2).replace('D',' ').trim();
        }

        long millis = 0;
        try {
            millis = millis + (Long.parseLong(daysStr) * 24 * 60 * 60 * 1000);
        } catch (Exception ex) {
        }

        if (len > 2) {
            millis = millis + getHoursMins(dur.substring(2));
        }

        return millis;
    }

    /**
     * Start of the query window in ms since epoch. Fixed intervals and the "last" mode subtract
     * from the current time; for example, the fifteen-minute entry gives now − 900000. Custom mode
     * adds the entered time of day to the chosen date, so a midnight date with time "0930" starts
     * 9.5 hours into that day.
     */
    private long getLowBound(){    
        int intervalSelection = getIntervalSelection();        
        long now = System.currentTimeMillis();
        long lowbound = 0L;

        switch (intervalSelection) {
        case -1:
            //Last [ x dd x hh x mm ]
            lowbound = now - getDuration(durationControl);
            break;

        case 0:
            //Custom From [ date, time ] For [ x dd x hh x mm ]
            Object retObject = startDateControl.getValue();
            // Falls back to the current time when the date field holds neither a Calendar nor a
            // Date, for example after it was cleared, since the validator allows null.
            Date start = new Date();
            if (retObject instanceof Calendar) {
                start = ((Calendar)retObject).getTime();
            } else if (retObject instanceof Date) {
                start = (Date)retObject;
            }

            Log.debug("Start Date: " + start);

            long startVal = start.getTime();
            Log.debug("start: " + startVal);
            startVal = startVal + getHoursMins((String)startTimeControl.getValue());
            Log.debug("start: " + startVal);

            lowbound = startVal;
            break;

        default:
            //previous (5min, 15min, 30min, 1hr)
            lowbound = now - intervalSelection;
            break;

        }

        return lowbound;
    }

    /**
     * Custom mode ends at its start plus the custom duration. Every other mode is open ended, so
     * Long.MAX_VALUE is passed to the poller service. getLowBound is evaluated again here, which
     * gives the same start as long as a start date is set.
     */
    private long getHighBound() {
        int intervalSelection = getIntervalSelection();
        if (intervalSelection == 0) {
            //Custom
            return getLowBound() + getDuration(customDurationControl);
        }

        return Long.MAX_VALUE;
    }

    /**
     * Reloads the request list for the current bounds and rebuilds the lower area: either a new
     * split pane with a new tree and an empty info pane, or a "no requests" label. The query runs
     * before removeAll, so a failing query leaves the old content in place; exceptions are only
     * printed.
     */
    void displayEventsTree() {
        try {
            long lowBound = getLowBound();
            long highBound = getHighBound();

            RequestInfo[] requestInfos = dataPollerService.getRequestsWithinInterval(serverName, lowBound, highBound);

            eventsTreeHolderPanel.removeAll();

            int recordsCount = requestInfos != null ? requestInfos.length : 0;
            if (recordsCount > 0) {
                // The divider position of the previous split pane is reused so that a refresh does
                // not move it; 100 pixels is used on the first load.
                int locInt = 100;
                if (splitPane != null) {
                    locInt = splitPane.getDividerLocation() ;
                }
            
                splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
            
                // Create the events tree
                EventsTreeBrowser tree = new EventsTreeBrowser(requestInfos, chartPanel);
                JScrollPane eventsTreePane = new JScrollPane(tree);
                splitPane.setTopComponent(eventsTreePane);
            
                // Create events info panel and add it as the bottom pane
                eventInfoPane = new JPanel();
                eventInfoPane.setBackground(BG_COLOR);
                splitPane.setBottomComponent(eventInfoPane);
            
                splitPane.setDividerLocation(locInt);
            
                eventsTreeHolderPanel.setLayout(new BorderLayout());
                eventsTreeHolderPanel.add(BorderLayout.CENTER, splitPane);            
            } else {
                JPanel panel = new JPanel();
                panel.setLayout(new FlowLayout());
                panel.add(new JLabel(dashFormatter.getNoRequestsFoundLabelText()));
                eventsTreeHolderPanel.add(BorderLayout.CENTER,panel);
                eventInfoPane = null; // prevents unused references to event info pane
            }
            
            // revalidate and repaint are needed because children were swapped after the panel may
            // already be showing.
            eventsTreeHolderPanel.revalidate();
            eventsTreeHolderPanel.repaint();

        } catch (Exception ex)
            {
                ex.printStackTrace();
            }
    }

    /**
     * Converts nanoseconds to fractional milliseconds; 2500000 ns gives 2.5 ms. Elapsed times of
     * tree nodes are kept in nanoseconds.
     */
    static double nanosToMillis(long nanos) {
        return ((double)nanos) / 1000000.0;
    }

    /**
     * Label for a call node: class name, three spaces, method name. A null field appears as the
     * text null through string concatenation.
     */
    private static String getRecordName(Object[] riObj) {
        String className = riObj[EventsBrowser.CLASSNAME] + "";
        String methodName = riObj[EventsBrowser.METHODNAME] + "";

        return className + "   " + methodName;
    }

    /**
     * Returns the part after the last hyphen, so "ab-12-7" gives "7". A string with no hyphen, or
     * with its only hyphen at position 0, is returned whole. contextid must not be null.
     */
    private static String getSequenceNumber(String contextid) {
        String ret = contextid;
        int idx = contextid.lastIndexOf('-');

        if (idx > 0) {
            ret = contextid.substring(idx + 1);
        }

        return ret;
    }

    // ActionListener Interface method
    public void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();
        IntervalSelector selected = (IntervalSelector)(intervalSelectList.getSelectedItem());

        // Every action, whether from the combo box or the refresh button, re-applies control
        // visibility before reloading, so the bounds are read from the controls of the current
        // mode.
        enableIntervalSelectors();
        displayEventsTree();
    }

    // PropertyChangeListener Interface method
    public void propertyChange(PropertyChangeEvent evt) {
        // Any property change event received here triggers a full reload.
        displayEventsTree();
    }

    /**
     * Tree of the loaded requests under a single root. It builds the call trees, supplies drag and
     * copy data, drives the info pane from the selection and renders bars. It reads eventInfoPane,
     * both tables and getHighBound from the enclosing browser.
     */
    class EventsTreeBrowser extends TreeBrowser
    {
        private long maxElapsed;
        private int requestCount;
        private RequestInfo[] requestInfos;

        EventsTreeBrowser(RequestInfo[] requestInfos, ChartPanel ctrl)
        {
            super(dashFormatter.getRequestsLabelText(), null, ctrl);
            this.requestInfos = requestInfos;

            DefaultMutableTreeNode root = getRoot();

            // Request numbers shown in tooltips start at 1. maxElapsed keeps the longest request
            // so the renderer can scale top-level bars against it; it starts at 0, and the
            // renderer falls back to a divisor of 1 when it stays non-positive.
            for (int ii = 0; ii < requestInfos.length; ii++)
                {
                    RequestInfo info = requestInfos[ii];
                    String reqId = info.getContextId();

                    if (info.getElapsedTime() > maxElapsed)
                        maxElapsed = info.getElapsedTime();

                    root.add(new RequestNode(ii + 1, reqId, info));
                }

            requestCount = requestInfos.length;

            // Expanding the root shows the request nodes; each RequestNode defers its own event
            // query until getChildCount is called on it.
            expandPath(new TreePath(root));
            ToolTipManager.sharedInstance().registerComponent(this);
            setCellRenderer(new MyRenderer(maxElapsed));
            addMouseListener(new MetricBrowserMouseAdapter(ctrl, EventsBrowser.this, this, MetricBrowserMouseAdapter.EVENTS));
        }

        int getRequestCount() {
            return requestCount;
        }

        long getMaxElapsedTime() {
            return maxElapsed;
        }

        /**
         * Produces drag or copy data. The method-invoke flavor builds a metric descriptor from a
         * record array. The string flavor describes the currently selected node, not necessarily
         * sourceInfo, with its start date and elapsed time. Other flavors, and any exception, give
         * null.
         */
        protected Object getTransferData(Object sourceInfo, DataFlavor flavor) {
            try {
                if (flavor.equals(DataFlavors.METHODINVOKE_MODEL_FLAVOR)) {
                    // Getting a UnserializableMethodInvokeWrapper from the sourceInfo
                    if (sourceInfo instanceof Object[]) {
                        EventMetricInstanceDescriptorImpl descr = getMetricDescr((Object[])sourceInfo);
                        return new UnserializableMethodInvokeWrapper(descr);
                    }
                } else if (flavor.equals(DataFlavor.stringFlavor)) {
                    TreeNode node = (TreeNode)(this.getLastSelectedPathComponent());

                    if (node instanceof RequestNode) {
                        RequestNode rNode = (RequestNode)node;
                        String duration = node.toString();

                        // The second number in the text is the node's elapsed time as stored,
                        // which is in nanoseconds.
                        return duration + "  " + getIntervalString(rNode.getStartTime(),
                                                                   rNode.getElapsedTime());
                    } else if (node instanceof CallInvocation) {
                        String duration = node.toString();

                        // sourceInfo must be the call's record array here; the descriptor supplies
                        // the method name and signature for the formatted text.
                        EventMetricInstanceDescriptorImpl descr = getMetricDescr((Object[])sourceInfo);
                        duration = duration + ": " + DataUtil.getFormattedMethodSignature(descr.getMethodName(), descr.getMethodSignature());

                        CallInvocation ci = (CallInvocation)node;
                        return duration +" " + getIntervalString(ci.getStartTime(),
                                                                 ci.getElapsedTime());
                    } else {
                        return sourceInfo.toString();
                    }

                } else {
                    return null;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        /**
         * Formats as "(start date, duration)"; time is ms since epoch, and duration is passed
         * through without conversion.
         */
        private String getIntervalString(long time, long duration) {
            return "(" + new Date(time) + ", " + duration + ")";
        }
       
        /**
         * Builds a descriptor for the record's server, class, method, signature and scope. Records
         * less than five minutes old get a low bound of -1 and an open end. Older ones start at
         * their own timestamp and end at the browser's current high bound: with now at 1000000 and
         * a timestamp of 600000, the age of 400000 exceeds 300000, so low becomes 600000.
         * TIMESTAMP must hold a Long, or the cast throws.
         */
        private EventMetricInstanceDescriptorImpl getMetricDescr(Object recordObj[]) {
            long low = -1L;
            long high = Long.MAX_VALUE;

            long now = System.currentTimeMillis();
            long time = (Long)recordObj[TIMESTAMP];

            if ((now - time) > CURRENT_MODE_TIME_WINDOW) {
                low = time;  // The record must be older than five minutes so display actual time instead of -1
                high = getHighBound();
            }

            EventMetricInstanceDescriptorImpl descr =
                new EventMetricInstanceDescriptorImpl((String)recordObj[SERVER],
                                                      low,//Starting Time
                                                      high, // Ending Time
                                                      (String)recordObj[CLASSNAME],
                                                      (String)recordObj[METHODNAME],
                                                      (String)recordObj[METHODDSC],
                                                      (String)recordObj[SCOPE]);

            return descr;
        }

        /**
         * Fills the lower pane for the selected node: a call shows its record as attribute/value
         * rows, and a request shows per-method totals. Any other node, such as a gap or the root,
         * leaves the pane empty. Nothing happens when no requests were loaded, since eventInfoPane
         * is then null.
         */
        private void displayEventInfo(Object userObject) {
            if (eventInfoPane == null) {
                return;
            }

            eventInfoPane.removeAll();                
            if (userObject instanceof CallInvocation) {
                DefaultTableModel dtm = (DefaultTableModel)eventInfoTable.getModel();
                // Clearing the reused model first keeps rows from an earlier selection out of the
                // table.
                dtm.setRowCount(0);

                Object[] objArray = ((CallInvocation)userObject).getRecord();

                // A missing or non-Long timestamp shows as the epoch date instead of failing.
                long ts = 0;
                if (objArray[TIMESTAMP] instanceof Long) {
                    ts = ((Long)objArray[TIMESTAMP]).longValue();
                }
                Date t = new Date(ts);

                // Null method name or signature parts become "??" before formatting.
                String arg0 = objArray[METHODNAME] != null ? objArray[METHODNAME].toString() : "??";
                String arg1= objArray[METHODDSC] != null ? objArray[METHODDSC].toString() : "??";

                dtm.addRow(new Object[] { RECORDID_FIELD_LABEL, objArray[RECORDID]});
                dtm.addRow(new Object[] { TIMESTAMP_FIELD_LABEL, objArray[TIMESTAMP]});
                dtm.addRow(new Object[] { DATE_FIELD_LABEL, t });
                dtm.addRow(new Object[] { CONTEXTID_FIELD_LABEL, objArray[CONTEXTID]});
                dtm.addRow(new Object[] { TXID_FIELD_LABEL, objArray[TXID]});
                dtm.addRow(new Object[] { USER_FIELD_LABEL, objArray[USERID]});
                dtm.addRow(new Object[] { TYPE_FIELD_LABEL, objArray[TYPE]});
                dtm.addRow(new Object[] { DOMAIN_FIELD_LABEL, objArray[DOMAIN]});
                dtm.addRow(new Object[] { SERVER_FIELD_LABEL, objArray[SERVER]});
                dtm.addRow(new Object[] { SCOPE_FIELD_LABEL, objArray[SCOPE]});
                dtm.addRow(new Object[] { MODULE_FIELD_LABEL, objArray[MODULE]});
                dtm.addRow(new Object[] { MONITOR_FIELD_LABEL, objArray[MONITOR]});
                dtm.addRow(new Object[] { FILENAME_FIELD_LABEL, objArray[FILENAME]});
                dtm.addRow(new Object[] { LINENO_FIELD_LABEL, objArray[LINENUM]});
                dtm.addRow(new Object[] { CLASSNAME_FIELD_LABEL, objArray[CLASSNAME]});
                dtm.addRow(new Object[] { METHODNAME_FIELD_LABEL, objArray[METHODNAME]});
                dtm.addRow(new Object[] { METHODSIG_FIELD_LABEL, DataUtil.getFormattedMethodSignature(arg0, arg1) } );
                dtm.addRow(new Object[] { PAYLOAD_FIELD_LABEL, objArray[PAYLOAD]});
                dtm.addRow(new Object[] { CONTEXTPAYLOAD_FIELD_LABEL, objArray[CTXPAYLOAD]});
                dtm.addRow(new Object[] { DYES_FIELD_LABEL, objArray[DYES]});

                JScrollPane infoTableScrollPane = new JScrollPane(eventInfoTable);
                infoTableScrollPane.getViewport().setBackground(BG_COLOR);

                eventInfoPane.setLayout(new BorderLayout());
                eventInfoPane.add(BorderLayout.CENTER, infoTableScrollPane);
            } else if (userObject instanceof RequestNode) {
                DefaultTableModel dtm = (DefaultTableModel)requestInfoTable.getModel();
                dtm.setRowCount(0);

                RequestNode reqNode = (RequestNode)userObject;
                MethodStatistic[] methodStatsArray = new MethodStatistic[0];

                // getStatistics may run the child query, and it builds the totals only once per
                // request node; later selections reuse the cached list.
                methodStatsArray = (MethodStatistic[])reqNode.getStatistics().toArray(methodStatsArray);

                for (int i = 0; i < methodStatsArray.length; i++) {
                    dtm.addRow(methodStatsArray[i].getData());
                }
                // Statistics come out of a HashMap in no set order, so the table is sorted after
                // filling.
                requestInfoTable.sort();

                JScrollPane reqTableScrollPane = new JScrollPane(requestInfoTable);
                reqTableScrollPane.getViewport().setBackground(BG_COLOR);

                eventInfoPane.setLayout(new BorderLayout());
                eventInfoPane.add(BorderLayout.CENTER, reqTableScrollPane);
            }

            eventInfoPane.revalidate();
            eventInfoPane.repaint();
        }

        @Override
        public void valueChanged(TreeSelectionEvent tse)
        {
            Object currentSelection = getLastSelectedPathComponent();

            displayEventInfo(currentSelection);       

            if (currentSelection instanceof BrowserTreeNode) {
                setSelected((BrowserTreeNode)currentSelection);
            }

            super.valueChanged(tse);
        }

        /**
         * Node carrying an elapsed time in nanoseconds. The time is read by the tooltip and by
         * MyRenderer to size bars, and subclasses may override getElapsedTime to compute it.
         */
        class ElapsedTimeNode extends BrowserTreeNode {
            private long elapsedTime;

            public ElapsedTimeNode(String displayName, Object data, DataFlavor[] df, long elapsedTime) {
                super(displayName, data, df);
                this.elapsedTime = elapsedTime;
            }

            public long getElapsedTime()  { return elapsedTime; }
        
            /**
             * Shows elapsed milliseconds and, under a timed parent, the share of the parent's
             * time: 3 ms under 12 ms gives 25.0 %. Shares above 99.999 are shown as 100.0.
             */
            public String getTooltip() {
                double elapsedMillis = nanosToMillis(getElapsedTime());

                TreeNode parent = getParent();
                String ret = dashFormatter.getElapsedTimeTipText(elapsedMillis);
                if (parent instanceof ElapsedTimeNode) {
                    ElapsedTimeNode eParent = (ElapsedTimeNode)parent;
                    double p = (100.0*elapsedMillis)/nanosToMillis(eParent.getElapsedTime());
                    if (p > 99.999) {
                        p = 100.0;
                    }
                    ret = ret + " (" + p + " %)";
                }

                return ret;
            }            
        }

        /**
         * Stands for time inside a call that no recorded subcall covers. Start and end are ms
         * since epoch, and the elapsed value is scaled to nanoseconds so it compares with call
         * nodes; 1000 to 1004 gives 4000000.
         */
        class GapNode extends ElapsedTimeNode {
            private long startTime;
            private long endTime;

            //  ms
            public GapNode(long startTime, long endTime) {
                super(dashFormatter.getGapNodeText(), dashFormatter.getGapNodeText(), null, (endTime - startTime)*1000000);
                this.startTime = startTime;
                this.endTime = endTime;
            }

            public long getStartTime() { return startTime; }
            public long getEndTime()  { return endTime; }

            public String getTooltip() {
                return "<html>" + super.getTooltip() + "</html>";
            }
        }      

        /**
         * A completed call built from its After record, optionally paired with its Before record.
         * Times are read from the record on demand: the end comes from the After timestamp and the
         * elapsed time from the payload in nanoseconds. The 0 passed to the superclass is not
         * used, because getElapsedTime is overridden.
         */
        public class CallInvocation extends ElapsedTimeNode {
            private long startTime;
            private Object[] record;

            public CallInvocation(Object[] riObj) {
                this(null, riObj);
            }

            public CallInvocation(Object[] startObj, Object[] riObj) {
                super(getRecordName(riObj), riObj, elapsedTimedataFlavors, 0);
                record = riObj;
                setDraggable(true);

                // set start time from the before action
                try {
                    // Start stays 0 when there is no Before record or its timestamp does not
                    // parse; getStartTime then derives it.
                    startTime = 0;
                    if (startObj != null) {
                        startTime = Long.parseLong("" + startObj[TIMESTAMP]);
                    }
                } catch (Exception ex) {
                }
            }

            // Return ms since epoch
            public long getStartTime() {
                // Prefers the Before timestamp; otherwise the start is the end minus the elapsed
                // time, so an end of 5000 ms with a payload of 2000000 ns gives 4998.
                if (startTime > 0) {
                    return startTime;
                }

                return getEndTime() - (getElapsedTime()/1000000);
            }

            // Return ms since epoch
            public long getEndTime() {
                long endTime = 0;
                try {
                    // The timestamp is parsed from its text form, so a null or non-numeric value
                    // gives 0 instead of throwing.
                    endTime = Long.parseLong("" + record[TIMESTAMP]);
                } catch (Exception ex) {
                }
                return endTime;
            }

            public long getElapsedTime()  {
                long elapsedTime = 0;

                try {
                    // The payload is parsed from its text form as well, so any numeric type works
                    // and anything else gives 0.
                    elapsedTime = Long.parseLong("" + record[PAYLOAD]);
                } catch (Exception ex) {
                }

                return elapsedTime;                
            }

            public String toString() {
                return getName();
            }

            public String getCCPTargetDisplayName() {
                String methodname = (String)record[METHODNAME];
                return methodname;
            }

            public Object[] getRecord() {
                return record;
            }

            public String getTooltip() {
                return "<html>" + super.getTooltip() +
                    "<br><b>" + SCOPE_FIELD_LABEL + ":</b> " + record[SCOPE] + 
                    "<br><b>" + MODULE_FIELD_LABEL + ":</b> " + record[MODULE] + "</html>";
            }

            /**
             * Keeps only the text after the last hyphen of the event type as the invocation id, so
             * "TraceElapsedTimeAction-After-17" gives "17". Lines are separated with newlines and
             * labels joined to values with &nbsp;.
             */
            public String getDisplayName() {
                String type = (String) record[TYPE];

                int index = type.lastIndexOf('-');
                if (index > 0) {
                    type = type.substring(index+1);
                }

                return dashFormatter.getMethodInvocationIDText(type) + "\n"  +
                    dashFormatter.getScopeNameColumn()  + ":&nbsp;" + record[SCOPE] + "\n" +
                    dashFormatter.getClassNameColumn()  + ":&nbsp;" + record[CLASSNAME] + "\n" +
                    dashFormatter.getMethodNameColumn() + ":&nbsp;" + record[METHODNAME] + "\n" +
                    dashFormatter.getSigNameColumn()    + ":&nbsp;"+ record[METHODDSC];
            }

            /**
             * Key that groups invocations of the same method in computeStatistics: scope, module,
             * class, method and signature joined by slashes.
             */
            public String getFullyQualifiedMethodName() {
                return record[SCOPE] + "/" + record[MODULE] + "/" + 
                    record[CLASSNAME] + "/" + record[METHODNAME] + "/" + 
                    record[METHODDSC];
            }
        }

        /**
         * One recorded request. Its children are unknown at construction: the first getChildCount
         * call queries this request's trace events and builds the call tree, and the result is
         * cached in childCount.
         */
        class RequestNode extends ElapsedTimeNode {
            private int index;
            private long elapsedTime;    // in nanoseconds
            private long startTime;
            private ArrayList methodStats;
            private RequestInfo info;
            /**
             * -1 means the children have not been loaded yet; after loading it holds the number of
             * root calls.
             */
            private int childCount = -1;
            /**
             * Holds Before records and finished CallInvocations while buildCalltree walks the
             * events.
             */
            private Stack callStack = new Stack();

            /*
             * index -- index into array or requests.
             * reqId -- metadata attribute
             */

            public RequestNode(int index, String reqId, RequestInfo info) {
                // The shown name is the context id's sequence number, the full context id is the
                // node data, and the elapsed time is the request's, in nanoseconds.
                super(getSequenceNumber(reqId), reqId, requestFlavors, info.getElapsedTime());
                this.index = index;
                this.info = info;
                startTime = info.getStartTime();
            
                setAllowsChildren(true);
            }

            /**
             * Reports non-leaf until the children are loaded, so the tree shows an expand handle
             * without running the query; only a loaded request with no calls is a leaf.
             */
            public boolean isLeaf() {
                return childCount == 0;
            }

            public long getStartTime() { return startTime; }

            public int getChildCount() {
                if (childCount < 0) {
                    long startTime = info.getStartTime();

                    long endTime = info.getEndTime() + 1; // end value is exclusive
                    String reqId = info.getContextId();

                    if (reqId != null && reqId.indexOf('\'') >= 0) {
                        // A context id containing the literal delimiter cannot be matched as a single value
                        childCount = 0;
                        return childCount;
                    }

                    // Matches every elapsed-time trace event for this one context id inside the
                    // request's own time span.
                    String query = "TYPE LIKE 'TraceElapsedTimeAction-%' AND CONTEXTID = '" + reqId + "'";
                    try {
                        ArrayList l =  dataPollerService.getEventsData(serverName, startTime, endTime, query);
                        buildCalltree(l);
                    } catch (Exception ex) {
                        // A failed query leaves the request as a leaf, and the cached 0 stops
                        // later calls from querying again.
                        childCount = 0;
                    }
                }

                return childCount;
            }

            /**
             * Shows the 1-based request number, the context id, the start date and the
             * elapsed-time text.
             */
            public String getTooltip() {
                // Format interval
                Date startDate = new Date(startTime);
                String startedOn = startDate.toString();

                return "<html><b>" + index + ":</b><br>" + getData() + "<br>" +
                    "<b>" +  dashFormatter.getStartedOnTipText() + ":</b> " + startedOn +
                    "<br>" + super.getTooltip() + "</html>";
            }

            public String getDisplayName() {
                String id = getData().toString();
                return dashFormatter.getRequestIDText(id);
            }

            public String getCCPTargetDisplayName() {
                String id = getSequenceNumber(info.getContextId());
                return id + " [" + info.getScopeName() + "] ";
            }

            /**
             * Extends the sequence number with scope, class and method, for example "7 [scope]
             * Class method"; toString returns the same text, which the tree displays.
             */
            public String getName()  { 
                String name = super.getName();
                name = name + " [" + info.getScopeName() + "] " +
                    info.getClassName() + " " + info.getMethodName();
            
                return name;
            }
        
            public String toString() {
                return getName();
            }

            /**
             * Builds per-method totals once and caches them; it is synchronized, so concurrent
             * callers share one build. Only CallInvocation subtrees count, and the list order
             * follows the HashMap.
             */
            public synchronized ArrayList getStatistics() {
                if (methodStats == null) {
                    HashMap activeNodes = new HashMap();
                    HashMap methodToStatMap = new HashMap();
                    // getChildCount here may trigger the child query if the request was never
                    // expanded.
                    for (int i = 0; i < getChildCount(); i++) {
                        DefaultMutableTreeNode tn = (DefaultMutableTreeNode)getChildAt(i);                    

                        // Collect statistics for all invocations in this tree
                        computeStatistics(activeNodes, methodToStatMap, tn);
                    }

                    methodStats = new ArrayList();
                    Iterator iter = methodToStatMap.values().iterator();
                    while (iter.hasNext()) {
                        MethodStatistic ms = (MethodStatistic)iter.next();
                        methodStats.add(ms);
                    }
                }

                return methodStats;
            }

            /*
             * Keeps track of unresolved method invocations in activeNodes map
             */
            private void computeStatistics(HashMap activeNodes, HashMap methodToStatMap, DefaultMutableTreeNode tn) {

                // Ignore all gap nodes
                if (tn instanceof GapNode) {
                    return;
                }

                if (!(tn instanceof CallInvocation)) {
                    return;
                }

                CallInvocation ci = (CallInvocation)tn;
                String key = ci.getFullyQualifiedMethodName();

                // Ignore all subtree roots with active parents to avoid double counting recursion
                if (activeNodes.get(key) != null) {
                    // invocation with active parent so ignore but collect statistics for children
                    for (int i = 0; i < ci.getChildCount(); i++) {
                        DefaultMutableTreeNode child = (DefaultMutableTreeNode)ci.getChildAt(i);                    
                        computeStatistics(activeNodes, methodToStatMap, child);
                    }
                    return;
                }

                // There are no active parent nodes so add this to active set while computing statistics on it and its children
                activeNodes.put(key, ci);

                MethodStatistic ms = (MethodStatistic)methodToStatMap.get(key);
                if (ms == null) {
                    ms = new MethodStatistic(ci);
                    methodToStatMap.put(key, ms);
                }
                // Update method statistics
                ms.countInvocation(ci);

                // Children are visited while this key is still active, so nested calls of the same
                // method are not counted twice; removing the key afterwards lets a sibling branch
                // count the method again.
                for (int i = 0; i < ci.getChildCount(); i++) {
                    DefaultMutableTreeNode child = (DefaultMutableTreeNode)ci.getChildAt(i);                    
                    computeStatistics(activeNodes, methodToStatMap, child);
                }

                // Remove node from the active set.
                activeNodes.remove(key);
            }

            /**
             * Walks the events in list order: each Before record is pushed, and endCall turns each
             * After into a CallInvocation that takes the calls finished since its Before as
             * children. Pairing only works when each Before comes before its After in the list.
             * Events of other types are skipped.
             */
            private void buildCalltree(ArrayList l) {

                Iterator iter = l.iterator();
                while (iter.hasNext()) {
                    Object[] obj = (Object[])iter.next();
                
                    String type = (String)obj[TYPE];

                    if (type.startsWith("TraceElapsedTimeAction-Before-")){
                        beginCall(obj);
                    }
                    else if (type.startsWith("TraceElapsedTimeAction-After-") ) {
                        endCall(obj);
                    }
                }

                // Pop off roots
                childCount = 0;
                // Only finished calls become roots; Before records left without an After are
                // dropped. Inserting each one at index 0 undoes the stack's reversal, so roots
                // keep their order, and childCount ends as the root count.
                while (!callStack.empty()) {
                    Object node = callStack.pop();
                    if (node instanceof CallInvocation) {
                        insert((CallInvocation)node, 0);
                        childCount++;
                    }
                }                
            }

            /**
             * Returns the number after the last hyphen of the event type, so
             * "TraceElapsedTimeAction-Before-42" gives 42; a Before and an After with the same
             * number are paired. Gives -1 if the type is missing or DataUtil.toInteger throws.
             */
            private int getInvocationId(Object[] obj) {
                // Pull out the index

                int invocId = -1;
                try {
                    String type = (String)obj[TYPE];
                    int index = type.lastIndexOf('-');
                    String sid = type.substring(index+1);
                    invocId = DataUtil.toInteger(sid);
                } catch (Exception ex) {
                    // Failed to parse around so punt
                }

                return invocId;
            }

            private void beginCall(Object[] obj) {
                callStack.push(obj);
            }

            /**
             * Pops until it finds the Before record with the same invocation id, collecting the
             * finished calls popped on the way as subcalls; other Before records popped are
             * discarded. If none matches, the stack is emptied, the start is derived from end and
             * elapsed, and every popped call becomes a child. After events whose id is not
             * positive are ignored.
             */
            private void endCall(Object[] endObj) {

                // Find start node with matching target
                int invocId = getInvocationId(endObj);
                if (invocId > 0) { 

                    // Build up list of calls that complete during this one
                    ArrayList subcalls = new ArrayList();

                    Object[] startObj = null;
                    while (!callStack.empty()) {
                        Object node = callStack.pop();
                        if (node instanceof CallInvocation) {
                            subcalls.add(node);
                        } else if (node instanceof Object[]) {
                            Object[] startObjCand = (Object[])node;
                            if (getInvocationId(startObjCand) == invocId) {
                                startObj = startObjCand;
                                break;
                            }
                        }
                    }

                    int subcallCount = subcalls.size();
                    Object[] objArray = endObj;
                    CallInvocation ci = new CallInvocation(startObj, objArray);

                    // Subcalls were popped newest first, so the loop below runs backwards to add
                    // them in time order, inserting a gap wherever a subcall starts after the
                    // previous one ended. For a call from 100 to 200 ms with subcalls 120–150 and
                    // 150–180, the children are gap 100–120, both subcalls with no gap between
                    // them, and a trailing gap 180–200.
                    long startTime = ci.getStartTime();
                    long endTime = ci.getEndTime();

                    // Walk subcall list and add as children including gaps
                    for (int i = subcallCount-1; i >= 0; i--) {
                        CallInvocation subCall = (CallInvocation)subcalls.get(i);
                        long subStart = subCall.getStartTime();
                        if (subStart > startTime) {
                            // Insert gap into calltree
                            GapNode gap = new GapNode(startTime, subStart);
                            ci.add(gap);
                        }
                        ci.add(subCall);
                        // The cursor moves to this subcall's end, so a subcall that starts at or
                        // before it gets no gap.
                        startTime = subCall.getEndTime();
                    }

                    // Add terminating gap if there is time remaining before end
                    if (subcallCount > 0 && endTime > startTime) {
                        // Reached only when there were subcalls; a call without any stays a leaf
                        // with no gap child.
                        GapNode gap = new GapNode(startTime, endTime);
                        ci.add(gap);
                    }

                    // Pushing the finished call back lets an enclosing call's endCall collect it
                    // as a subcall, or lets buildCalltree take it as a root.
                    callStack.push(ci);
                }
            }
        }

        /**
         *  Used to collect summary time information by method in response to interest in which
         *  specific methods are slow performing.
         */
        class MethodStatistic {

            private String scope;
            private String module;
            private String className;
            private String methodName;
            private String methodDsc;
            private long totalElapsed;    // in nanoseconds
            private int count;
            /**
             * Cached table row, built on the first getData call and not refreshed afterwards, so
             * it must be read only after all invocations are counted, which getStatistics ensures.
             */
            private Object[] data;

            /**
             * Copies the identifying fields from the first invocation seen; count and total start
             * at zero and grow through countInvocation.
             */
            MethodStatistic(CallInvocation ci) {
                Object[] record = ci.getRecord();
                scope = (String)record[SCOPE];
                module = (String)record[MODULE];
                className = (String)record[CLASSNAME];
                methodName = (String)record[METHODNAME];
                methodDsc = (String)record[METHODDSC];
            }

            String getScope() {
                return scope;
            }
            String getModule() {
                return module;
            }
            String getClassName() {
                return className;
            }
            String getMethodName() {
                return methodName;
            }
            String getMethodDsc() {
                return methodDsc;
            }
            /**
             * Total in milliseconds: 9000000 ns becomes 9.0.
             */
            Double getTotalElapsed() {
                return new Double(((double)totalElapsed) / 1000000.0);
            }
            Integer getCount() {
                return new Integer(count);
            }
            /**
             * Average per call in ms: 3 calls totalling 9000000 ns give 3.0. Each statistic is
             * counted once right after it is created, so count is at least 1 when this runs.
             */
            Double getAverage() {
                // Avg in ms.
                return new Double((((double)totalElapsed)/count)/1000000.0);
            }

            /**
             * Column order matches the request info table: class, method, count, total ms, average
             * ms, scope, module and formatted signature.
             */
            Object[] getData() {
                if(data == null){
                    data = new Object[8];
                    String methodSignature = DataUtil.getFormattedMethodSignature(getMethodName(), getMethodDsc());
                    data[0] = getClassName();
                    data[1] = getMethodName();
                    data[2] = getCount();
                    data[3] = getTotalElapsed();
                    data[4] = getAverage();
                    data[5] = getScope();
                    data[6] = getModule();
                    data[7] = methodSignature;
                }

                return data;
            }

            /**
             * Unlike CallInvocation.getElapsedTime, this casts the payload, so the payload must be
             * a Long.
             */
            void countInvocation(CallInvocation ci) {
                Object[] record = ci.getRecord();
                count++;

                long elapsed = ((Long)record[PAYLOAD]).longValue();
                totalElapsed += elapsed;
            }
        }   
    

        /**
         * Draws each timed node with a bar icon showing its share of its parent's time, or of the
         * longest request for nodes directly under the root.
         */
        class MyRenderer extends DefaultTreeCellRenderer
            {
                private long maxValue;
                private Font boldFont = new Font("SansSerif", Font.BOLD, 12);

                public MyRenderer(long maxValue) {
                    this.maxValue = maxValue;
                    setOpenIcon(ROOT_OPEN_ICON);
                    setClosedIcon(ROOT_CLOSED_ICON);
                }
            
                /**
                 * The percentage uses integer math: a 30 ms child of a 120 ms parent gives 25. A
                 * parent without positive time falls back to maxValue, a divisor that is still
                 * non-positive becomes 1 so the division cannot fail, and results above 100 are
                 * capped. Request nodes get a request bar and other timed nodes a method bar;
                 * untimed nodes such as the root get no tooltip.
                 */
                public java.awt.Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean exp, boolean leaf, int row, boolean hasFocus)
                {
                    // The base call sets the text and the default icons first; for timed nodes the
                    // bar icon then replaces that icon.
                    super.getTreeCellRendererComponent(tree, value, sel, exp, leaf, row, hasFocus);

                    if (value instanceof ElapsedTimeNode) {
                        ElapsedTimeNode node = (ElapsedTimeNode)value;
                        long elapsed = node.getElapsedTime();
                        long val = maxValue;

                        TreeNode parent = node.getParent();
                        if (parent instanceof ElapsedTimeNode) {
                            ElapsedTimeNode eParent = (ElapsedTimeNode)parent;
                            val = eParent.getElapsedTime();

                            // Hack in case the time is in error. Otherwise all child nodes would be assigned 100% & no variability results
                            if(val <= 0) {
                                val = maxValue;
                            }
                        }

                        if (val <= 0) {
                            val = 1;
                        }

                        int progress = (int)((100*elapsed)/val);
                        if (progress > 100) {
                            progress = 100;
                        }

                        BarIcon icon = new MethodBarIcon(progress);
                        if (value instanceof RequestNode) {
                            icon = new RequestBarIcon(progress);
                        }

                        setIcon(icon);
                        this.setToolTipText(node.getTooltip());
                    } else {
                        this.setToolTipText(null);
                    }

                    return this;
                }

            }

        /**
         * Title for the tree: the base label, plus the selected node's display name when a node is
         * selected.
         */
        public String getDisplayName() {
            String id = TextUtil.getDashboardTextFormatter().getEventsBrowserTreeIDText();

            BrowserTreeNode currNode = (BrowserTreeNode)(getLastSelectedPathComponent());
            if (currNode != null) {
                id = id + " " +  TextUtil.getDashboardTextFormatter().getBrowserIDSubText(currNode.getDisplayName() + "");
            }

            return id;
        }

        /**
         * Returns a WLDFToolTip bound to this tree in place of the default Swing tooltip.
         */
        public JToolTip createToolTip() {
            WLDFToolTip tip = new WLDFToolTip();
            tip.setComponent(this);
            return tip;
        }

    }
}
