/*
 * Shows one or more diagnostic data series as a scrollable, zoomable time-series chart in Swing,
 * switching between a live "current" mode and a historical mode that shows a past time window. Two
 * ChartViewportProperties objects hold the state: currentViewProperties is the window being drawn,
 * and defaultViewProperties is the baseline that zoom reset returns to and that preferences save.
 * In current mode, the poller-driven updateChart re-anchors the window at the present time through
 * setCurrentMode. Scrolling, zooming and the keyboard actions all go through scrollToInterval,
 * which turns on historical mode and so suspends polling until resetToCurrentMode clears it. The
 * horizontal scroll bar works in whole seconds, while the view properties work in milliseconds.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.chart.DefaultPointLabelFormatter;
import com.bea.diagnostics.chart.DiagnosticChartComponent;
import com.bea.diagnostics.chart.TimeSeriesComponent;
import com.bea.diagnostics.dashboard.chart.MetricGraph;
import com.bea.diagnostics.dashboard.model.WLDFChartDataSet;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeriesFactory;
import com.bea.diagnostics.dashboard.preference.ChartPrefBean;
import com.bea.diagnostics.dashboard.preference.GraphPrefBean;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BoundedRangeModel;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.ToolTipManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * The Time Series Chart for displaying data on a Cartesian plane.
 * 
 */

public class WLSTimeSeriesChart extends WLDFChart implements java.awt.event.AdjustmentListener
{
	////////////////////////////////////////////////////////////////////////////
	// Public Constants
	////////////////////////////////////////////////////////////////////////////
	public static final int JMX_TIME_SERIES = 1;
    /**
     * Chart type value 2, next to JMX_TIME_SERIES (1); the first data source added picks between
     * them, and validateDataSource then refuses series of the other kind.
     */
    public static final int EVENT_METHOD_ELAPSEDTIME_TIME_SERIES = JMX_TIME_SERIES + 1;

	// Preference constructor
    public WLSTimeSeriesChart(ChartPanel owner, View view, ChartPrefBean prefBean)
		throws Exception
	{
        super(owner, view, prefBean.getId(), prefBean.getChartStyle(), prefBean.getName(), prefBean.isLegendVisible());

        loadPreference(prefBean);

		int viewportSize = prefBean.getViewportSize();

		// A stored size of zero or less means no preference was saved; for example, a panel
		// default of 5 minutes gives 5 * 60000 = 300000 ms.
		if (viewportSize <= 0)
		{
			// If there isn't a pref for viewport size, assume it's default
            viewportSize = (int)(owner.getDefaultViewportSizeMinutes() * MILLIS_PER_MINUTE);
		}

		initChart(isScrollbarVisible());
		
        setScrollbarVisible(prefBean.isScrollbarVisible());
        
        // The size goes into both property sets so that a later zoom reset comes back to the saved
        // width and not to the panel default.
        setViewportSize(viewportSize);
        defaultViewProperties.setViewPortSize(viewportSize);

		getChartComponent().getComponent().setBackground(prefBean.getBackgroundColor());
	}

    /**
     * Empty chart with a named style, legend shown and scrollbar hidden; it gets no data source
     * and no default name.
     */
    public WLSTimeSeriesChart(ChartPanel owner, String strStyleName, View view, String title) {
		this(owner, view, 0L,
             strStyleName, title, true, false);
	}

    /**
     * Empty chart in the owner's default style whose type is fixed by the caller instead of by a
     * first data source.
     */
    public WLSTimeSeriesChart(ChartPanel owner, View view, int chartType) {
		this(owner, view, 0L, "", true, false);
		super.setChartType(chartType);
		this.setName(getDefaultChartName());
	}

    /**
     * Chart seeded with one series; a null series leaves it empty, and the name is derived only
     * after the series is added.
     */
    public WLSTimeSeriesChart(ChartPanel parent, View view,
                              WLSDiagnosticDataSeries diagnosticDataSeries) {
        this(parent, view, 0L, "", true, false);

        if (diagnosticDataSeries!=null) {
            addDataSource(diagnosticDataSeries);
        }

        this.setName(getDefaultChartName());
    }


    /**
     * Builds the series from the metric descriptor through the factory; if the factory returns
     * null, the chart stays empty but still gets a default name and gauge auto scaling.
     */
    public WLSTimeSeriesChart(ChartPanel owner, View view,
                              MetricInstanceDescriptor mi)
        throws Exception
    {
        this(owner, view, 0L, "", true, false);

        WLSDiagnosticDataSeries ds = WLSDiagnosticDataSeriesFactory.createSeries(mi);

        if (ds!=null) {
            addDataSource(ds);
        }

        this.setName(getDefaultChartName());

        enableGaugeAutoScale();
    }

    /**
     * General constructor for chart, using the owner's default chart style.
     *
     * @param owner parent for which this chart will belong to.
     * @param bScrollbarVisible initial visibility of the scrollbar.
     */

    public WLSTimeSeriesChart(ChartPanel owner, View view, long id,
							  String chartTitle, boolean bLegendVisible,
							  boolean bScrollbarVisible)
    {
		// Only the style name is taken from the owner's default chart style; the id, title and
		// legend flag are passed through unchanged.
		super(owner, view, id, owner.getDefaultChartStyle().getStyleName(), chartTitle, bLegendVisible);
		initChart(bScrollbarVisible);
	}

    public WLSTimeSeriesChart(ChartPanel owner, View view, long chartId,
								String strStyleName, String chartTitle,
								boolean bLegendVisible, boolean bScrollbarVisible)
	{
        super(owner, view, chartId, strStyleName, chartTitle, bLegendVisible);
        initChart(bScrollbarVisible);
	}

	/**
	 * Swing calls this whenever it shows this chart's tool tip, so every tip uses the dashboard's
	 * WLDFToolTip bound to this chart.
	 */
	public JToolTip createToolTip()
	{
		WLDFToolTip tip = new WLDFToolTip();
		tip.setComponent(this);
		return tip;
	}

	////////////////////////////////////////////////////////////////////////////
	// Control Panel Support (Scrollbar)
	////////////////////////////////////////////////////////////////////////////
    private boolean isScrollBarEnabled()
    {
		// Gauge components have no time axis, so no scroll bar is offered for them.
		if (getChartComponent().isGaugeComponent())
		{
			return false;
		}

		return true;
    }
    
	/**
	 * Adding or removing the control panel changes the Swing child list; the lock on this chart
	 * keeps it from running alongside the synchronized zoom and update code.
	 */
	private synchronized void enableScrollbar(boolean bEnable)
	{
		if (! bEnable)
			removeControlPanel();
		else
			addControlPanel();
	}
	
	public boolean isScrollbarVisible()
	{
		return this.scrollbarVisible;
	}

	/**
	 * Same value as isScrollbarVisible in get-prefixed form; createControlPanel binds its check
	 * box to the property name "ScrollbarVisible".
	 */
	public boolean getScrollbarVisible()
	{
		return this.isScrollbarVisible();
	}

	/**
	 * The single menu item flips between "hide" and "show" wording and tool tip, depending on the
	 * state it would change away from. Does nothing before the item exists.
	 */
	private void updateControlPanelMI(boolean bShow)
	{
		if (controlPanelMI != null)
		{
			controlPanelMI.setText(bShow ? HIDE_SCROLLBAR_TEXT : SHOW_SCROLLBAR_TEXT);
			controlPanelMI.setBaseToolTip(bShow ? HIDE_SCROLLBAR_TT : SHOW_SCROLLBAR_TT);
		}
	}
	
	/**
	 * The flag is always stored, but the panel itself only changes for non-gauge charts that
	 * already have a control panel.
	 */
	public void setScrollbarVisible(boolean show)
	{
		this.scrollbarVisible = show;
		
		if (controlPanel != null)
		{
			if (isScrollBarEnabled())
			{
				controlPanel.setVisible(show);
			}
		}
		
		updateControlPanelMI(show);

		// Hiding the scroll bar moves focus back to the chart component, so the Alt key bindings
		// registered for a focused descendant keep working.
		if (! show)
			getChartComponent().getComponent().requestFocusInWindow();
	}
	
	private void toggleControlPanelVisible()
	{
		// Toggles to the opposite of the panel's current visibility; a gauge chart ignores the
		// request.
		if (isScrollBarEnabled())
			toggleControlPanelVisible(!controlPanel.isVisible());
	}

	private void toggleControlPanelVisible(boolean show)
	{
		// Routes the change through the bound check box instead of setting the panel directly, and
		// then relabels the menu item to match.
		setBoundCheckBox(this.scrollbarVisibleControl, show);
		updateControlPanelMI(show);
	}

	public int getViewportSize()
	{
		// The view properties hold a long millisecond count; the cast truncates anything above
		// Integer.MAX_VALUE, about 24.8 days.
		return ((int)currentViewProperties.getViewPortSize());
	}
		
	public void setViewportSize(int size)
	{
		currentViewProperties.setViewPortSize(size);
	}

	////////////////////////////////////////////////////////////////////////////
	// Initialization
	////////////////////////////////////////////////////////////////////////////
	protected void initializeChart()
	{
		// Runs the superclass setup first, so the chart and legend components exist before they
		// are read here.
		super.initializeChart();

		DiagnosticChartComponent diagnosticChartComponent = getChartComponent();
		JComponent jChartComponent = diagnosticChartComponent.getComponent();
		
		if (defaultViewProperties == null)
		{
            // Default viewport in milliseconds; for example, 10 minutes gives 10 * 60000 = 600000.
            long lViewportMillis = getChartPanel().getDefaultViewportSizeMinutes() * (int)MILLIS_PER_MINUTE;
			defaultViewProperties =
				new ChartViewportProperties(lViewportMillis);
		}

		if (currentViewProperties == null)
		{
			// The current view starts as a copy, so zooming and scrolling never change the
			// defaults through a shared object.
			currentViewProperties = defaultViewProperties.cloneProperties();
		}

		// Legend must get right click against chart or it won't work.
		JComponent jLegend = diagnosticChartComponent.getLegendComponent();
		jLegend.addMouseListener(subComponentClickListener);
		jLegend.setVisible(true);
		jLegend.setInheritsPopupMenu(true);

		// Labels the scrollbar menu item for the present flag before the items are enabled or
		// disabled below.
		updateControlPanelMI(isScrollbarVisible());

		setXMinMax();

		jChartComponent.setInheritsPopupMenu(true);
		jChartComponent.setVisible(true);
		
		this.initializeChartContextMenuItems();

		// Gauges cannot scroll or zoom, so their scrollbar is removed and each related menu item
		// is disabled with a tool tip that explains why.
		if (diagnosticChartComponent.isGaugeComponent())
		{
			enableScrollbar(false);
			controlPanelMI.setEnabled(false, SCROLLING_DISABLED_GAUGE_TT);
			zoomInMI.setEnabled(false, ZOOMING_DISABLED_GAUGE_TT);
			zoomOutMI.setEnabled(false, ZOOMING_DISABLED_GAUGE_TT);
			zoomResetMI.setEnabled(false, ZOOMING_DISABLED_GAUGE_TT);
		}
		else
		{
			enableScrollbar(isScrollBarEnabled());
			controlPanelMI.setEnabled(true);
			zoomInMI.setEnabled(true);
			zoomOutMI.setEnabled(true);
			zoomResetMI.setEnabled(true);
		}
		
		// Re-applies the stored flag now that the control panel may exist, which syncs the panel,
		// menu text and focus.
		setScrollbarVisible(isScrollbarVisible());
	}

    /**
     * Initializes the chart with the scrollbar hidden.
     */
    protected void initChart()
    {
		initChart(false);
	}

    /**
     * Builds the context menu and key bindings; the flag is set first so that menu labels and
     * panel visibility read the intended value.
     */
    protected void initChart(boolean bVisible)
    {
		this.scrollbarVisible = bVisible;

		// The popup menu is created only once and kept if it already exists.
		if (getChartPopupMenu() == null)
		{
			setChartPopupMenu(new WLDFPopupMenu(chartPanel));
		}

		this.initializeChartContextMenuItems();
		getChartPopupMenu().addSeparator();
		getChartPopupMenu().add(zoomInMI);
		getChartPopupMenu().add(zoomOutMI);
        getChartPopupMenu().add(zoomResetMI);
		getChartPopupMenu().addSeparator();
		getChartPopupMenu().add(controlPanelMI);
		getChartPopupMenu().add(currentModeMI);

        getChartPopupMenu().addPopupMenuListener(
            new PopupMenuListener()
            {
                public void popupMenuCanceled(PopupMenuEvent popupMenuEvent)
                {
                }

                public void popupMenuWillBecomeInvisible(PopupMenuEvent popupMenuEvent)
                {
                }

                public void popupMenuWillBecomeVisible(PopupMenuEvent popupMenuEvent)
                {
                    // The "view current data" item is only useful while showing a past window, so
                    // it is re-enabled or disabled each time the menu opens.
                    if (isHistoricalMode())
                    {
                        currentModeMI.setEnabled(true, VIEW_CURRENT_DATA_TT);
                    }
                    else
                    {
                        currentModeMI.setEnabled(false, VIEW_CURRENT_MENU_DISABLED_TT);
                    }
                }
            }
        );
        
		setupKeyMappings();
		setVisible(true);
	}
	
	/**
	 * Creates only the items that are still null, so calling this from both initChart and
	 * initializeChart never stacks a second listener on an item.
	 */
	private void initializeChartContextMenuItems()
	{
		if (controlPanelMI == null)
		{
			// Created without text; updateControlPanelMI fills in the show or hide wording later.
			controlPanelMI = new WLDFMenuItem(chartPanel, null, null);
			controlPanelMI.addActionListener(new ActionListener()
											 {
												 public void actionPerformed(ActionEvent event)
												 {
													 toggleControlPanelVisible();
												 }
											 });
		}

		if (zoomInMI == null)
		{
			zoomInMI = new WLDFMenuItem(chartPanel, ZOOM_IN_TEXT, ZOOM_IN_TT);
			zoomInMI.addActionListener(new ZoomInAction());
		}
		
		if (zoomOutMI == null)
		{
			zoomOutMI = new WLDFMenuItem(chartPanel, ZOOM_OUT_TEXT, ZOOM_OUT_TT, null);
			zoomOutMI.addActionListener(new ZoomOutAction());
		}
		
        if (zoomResetMI == null)
        {
			zoomResetMI = new WLDFMenuItem(chartPanel, ZOOM_RESET_TEXT, ZOOM_RESET_TT, null);
			zoomResetMI.addActionListener(new ZoomResetAction());
		}

        if(currentModeMI == null)
        {
            currentModeMI = new WLDFMenuItem(chartPanel, VIEW_CURRENT_DATA_TEXT, VIEW_CURRENT_DATA_TT);
            currentModeMI.addActionListener(new CurrentModeAction());
		}   
	}
	
	/**
	 * Binds Alt+Z, O and R to zoom in, out and reset; Alt+Left/Right to a unit scroll;
	 * Alt+PageUp/PageDown to a page; Alt+Home/End to the oldest data and to current data; Alt+V to
	 * current mode; Alt+S to the scroll panel; Alt+L to the legend.
	 * WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes these fire while any child of the chart has focus.
	 */
	private void setupKeyMappings()
	{
		InputMap imap = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		ActionMap amap = getActionMap();

		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.ALT_DOWN_MASK), zoomInKey);
		amap.put(zoomInKey, new ZoomInAction());

		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.ALT_DOWN_MASK), zoomOutKey);
		amap.put(zoomOutKey, new ZoomOutAction());

		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.ALT_DOWN_MASK), zoomResetKey);
		amap.put(zoomResetKey, new ZoomResetAction());

		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.ALT_DOWN_MASK), autoScaleKey);
		amap.put(autoScaleKey, new AutoScaleAction());

		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.ALT_DOWN_MASK), scrollLeftKey);
		amap.put(scrollLeftKey, new ScrollLeftAction());
		
		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, InputEvent.ALT_DOWN_MASK), pageLeftKey);
		amap.put(pageLeftKey, new PageLeftAction());
		
		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, InputEvent.ALT_DOWN_MASK), scrollHomeKey);
		amap.put(scrollHomeKey, new ScrollHomeAction());

		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.ALT_DOWN_MASK), scrollRightKey);
		amap.put(scrollRightKey, new ScrollRightAction());

		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, InputEvent.ALT_DOWN_MASK), pageRightKey);
		amap.put(pageRightKey, new PageRightAction());

		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_END, InputEvent.ALT_DOWN_MASK), scrollEndKey);
		amap.put(scrollEndKey, new ScrollEndAction());
		
		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.ALT_DOWN_MASK), currentModeKey);
		amap.put(currentModeKey, new CurrentModeAction());

		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.ALT_DOWN_MASK), toggleScrollPanelKey);
		amap.put(toggleScrollPanelKey, new ToggleScrollPanelAction());
		
		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.ALT_DOWN_MASK), toggleLegendKey);
		amap.put(toggleLegendKey, new ToggleLegendAction());
	}
	
	/**
	 * Creates the panel lazily and adds it to the south edge only if it is not already a child, so
	 * repeated calls never add it twice.
	 */
	protected JPanel addControlPanel()
	{
		if (controlPanel == null)
			createControlPanel();
		
		if (! isAncestorOf(controlPanel))
			add(controlPanel, BorderLayout.SOUTH);
		
		return (controlPanel);
	}
	
	protected void removeControlPanel()
	{
		if (controlPanel != null)
		{
			// Hides the panel before detaching it; a panel that was never added is left alone.
			if (isAncestorOf(controlPanel))
			{
				controlPanel.setVisible(false);
				remove(controlPanel);
			}
		}
	}
    
	/**
	 * The scroll bar lives in a panel 15 pixels high, and its range is set from the current
	 * viewport right away. It is not focusable, so keyboard focus, and with it the Alt bindings,
	 * stays with the chart.
	 */
	private void createControlPanel()
	{
		controlPanel = new JPanel();
		controlPanel.setOpaque(true);
		controlPanel.setLayout(new BorderLayout());
		
		scrollBar = new WLDFScrollBar(chartPanel, WLDFScrollBar.HORIZONTAL);
		scrollBar.setVisible(true);
		updateScrollBarState();
		scrollBar.setEnabled(true, VIEW_CURRENT_DATA_TT);
		scrollBar.setToolTipText(VIEW_CURRENT_DATA_TT);
		scrollBar.setFocusable(false);
		
		controlPanel.add(scrollBar, BorderLayout.CENTER);
		
		controlPanel.setPreferredSize(new Dimension(getWidth(), 15));
		controlPanel.setInheritsPopupMenu(true);
		
		scrollBar.setInheritsPopupMenu(true);

		scrollbarVisibleControl = new WLDFBoundCheckBox("", scrollbarVisible, chartPanel);
		// A failed binding is only printed, so the panel is still built without a working check
		// box link.
		try
		{
			scrollbarVisibleControl.bindControl(new BoundControl.SourceImpl(this, "ScrollbarVisible"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// One listener serves the scroll bar and the chart component: it hides the floating range
		// tip on mouse moves, exits, presses and focus loss.
		ScrollTipListener scrollTipListener = new ScrollTipListener();
		
		scrollBar.addMouseListener(scrollTipListener);
		scrollBar.addMouseMotionListener(scrollTipListener);
		getChartComponent().getComponent().addMouseMotionListener(scrollTipListener);
		getChartComponent().getComponent().addFocusListener(scrollTipListener);
		scrollBar.addFocusListener(scrollTipListener);

		controlPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 12));
		controlPanel.setMinimumSize(new Dimension(100, 12));
	}
	
	/**
	 * Maps the time window onto the scroll bar in whole seconds. The maximum is now, and the
	 * minimum is the oldest time the server-side data set can cover. The thumb width is the
	 * viewport. The value is the right end (now minus viewport) in current mode, or the window
	 * start in historical mode.
	 */
	private void updateScrollBarState()
	{
		if (scrollBar == null)
			return;
		
        int ssi = getSampleInterval();

        if (ssi <= 0)
        {
            ssi = 1;
        }

		// For example, a 300000 ms viewport gives a thumb 300 seconds wide.
		int vs = (int)
				(currentViewProperties.getViewPortSize() / MILLIS_PER_SECOND);
		
		int ct = (int)(System.currentTimeMillis() / MILLIS_PER_SECOND);
		int et = (int)(getWLDFChartModel().getEarliestAvailableTimestamp() / MILLIS_PER_SECOND);
		// Server-side window: for example, 100 samples at a 5-second interval puts the minimum 500
		// seconds before now.
		int nt = ct - (getChartPanel().getDiagnosticDataPoller().getServerSideDataSetSizeIntVal() * getSampleInterval());

		// An earliest timestamp older than that window widens the range so that the oldest stored
		// data can be reached.
		if (et > 0  &&  et < nt)
		{
            nt = et;
		}
		
        // The listener is removed while the values are set, so this programmatic change is not
        // taken as a user scroll that would pull the chart into historical mode.
        scrollBar.removeAdjustmentListener(this);
        int minTime = (ct - vs);

		if (isHistoricalMode())
		{
			minTime = (int)
				(currentViewProperties.getWindowStartTime() / MILLIS_PER_SECOND);
		}

        scrollBar.setValues(minTime, vs, nt, ct);
		
		// A unit step of one twentieth of the viewport (600 s gives 30 s) and a block step of half
		// of it (300 s), with at least 1 second per unit step.
		if (vs > 20)
			scrollBar.setUnitIncrement(vs / 20);
		else
			scrollBar.setUnitIncrement(1);

		scrollBar.setBlockIncrement(vs / 2);
				
		scrollBar.addAdjustmentListener(this);
	}

	////////////////////////////////////////////////////////////////////////////
	// Zooming
	////////////////////////////////////////////////////////////////////////////
	private double getZoomAmount(double dTimeRange)
	{
		return (dTimeRange * .01 * chartPanel.getZoomPercentage() / 2);
	}
	
	/**
	 * Widens both ends by the zoom amount, so a 600000 ms range at 20% becomes 720000 ms.
	 * Non-time-series components are ignored.
	 */
	private void zoomOut()
	{
		if (! (getChartComponent() instanceof TimeSeriesComponent))
            return;
            
		TimeSeriesComponent tsc = (TimeSeriesComponent)getChartComponent();
		
		double dTimeRange = tsc.getXMax() - tsc.getXMin();
		double dZoomAmount = getZoomAmount(dTimeRange);
		zoomEvent(tsc.getXMin() - dZoomAmount, tsc.getXMax() + dZoomAmount);
	}

	/**
	 * Narrows both ends by the zoom amount, so a 600000 ms range at 20% becomes 480000 ms.
	 */
	private void zoomIn()
	{
		if (! (getChartComponent() instanceof TimeSeriesComponent))
            return;
            
		TimeSeriesComponent tsc = (TimeSeriesComponent)getChartComponent();
		
		double dTimeRange = tsc.getXMax() - tsc.getXMin();
		double dZoomAmount = getZoomAmount(dTimeRange);
		zoomIn(tsc.getXMin() + dZoomAmount, tsc.getXMax() - dZoomAmount);
	}
	
	private void zoomIn(double minTime, double maxTime)
	{
		zoomEvent(minTime, maxTime);
	}
				   
	public void zoomEvent(double xMin, double xMax)
	{
		zoomEvent(getChartComponent().getComponent(), xMin, xMax);
	}
	
	/**
	 * Applies a zoom to an absolute range in milliseconds. Ranges outside the allowed limits only
	 * post a status message; the view is not changed.
	 */
	public void zoomEvent(JComponent refComponent, double xMin, double xMax)
	{
		synchronized (this)
		{
			double dTimeRange = xMax - xMin;

			// Allowed range: more than one sample interval, at most three hours
			if (dTimeRange <= (getSampleInterval() * MILLIS_PER_SECOND) || dTimeRange > 1.08E07)
			{
				String message = TextUtil.getDashboardTextFormatter().getZoomLimitReachedText();
				getChartPanel().setStatus(message);
			}
			else
			{
				Log.debug("Zoom event, pausing polling activity");
				
				String message = TextUtil.getDashboardTextFormatter().getZoomActionText(getDisplayName());
				getChartPanel().setStatus(message);
				
				// Zooming always enters historical mode, which suspends live polling until the
				// chart is reset to current mode.
				setZoomMode(true);
				setHistoricalMode(true);
				
				long lViewportSize = (long)xMax - (long)xMin;
				long lStartTime = (long)xMin;
				long lEndTime = (long)xMax;
				long lCurrentTime = System.currentTimeMillis();
				
				// Keeps the requested width while shifting the window so it ends at now: a range
				// of now-60 s to now+60 s becomes now-120 s to now.
				if (lEndTime > lCurrentTime)
				{
					// Cap the end time at the current time
					lEndTime = lCurrentTime;
					lStartTime = lEndTime - lViewportSize;
				}
				
				currentViewProperties.setViewPortSize(lViewportSize);
				currentViewProperties.setWindowTimes(lStartTime);
				scrollToInterval(lStartTime, lEndTime);

				if (! controlPanel.isVisible())
				{
					toggleControlPanelVisible(true);
				}

				// The range tip appears next to whatever component started the zoom.
				updateScrollTip(refComponent, lStartTime, lEndTime);
				
				markViewDirty();
			}
			
			// Runs in both branches, so the scroll bar also matches a refused zoom.
			updateScrollBarState();
		}
	}

	/**
	 * Does nothing unless a zoom is active.
	 */
	public void zoomReset()
	{
		if (isZoomMode())
		{
			synchronized (this)
			{
				Log.debug("Zoom reset");
				setZoomMode(false);
				currentViewProperties.copyFrom(defaultViewProperties.cloneProperties());
				currentViewProperties.setViewPortSize(defaultViewProperties.getViewPortSize());

				// Centres the default viewport on the midpoint of the default window; for a
				// default window of 10:00 to 10:10 and a 10-minute viewport, the start is 10:05 -
				// 5 min = 10:00.
				long lStartTime = defaultViewProperties.getWindowStartTime() +
				                  ((defaultViewProperties.getWindowEndTime() -
				                    defaultViewProperties.getWindowStartTime()) / 2) -
				                  (currentViewProperties.getViewPortSize() / 2);

				currentViewProperties.setWindowTimes(lStartTime);
				
				// In current mode, the window is rebuilt from now; in historical mode, the
				// recentred past window is redrawn instead.
				if (! isHistoricalMode())
				{
					try
					{
						setCurrentMode();
					}
					catch (Exception e)
					{
						Log.error(e.getMessage(), e);
					}
				}
				else
				{
					scrollToInterval(currentViewProperties.getWindowStartTime(),
									 currentViewProperties.getWindowEndTime());
				}
			}

			// Scroll bar and tip are refreshed outside the lock, once the new window is in place.
			updateScrollBarState();
			updateScrollTip();
		}
	}

	private void setXMinMax()
	{
		setXMinMax(currentViewProperties.getWindowStartTime(), currentViewProperties.getWindowEndTime());
	}

	/**
	 * Only time-series components have an x axis to set; other components keep their own range.
	 */
	private void setXMinMax(long windowStartTime, long windowEndTime)
	{
		if (getChartComponent() instanceof TimeSeriesComponent)
		{
			((TimeSeriesComponent)getChartComponent()).setXMinMax(windowStartTime, windowEndTime);
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// AdjustmentListener Implementation
	////////////////////////////////////////////////////////////////////////////
	public void adjustmentValueChanged(AdjustmentEvent event)
	{
		// Scroll events can come in before the chart has focus; unless the scroll bar itself holds
		// it, focus is pulled to the chart so the key bindings stay live.
		if (! hasFocus())
		{
			if (! scrollBar.hasFocus())
			{
				// This helps trap the focus when grabbing the scrollbar
				giveChartFocus();
			}
		}
		
		if (event.getSource() != this.scrollBar)
		{
			return;
		}
		
		switch (event.getID())
		{
			case AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED:
				
				// Scroll bar values are seconds; for example, a value of 1700000000 becomes a
				// start of 1700000000000 ms, and the thumb width sets the end.
				long lStartTime = event.getValue() * MILLIS_PER_SECOND;
				long lEndTime = (lStartTime +
								 (scrollBar.getVisibleAmount() * MILLIS_PER_SECOND));

				// A thumb short of the right end shows that past interval and saves it as the
				// default window; a thumb at the right end, where value equals maximum minus
				// extent, returns to live data.
				if (event.getValue() < scrollBar.getMaximum() - scrollBar.getVisibleAmount())
				{
					scrollToInterval(lStartTime, lEndTime);
					defaultViewProperties.setWindowTimes(currentViewProperties.getWindowStartTime(),
													 currentViewProperties.getWindowEndTime());
				}
				else
				{
					if (isHistoricalMode())
					{
						resetToCurrentMode();
					}
				}
	
				// create a scrollTip right now, using the simulated start and end times
				updateScrollTip(lStartTime, lEndTime);

				// Once the drag ends, any pending hide task is cancelled and a new one is
				// scheduled, so the tip stays up for the standard tool tip dismiss delay after the
				// last scroll.
				if (! event.getValueIsAdjusting())
				{
					if (scrollTipTimer != null)
					{
						scrollTipTimer.cancel();
					}
					
					scrollTipTimer = new TimerTask()
					{
						public void run()
						{
							hideScrollTip();
						}
					};
					
					getChartPanel().getDashboardTimer().schedule
						(scrollTipTimer, ToolTipManager.sharedInstance().getDismissDelay());
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Leaves historical mode, redraws from the present and realigns the scroll bar; an error in
	 * the redraw is only printed.
	 */
	protected void resetToCurrentMode()
	{
		Log.debug("scrolling to current view");

		synchronized (this)
		{
			hideScrollTip();
			
			if (isHistoricalMode())
			{
				scrollBar.setToolTipText(VIEW_CURRENT_DATA_TT);
	
				// Must come before setCurrentMode: while historicalMode is true, setSuspended
				// ignores requests to resume polling.
				setHistoricalMode(false);
				try
				{
					setCurrentMode();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			
			updateScrollBarState();
		}
	}

	private void updateScrollTip()
	{
		updateScrollTip(currentViewProperties.getWindowStartTime(),
						currentViewProperties.getWindowEndTime());
	}
	
	private void updateScrollTip(long windowStartTime, long windowEndTime)
	{
		updateScrollTip(scrollBar, windowStartTime, windowEndTime);
	}
	
	/**
	 * Replaces any shown range tip with a new popup near the mouse over refComponent; the same
	 * text also becomes the scroll bar's ordinary tool tip.
	 */
	private void updateScrollTip(JComponent refComponent, long windowStartTime, long windowEndTime)
	{
		if (popupFactory == null)
		{
			popupFactory = PopupFactory.getSharedInstance();
		}

		if (popup != null)
		{
			popup.hide();
		}

		String tipText = buildViewportRangeTipText(windowStartTime, windowEndTime);
		Log.debug("scroll tip text: " + tipText);

		if (scrollTip == null)
		{
			scrollTip = new WLDFToolTip();
		}

		scrollTip.setTipText(WLDFToolTip.prepare(tipText, scrollBar));
		scrollBar.setToolTipText(tipText);

		try
		{
            Point mp = refComponent.getMousePosition();

			// Without a mouse over the component, the last tip position is reused, or a point a
			// quarter across and half down this chart is made up.
			if (mp == null)
			{
				if (lastScrollTipPoint == null)
				{
					// simulate a mouse position by moving roughly into the second quadrant
					// of the chart panel
                    lastScrollTipPoint = getLocationOnScreen();
					Dimension d = getSize();
					lastScrollTipPoint.translate(d.width / 4, d.height / 2);
				}

				tipPoint = lastScrollTipPoint;
			}
			else
			{
                tipPoint = refComponent.getLocationOnScreen();
                tipPoint.translate(mp.x, mp.y);

                // Scoot slightly in screen coordinates
                tipPoint.translate(-100, -100);
                lastScrollTipPoint = tipPoint;
			}
		}
		catch (IllegalComponentStateException e)
		{
			// ignore
		}
        catch (HeadlessException e)
        {
        }

		popup = popupFactory.getPopup(refComponent, scrollTip, tipPoint.x, tipPoint.y);
		popup.show();
	}
	
	/**
	 * Clearing the saved point and the tip object makes the next tip start fresh; calling this
	 * with no popup shown does nothing.
	 */
	private void hideScrollTip()
	{
		if (popup != null)
		{
			Log.debug("Hiding popup");
				
			popup.hide();
			lastScrollTipPoint = null;
			scrollTip = null;
			popup = null;
		}
	}
	///////////////////////////////////////////////////////////////////////////
	// Chart Update
	////////////////////////////////////////////////////////////////////////////
        /**
         * Shows the data between the given times and switches to historical mode.
         */
	protected void scrollToInterval(long minTime, long maxTime)
	{
		// Entering historical mode first stops the poller from redrawing current data over the
		// interval being loaded.
		synchronized (this)
		{
			try
			{
				setHistoricalMode(true);
                WLDFChartDataSet data = getWLDFChartModel().getData(minTime, maxTime);
                updateChartValues(data.getXValues(), data.getYValues());

				// A zero-width request keeps the previous viewport size and only moves the window
				// start.
				if (maxTime != minTime)
				{
					currentViewProperties.setViewPortSize(maxTime - minTime);
				}
				
				currentViewProperties.setWindowTimes(minTime);
				setXMinMax(currentViewProperties.getWindowStartTime(),
						   currentViewProperties.getWindowEndTime());
			}
			catch (Throwable t)
			{
				getChartPanel().setErrorStatus(TextUtil.getDashboardTextFormatter().getScrollToIntervalErrorText(t));
        	}
		}
    }
	
	protected String buildViewportRangeTipText(long windowStartTime, long windowEndTime)
	{
		// Times are shown with Date.toString, so they use the JVM default time zone.
		String startTime = new Date(windowStartTime).toString();
		String endTime = new Date(windowEndTime).toString();
		return TextUtil.getDashboardTextFormatter().getViewportRangeTipText(startTime, endTime);
	}

	////////////////////////////////////////////////////////////////////////////
	// Implemented from WLDFChart
	////////////////////////////////////////////////////////////////////////////

	protected boolean isZoomMode()
	{
		return (this.zoomMode);
	}

	protected void setZoomMode(boolean bZoomMode)
	{
		this.zoomMode = bZoomMode;
	}
	
	public boolean isHistoricalMode()
	{
		return historicalMode;
	}

	/**
	 * Historical mode and polling suspension move together: on means suspended, off means resumed.
	 */
	protected void setHistoricalMode(boolean bHistoricalMode)
	{
		historicalMode = bHistoricalMode;

		if (historicalMode)
		{
			// In Historical Mode, the poller should skip trying to sync the chart.
			setSuspended(true);
		}
		else
		{
			setSuspended(false);
		}
	}

	/**
	 * A resume request is ignored while historical mode is on, so nothing can restart polling on a
	 * chart showing the past until setHistoricalMode(false) runs.
	 */
	public void setSuspended(boolean bSuspend)
	{
		if (!bSuspend)
		{
			if (this.historicalMode)
			{
				return;
			}
		}
		
		super.setSuspended(bSuspend);
	}
	
    /**
     * Add a data source to the chart.
     *
     * @param wldfDS A valid WLSDiagnosticDataSeries
     * @param bCreateGraph A boolean flag indicating if a graph should be created automatically.
     * @return Integer indicating the index of the new datasource in the chart.
     */
    protected int addDataSource(WLSDiagnosticDataSeries wldfDS, boolean bCreateGraph)
    {
		// Validation runs first, so a null or mismatched series throws before the chart type or
		// graphs change.
		validateDataSource(wldfDS);
        synchronized (this)
        {
            // Only the first series sets the chart type: series type 2 makes a method elapsed-time
            // chart, and any other type makes a JMX chart.
            if (getWLDFChartModel().getNumDataSeries() == 0)
            {
                // series type 2: method elapsed time series
                if (wldfDS.getSeriesType() == 2)
                {
                    setChartType(EVENT_METHOD_ELAPSEDTIME_TIME_SERIES);
                }
                else
                {
                    setChartType(JMX_TIME_SERIES);
                }
            }
        }

        if (bCreateGraph)
		{
            createGraph(wldfDS);
		}

        // Index reported by the model after any graph was created; the chart is then refreshed in
        // its current mode.
        int iReturn = getWLDFChartModel().getSeriesIndex(wldfDS);

        refreshChart();

		return iReturn;
	}

	public WLDFChart cloneChart()
	{
		return cloneChart(getView());
	}
	
	public WLDFChart cloneChart(View view)
	{
        // The copy gets the same style, legend and scrollbar flags and separate copies of both
        // view property sets, but a new id and an empty title.
        WLSTimeSeriesChart clone = new WLSTimeSeriesChart(chartPanel, view, 0L, getChartStyle().getStyleName(), "", isLegendVisible(), isScrollbarVisible());

		cloneChartProps(clone);
		clone.currentViewProperties = currentViewProperties.cloneProperties();
		clone.defaultViewProperties = defaultViewProperties.cloneProperties();

		// Zoom state is carried over only when the scroll bar is shown; historical mode is not
		// copied.
		if (isScrollbarVisible())
		{
			clone.zoomMode = zoomMode;
		}

		return (clone);
	}

	/**
	 * An empty chart accepts any series. Once it has one, a type-2 series needs the method
	 * elapsed-time type, and every other series needs the JMX type; a mismatch is reported in the
	 * status and thrown.
	 */
	private void validateDataSource(WLSDiagnosticDataSeries wldfds)
	{
		if (wldfds == null)
		{
			throw new RuntimeException ("Data source is null");
		}
		
		int numDataSeries = getWLDFChartModel().getNumDataSeries();
		int iServerMethodType = wldfds.getSeriesType();
		
		if (numDataSeries != 0)
		{
			if (iServerMethodType == 2)
			{
				if (getChartType() != EVENT_METHOD_ELAPSEDTIME_TIME_SERIES)
				{
					String errorMsg = TextUtil.getDashboardTextFormatter().getMergeErrorText(wldfds.getSeriesName(), getDisplayName());
					getChartPanel().setErrorStatus(errorMsg);
					throw new RuntimeException (errorMsg);
				}
			}
			else if (getChartType() != JMX_TIME_SERIES)
			{
				String errorMsg = TextUtil.getDashboardTextFormatter().getMergeErrorText(wldfds.getSeriesName(), getDisplayName());
				getChartPanel().setErrorStatus(errorMsg);
				throw new RuntimeException (errorMsg);
			}
    	}
	}
	
    public void removeDataSource(WLSDiagnosticDataSeries wldfds)
    {
        synchronized (this)
        {
            getChartComponent().removeGraph(wldfds);
        }
    }

    public List getDataSources()
    {
        return getWLDFChartModel().getDataSources();
    }

    /**
     * Redraws the stored past window in historical mode, or re-anchors on now in current mode. An
     * IOException there clears the running flag; other errors are only logged.
     */
    public void refreshChart()
    {
		if (isHistoricalMode())
        {
            WLDFChartDataSet data = getWLDFChartModel().getData(currentViewProperties.getWindowStartTime(),
                                                    currentViewProperties.getWindowEndTime());
            synchronized (this)
            {
                updateChartValues(data.getXValues(), data.getYValues());
            }
        }
        else
        {
            try
            {
                synchronized (this)
                {
                    setCurrentMode();
                }
            }
            catch (java.io.IOException ioe)
            {
                Log.error(TextUtil.getDashboardTextFormatter().getChartErrorText(ioe));
                running = false;
            }
			catch (Exception e)
			{
				Log.error(TextUtil.getDashboardTextFormatter().getChartErrorText(e));
			}
        }
    }

	protected void addMetric(MetricTransferDescriptor metric)
	{
		Log.debug("Added metric: " + metric + " to chart: " + getName());
	}

	/**
	 * Copies each importable graph of another time-series chart into this one, cloning the series
	 * and copying the graph properties. Merging a chart into itself or a different chart class is
	 * refused.
	 */
	protected boolean mergeChart(WLDFChart chartToMerge)
	{
		if ((! (chartToMerge instanceof WLSTimeSeriesChart)) || chartToMerge == this)
		{
			Log.debug("Unable to merge chart: " + chartToMerge.getName() + " into chart: " + getName());
			return (false);
		}
		
		Log.debug("Merging chart: " + chartToMerge.getName() + " into chart: " + getName());
						
		List<MetricGraph> graphs = ((WLSTimeSeriesChart)chartToMerge).getDashboardChartComponent().getGraphs();
		String refusal = null;
		boolean merged = false;

		for (MetricGraph g : graphs)
		{
			// A null reason means the metric can be imported; otherwise only the last refusal
			// reason is kept for the status line.
			String why = canImportMetric(g.getWLSDiagnosticDataSeries().getChartMetric());
			if (why == null)
			{
				try
				{
					WLSDiagnosticDataSeries wlsds =
                        (WLSDiagnosticDataSeries)g.getWLSDiagnosticDataSeries().cloneSeries();

                    getDashboardChartComponent().addGraph(wlsds).copyGraphProperties(g);
					merged = true;
				}
				catch (Exception e)
				{
					Log.error(TextUtil.getDashboardTextFormatter().getErrorMergingChartText(), e);
					// The first copy that fails ends the merge with false; graphs added before it
					// stay in this chart.
					return (false);
				}
			}
			else
			{
				refusal = why;
			}

			chartPanel.getTheFocusFor(this);
		}

		// A merge that takes no graph fails, and the status says why.
		if (!merged && (refusal != null))
		{
			chartPanel.setStatus(refusal, true);
			return (false);
		}
		// True when at least one graph was merged, and also when the other chart had no graphs,
		// since no refusal was recorded.
		return (true);
	}

	/**
	 * Indicates if the chart is currently running.
	 */
	public boolean isRunning()
	{
		return this.running;
	}

	/**
	 * Places the window so it ends at now, and copies it into the defaults so that a zoom reset
	 * recentres on the live window.
	 */
	private void setWindowTimes()
	{
        Log.debug("current viewport: " + currentViewProperties.getViewPortSize());
		currentViewProperties.setWindowTimesFromEnd(System.currentTimeMillis());
		defaultViewProperties.setWindowTimes(currentViewProperties.getWindowStartTime(),
									     currentViewProperties.getWindowEndTime());
	}
	
	/**
	 * The window and axis always move to now; data is fetched only when the chart has at least one
	 * series.
	 */
	private void setCurrentMode() throws Exception
	{
		setWindowTimes();

        if (getWLDFChartModel().getNumDataSeries() > 0)
        {
		    WLDFChartDataSet data = getWLDFChartModel().getCurrentData();
		    updateChartValues(data.getXValues(), data.getYValues());
        }

		setXMinMax(currentViewProperties.getWindowStartTime(), currentViewProperties.getWindowEndTime());
	}

    /**
     * Moves the chart in the poller from the old to the new
     * data collection frequency.
     *
     * @param oldFrequency  Original frequency setting
     * @param newFrequency  New sampling frequency at which a new
     * sample is pulled from the server.
     */
    public void updatedChartFrequency(int oldFrequency, int newFrequency)
    {
		// The chart is registered at the new frequency before it is removed from the old one, so
		// the poller always has it under one of them.
		chartPanel.getDiagnosticDataPoller().addTimeSeriesChart(this, newFrequency);
		chartPanel.getDiagnosticDataPoller().removeTimeSeriesChart(this, oldFrequency);
    }

	/**
	 * Poller callback: when not suspended it redraws current data, and it realigns the scroll bar
	 * every time, so the allowed range follows the clock even in historical mode.
	 */
	public void updateChart()
	{
        final String methodName = "WLSTimeSeriesChart";

        if (Log.isDebugEnabled())
        {
            Log.debug( new StringBuffer ( )
                        .append( methodName )
                        .append( "(" )
                        .append( getName( ) )
                        .append( "): starting update" )
                        .toString( ) );
        }

		try
		{
			synchronized (this)
			{
				if (!isSuspended())
				{
                    if (Log.isDebugEnabled())
                    {
                        Log.debug( new StringBuffer ( ).
                                append( "Chart " ).
                                append( getDisplayName( ) ).
                                append( ": updating chart values for" ).
                                toString( ) );
                    }
					// Sync the chart with the current data
					setCurrentMode();
				}
		
				// Keep the scrollbar in step with the viewport
				updateScrollBarState();
			}
		}
		catch (java.io.IOException ioe)
        {
            Log.error(TextUtil.getDashboardTextFormatter().getChartErrorText(ioe));
            // An IOException stops the running flag; other exceptions only print a stack trace and
            // leave it as it is.
            running = false;
        }

		catch (Exception e )
        {
            e.printStackTrace( );
        }
        Log.debug( new StringBuffer ( )
			.append( methodName )
			.append( "(" )
			.append( getName( ) )
			.append( "): update complete" )
			.toString( ) );
    }   

    public void start()
    {
        // Add the chart to the list of the poller. The poller will wake the chart accordingly.
        chartPanel.getDiagnosticDataPoller().addTimeSeriesChart(this);
    }

    public void stop()
    {
        // Remove the chart from the list of the poller.
        chartPanel.getDiagnosticDataPoller().removeTimeSeriesChart(this);
    }

    /**
     * Delete the chart.
     */
    public boolean delete()
    {
        Log.debug("WLSTimeSeriesChart(" + getName() + "): in delete()");
		// The floating tip is hidden before deletion so that no popup is left on screen; polling
		// stops only if the superclass actually deleted the chart.
		hideScrollTip();
		
        if (super.delete())
        {
            stop();
			return (true);
		}

		return (false);
	}

	public Object makeLabel(double value, int sampleIndex)
    {
		return DefaultPointLabelFormatter.formatValue(value);
    }

	/**
	 * Builds a preference bean with viewport size, scrollbar flag, chart type and one graph bean
	 * per graph. Any graph whose series does not fit the chart type ends the save with an
	 * exception.
	 */
	public ChartPrefBean getPreference() throws Exception
    {
        ChartPrefBean pref = super.makePreference();

		// Saving also makes the current viewport width the default for later zoom resets.
		defaultViewProperties.setViewPortSize(currentViewProperties.getViewPortSize());
        pref.setViewportSize(getViewportSize());
		pref.setScrollbarVisible(isScrollbarVisible());

		List list = new ArrayList();
        for (WLDFGraph graph : (Collection<WLDFGraph>) getGraphs())
        {
            GraphPrefBean desc = graph.getGraphPreferences();

			// Determine if graph is compatible with chart.  If not, fail with
			// exception.
			if (!isSeriesCompatibleWithChart(graph.getWLSDiagnosticDataSeries()))
                throw new Exception(TextUtil.getDashboardTextFormatter()
                    .getIncompatibleGraphTypesExceptionText(graph.getWLSDiagnosticDataSeries().getClass().getCanonicalName()));
            list.add(desc);
        }

        GraphPrefBean[] graphs = (GraphPrefBean[]) list.toArray(new GraphPrefBean[0]);

        pref.setType(getChartType());
        pref.setGraphs(graphs);

		return (pref);
	}
	
	/**
	 * Type 2 fits only the method elapsed-time chart, and types 1 and 3 fit only the JMX chart;
	 * any other series type fits neither.
	 */
	private boolean isSeriesCompatibleWithChart(WLSDiagnosticDataSeries series)
	{
		int chartType = getChartType();
		int seriesType = series.getSeriesType();
		
		boolean isSeriesCompatible = false;
		
		if (seriesType == 2 &&
			chartType == EVENT_METHOD_ELAPSEDTIME_TIME_SERIES)
		{
			isSeriesCompatible = true;
		}
		else if ((seriesType == 1 ||
				  seriesType == 3) &&
				 chartType == JMX_TIME_SERIES)
		{
			isSeriesCompatible = true;
		}

		return (isSeriesCompatible);
	}
	
	////////////////////////////////////////////////////////////////////////////
	// Private members
	////////////////////////////////////////////////////////////////////////////
	
	private boolean running = false;						// Indicates if the chart is actually running

	/**
	 * Baseline window that zoomReset restores and preferences save; also updated by scrolling and
	 * by each return to now.
	 */
	private ChartViewportProperties
            defaultViewProperties;
	
	/**
	 * Window currently drawn, in milliseconds; the scroll bar and the axis range are derived from
	 * it.
	 */
	private ChartViewportProperties
            currentViewProperties;
	
	private boolean historicalMode = false; // True while the chart shows a past time interval
											// (after scrolling or zooming) instead of current data.
	
	private boolean zoomMode = false; // True if the user has zoomed in the chart.
	
	private JPanel controlPanel;
    private WLDFScrollBar scrollBar;
	
	/**
	 * Floating range tip shown while scrolling or zooming; popup, scrollTip and lastScrollTipPoint
	 * are all cleared together by hideScrollTip.
	 */
	private Popup popup = null;
	private JToolTip scrollTip = null;
	private PopupFactory popupFactory = null;
	/**
	 * Starts at the origin so a popup always has a location even when the screen position cannot
	 * be read.
	 */
	private java.awt.Point tipPoint = new java.awt.Point();
	private java.awt.Point lastScrollTipPoint;
	
	private WLDFMenuItem controlPanelMI;
	private WLDFMenuItem currentModeMI;
	
	/**
	 * Pending task that hides the range tip; it is replaced after each finished scroll so only the
	 * latest one runs.
	 */
	private TimerTask scrollTipTimer;
	
	private boolean scrollbarVisible;
	private WLDFBoundCheckBox scrollbarVisibleControl;
	
	/**
	 * Action map keys that link each Alt keystroke in setupKeyMappings to its action.
	 */
	private static final String zoomInKey = "zoomIn";
	private static final String zoomOutKey = "zoomOut";
	private static final String zoomResetKey = "zoomReset";
	private static final String autoScaleKey = "autoScale";
	private static final String scrollLeftKey = "scrollLeft";
	private static final String scrollRightKey = "scrollRight";
	private static final String scrollHomeKey = "scrollHome";
	private static final String scrollEndKey = "scrollEnd";
	private static final String pageLeftKey = "pageLeft";
	private static final String pageRightKey = "pageRight";
	private static final String currentModeKey = "resetCurrentMode";
	private static final String toggleScrollPanelKey = "toggleScrollPanel";
	private static final String toggleLegendKey = "toggleLegend";
			
	private static final String ZOOM_OUT_TEXT = TextUtil.getDashboardTextFormatter().getZoomOutText();
	private static final String ZOOM_IN_TEXT = TextUtil.getDashboardTextFormatter().getZoomInText();
	private static final String HIDE_SCROLLBAR_TEXT = TextUtil.getDashboardTextFormatter().getHideScrollbarText();
	private static final String SHOW_SCROLLBAR_TEXT = TextUtil.getDashboardTextFormatter().getShowScrollbarText();
	private static final String ZOOM_RESET_TEXT = TextUtil.getDashboardTextFormatter().getZoomResetText();
	private static final String VIEW_CURRENT_DATA_TEXT = TextUtil.getDashboardTextFormatter().getViewCurrentDataText();
    private static final String HIDE_SCROLLBAR_TT = TextUtil.getDashboardTextFormatter().getHideScrollbarTooltip();
	private static final String SHOW_SCROLLBAR_TT = TextUtil.getDashboardTextFormatter().getShowScrollbarTooltip();
	private static final String ZOOM_RESET_TT = TextUtil.getDashboardTextFormatter().getZoomResetTooltip();
	private static final String VIEW_CURRENT_DATA_TT = TextUtil.getDashboardTextFormatter().getViewCurrentDataTooltip();
	private static final String VIEW_CURRENT_MENU_DISABLED_TT = TextUtil.getDashboardTextFormatter().getViewCurrentDataDisabledTooltip();
	private static final String ZOOM_OUT_TT = TextUtil.getDashboardTextFormatter().getZoomOutTooltip();
	private static final String ZOOM_IN_TT = TextUtil.getDashboardTextFormatter().getZoomInTooltip();
	private static final String SCROLLING_DISABLED_GAUGE_TT = TextUtil.getDashboardTextFormatter().getGaugeScrollingDisabledTooltipText();
	private static final String ZOOMING_DISABLED_GAUGE_TT = TextUtil.getDashboardTextFormatter().getGaugeZoomingDisabledTooltipText();
	
	private static final long MILLIS_PER_SECOND = 1000L;
	private static final int SECONDS_PER_MINUTE = 60;
	/**
	 * 1000 * 60 = 60000 ms, used to turn the panel's minute defaults into viewport sizes.
	 */
	private static final long MILLIS_PER_MINUTE = (MILLIS_PER_SECOND * SECONDS_PER_MINUTE);

	private WLDFMenuItem zoomInMI;
	private WLDFMenuItem zoomOutMI;
	private WLDFMenuItem zoomResetMI;

	////////////////////////////////////////////////////////////////////////////
	// Inner classes / listeners
	////////////////////////////////////////////////////////////////////////////
	class ScrollTipListener extends java.awt.event.MouseAdapter implements java.awt.event.MouseMotionListener, java.awt.event.FocusListener
	{
		public void mouseDragged(MouseEvent e)
		{
		}
		
		/**
		 * A press hides the tip, selects the pressed chart on the panel and, if this chart lacks
		 * focus, asks the panel to give focus to the pressed component.
		 */
		public void mousePressed(MouseEvent e)
		{
			hideScrollTip();

			Component c = e.getComponent();
			
			if (c instanceof WLDFChart)
				getChartPanel().select((WLDFChart)c);

			if (! hasFocus())
			{
				// Clicking on the scrollbar
				getChartPanel().getTheFocusFor(c);
			}
		}
		
		public void mouseMoved(MouseEvent e)
		{
			hideScrollTip();
		}
		
		public void mouseExited(MouseEvent e)
		{
			hideScrollTip();
		}

		public void focusGained(FocusEvent e)
		{
		}

		public void focusLost(FocusEvent e)
		{
			hideScrollTip();
		}
	}
	
	private abstract class ZoomScrollAction extends AbstractAction
	{
		/**
		 * After a zoom or scroll, a hidden scroll bar is brought back through the bound check box
		 * so the new position is visible; gauges are skipped.
		 */
		protected void checkScrollBarVisibility()
		{
			if (isScrollBarEnabled() && ! controlPanel.isVisible())
			{
				toggleControlPanelVisible(true);
			}
		}
	}
	
	private class ZoomInAction extends ZoomScrollAction
	{
		public void actionPerformed(ActionEvent e)
		{
			zoomIn();
			checkScrollBarVisibility();
		}
	}
	
	private class ZoomOutAction extends ZoomScrollAction
	{
		public void actionPerformed(ActionEvent e)
		{
			zoomOut();
			checkScrollBarVisibility();
		}
	}

	private class ZoomResetAction extends ZoomScrollAction
	{
		public void actionPerformed(ActionEvent e)
		{
			zoomReset();
			checkScrollBarVisibility();
		}
	}

	private class CurrentModeAction extends ZoomScrollAction
	{
		public void actionPerformed(ActionEvent e)
		{
			resetToCurrentMode();
		}
	}

	private class ScrollLeftAction extends ZoomScrollAction
	{
		// A chart made as a gauge has no scrollbar, so its scroll keys do nothing.
		public boolean isEnabled()
		{
			return scrollBar != null;
		}

		public void actionPerformed(ActionEvent e)
		{
			scrollLeft(scrollBar.getUnitIncrement());
		}

		/**
		 * Steps the thumb toward older data; changing the model fires this chart's adjustment
		 * listener, which then loads that interval.
		 */
		protected void scrollLeft(int amount)
		{
			BoundedRangeModel model = scrollBar.getModel();
			int iValue = model.getValue();
			setScrollValue(iValue - amount, model);
		}

		/**
		 * Clamps at the oldest reachable second; for example, a value 40 below the minimum lands
		 * on the minimum.
		 */
		protected void setScrollValue(int value, BoundedRangeModel model)
		{
			int iMinimum = model.getMinimum();
			
			if (value >= iMinimum)
			{
				model.setValue(value);
			}
			else
			{
				model.setValue(iMinimum);
			}

			checkScrollBarVisibility();
		}

		protected void scrollToMin()
		{
			BoundedRangeModel model = scrollBar.getModel();
			setScrollValue(model.getMinimum(), model);
		}
	}
	
	/**
	 * Same as a left scroll, but by the block increment, half the viewport.
	 */
	private class PageLeftAction extends ScrollLeftAction
	{
		public void actionPerformed(ActionEvent e)
		{
			scrollLeft(scrollBar.getBlockIncrement());
		}
	}
	
	private class ScrollHomeAction extends ScrollLeftAction
	{
		public void actionPerformed(ActionEvent e)
		{
			scrollToMin();
		}
	}

	private class ScrollRightAction extends ZoomScrollAction
	{
		// A chart made as a gauge has no scrollbar, so its scroll keys do nothing.
		public boolean isEnabled()
		{
			return scrollBar != null;
		}

		public void actionPerformed(ActionEvent e)
		{
			scrollRight(scrollBar.getUnitIncrement());
		}

		/**
		 * Steps the thumb toward now by the given number of seconds.
		 */
		protected void scrollRight(int amount)
		{
			BoundedRangeModel model = scrollBar.getModel();
			int iValue = model.getValue();
			setScrollValue(iValue + amount, model);
		}
		
		/**
		 * The furthest right value is maximum minus extent; for example, 1000 - 300 = 700, so 750
		 * is clamped to 700 and the chart returns to current mode.
		 */
		protected void setScrollValue(int value, BoundedRangeModel model)
		{
			int iMax = model.getMaximum();
			int iExtent = model.getExtent();
			int iAllowedMax = iMax - iExtent;

			if (value <= iAllowedMax)
			{
				model.setValue(value);
			}
			else
			{
				model.setValue(iAllowedMax);
				resetToCurrentMode();
			}

			checkScrollBarVisibility();
		}
	}

	private class ScrollEndAction extends ZoomScrollAction
	{
		/**
		 * Jumps straight to live data instead of moving the thumb step by step.
		 */
		public void actionPerformed(ActionEvent e)
		{
			resetToCurrentMode();
			checkScrollBarVisibility();
		}
	}


	private class PageRightAction extends ScrollRightAction
	{
		public void actionPerformed(ActionEvent e)
		{
			scrollRight(scrollBar.getBlockIncrement());
		}
	}

	private class ToggleScrollPanelAction extends AbstractAction
	{
		public void actionPerformed(ActionEvent e)
		{
			toggleControlPanelVisible();
		}
	}
	
	private class ToggleLegendAction extends AbstractAction
	{
		public void actionPerformed(ActionEvent e)
		{
			// Flips the legend through its bound check box, so the check box and the legend stay
			// in step.
			setBoundCheckBox(getLegendVisibleControl(), !getLegendVisible());
		}
	}

	/**
	 * Returns the live object, not a copy, so changes made by callers affect the chart's window
	 * directly.
	 */
	public ChartViewportProperties getCurrentViewProperties()
	{
		return currentViewProperties;
	}
}
