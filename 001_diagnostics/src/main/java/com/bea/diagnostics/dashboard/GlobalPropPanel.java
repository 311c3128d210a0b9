package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.chart.ChartComponentProvider;
import com.bea.diagnostics.chart.ChartComponentProviderFactory;
import com.bea.diagnostics.chart.ChartComponentStyle;
import com.bea.diagnostics.common.DashboardConstants;
import com.bea.diagnostics.util.TextUtil;

import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;

import javax.swing.Box;
import javax.swing.BoxLayout;

/**
 * UI that allow users to adjust dashboard global properties.
 */
class GlobalPropPanel extends PropertySheet
    implements  DashboardConstants
{
  /**
   * The five sliders are assigned inside the createBoundSliderProperty calls below, so each
   * translator can run before its own field holds a value.
   */
  private WLDFSlider polledDataSetSizeField;
  private WLDFSlider autoscrollSpeedField;
  private WLDFSlider autoscrollMarginField;
  private WLDFSlider defaultViewportSizeMinutesField;
  private WLDFSlider zoomPercentageField;
  
  WLDFBoundComboBox styleSelectList;

  /**
   * Shared by both autoscroll translators for parsing and display, so typed values and shown
   * values both use two decimal places.
   */
  private static final DecimalFormat NUM_FORMAT = new DecimalFormat("0.00");
  /**
   * Filled on first call to getDefaultChartProvider and then shared by every panel.
   */
  private static ChartComponentProvider defaultChartProvider;
  private static ChartComponentStyle defaultChartStyle;

  // pixel size on screen, and the divisor applied to the autoscroll
  // timer rate when computing scrolls per second
  private final double INCHES_PER_PIXEL =
      1.0 / Toolkit.getDefaultToolkit().getScreenResolution();
  /**
   * Example: at 96 dpi a pixel is 1/96 ≈ 0.010417 in, and 0.010417 × 2.54 ≈ 0.026458 cm.
   */
  private final double CM_PER_PIXEL = INCHES_PER_PIXEL * 2.54f;
  /**
   * Divides the timer rate, so 100 ms ticks count as 10 / 3 ≈ 3.33 scrolls per second rather than
   * 10.
   */
  private final long AUTOSCROLL_TIMER_FUDGE_FACTOR = 3;
  private double scrollsPerSecond;

  private final Object[] chartStyles;

  // The base class holds the panel as m_chartPanel.
  private final ChartPanel chartPanel = m_chartPanel;

  /**
   * Construct a new property Panel object
   * @param chartPanel the ChartPanel associated with this property sheet.
   * @param propertyPanel the PropertyPanel (shell) that holds the property sheet
   */
  GlobalPropPanel(ChartPanel chartPanel,
		  PropertyPanel propertyPanel )
  {
    super(chartPanel, propertyPanel, true);
    try
    {
      // Stays at 100 ms when the desktop property is absent, or when reading or casting it throws.
      double timerInterval = 100;
      try 
      {
	Integer interval = (Integer)
	  Toolkit.getDefaultToolkit().getDesktopProperty("DnD.Autoscroll.interval");
	if ( interval != null ) 
	{
	  timerInterval = interval.intValue();
	}
      }
      catch ( Exception ex )
      {
	// ignore exceptions
      }
      // Example: 100 ms gives 1000 / 100 / 3 ≈ 3.333 scrolls per second.
      scrollsPerSecond = ( 1000.0 / timerInterval / AUTOSCROLL_TIMER_FUDGE_FACTOR);
      
      // Must be filled before the style combo box below is built from it.
      chartStyles = ChartPropPanel.getChartStylesComboBoxList(null);

      // add default properties box first
      Box defaultsBox = new Box(BoxLayout.Y_AXIS);
      // the box provides its own focus traversal policy
      defaultsBox.setFocusTraversalPolicyProvider(true);

      // POLLED DATASET SIZE VALUE
      defaultsBox.add(
        createBoundSliderProperty(
          TextUtil.getDashboardTextFormatter().getPolledDataSetSizePropLabel(),
          polledDataSetSizeField = new WLDFSlider(
        	  			chartPanel,
					TextUtil.getDashboardTextFormatter().getSamplesText()),
	  TextUtil.getDashboardTextFormatter().getPolledDataSetSizeTooltip(),
          195, 13,
          4));
      {
	polledDataSetSizeField.setTextFieldWidth(41);
        polledDataSetSizeField.setMinimum(1);
        polledDataSetSizeField.setMaximum(99999);
	polledDataSetSizeField.setDefaultValue(new Integer(100));
        polledDataSetSizeField.addValidator(new
            Validators.IntValidator(99999));
      }

      // AUTOSCROLL SPEED
      defaultsBox.add(
        createBoundSliderProperty(
          TextUtil.getDashboardTextFormatter().getAutoscrollSpeedPropLabel(),
	  autoscrollSpeedField = new WLDFSlider(
		  		chartPanel,
				TextUtil.getDashboardTextFormatter().getCentimetersPerSecond(),
                        new WLDFSlider.ValueTranslator() {
                          // Parses centimetres per second from the text and converts them back to
                          // slider units.
                          public Number getActualValue(String str)
                              throws ParseException {
                            return new
                                Integer(reverseTransformValue(NUM_FORMAT.parse(
                                str)));
                          };

                          public String getDisplayValue(int sliderValue) {
                            // return empty text until the field is assigned
                            if (autoscrollSpeedField == null) return "";

                            // should return the centimeters per second
                            double value = transformValue(sliderValue).
                                doubleValue();
                            return NUM_FORMAT.format(value);
                          }


                          public boolean isFloatingPoint() { return true; }

                          /**
                           * transform from #scrolls/sec to
                           * cm/sec using scrollsPerSecond and CM_PER_PIXEL
                           **/
                          public Number transformValue(int val) {
                            // Example: slider 6 × 3.333 scrolls/s × 0.026458 cm/px ≈ 0.53 cm/s at
                            // 96 dpi and 100 ms.
                            double value = val * scrollsPerSecond;
                            value = value * CM_PER_PIXEL;
                            return new Double(value);
                          }

                          public NumberFormat getFormatter() {
                            return NUM_FORMAT;
                          }

                          // Inverse of transformValue: cm/s ÷ CM_PER_PIXEL ÷ scrollsPerSecond.
                          public int reverseTransformValue(Number displayVal) {
                            double value =
                                displayVal.doubleValue()/CM_PER_PIXEL;
                            value =  value/scrollsPerSecond;
                            // Rounds to the nearest unit, so a result just below a whole number
                            // maps back to that unit.
                            return (int)Math.round(value);
                          }

                          public String formatValue(Number num) {
                            return NUM_FORMAT.format(num.doubleValue());
                          }
                        }),
	  TextUtil.getDashboardTextFormatter().getAutoscrollSpeedTooltip(),
          195, 11,
          24));
      {
	autoscrollSpeedField.setTextFieldWidth(41);
        // Range 1–50 slider units. The displayed cm/s bounds therefore depend on screen resolution
        // and timer rate.
        autoscrollSpeedField.setMinimum(1);
	autoscrollSpeedField.setDefaultValue(new Integer(6));
        autoscrollSpeedField.setMaximum(50);
	autoscrollSpeedField.setExtent(1);
      }

      // AUTOSCROLL MARGIN
      defaultsBox.add(
        createBoundSliderProperty(
          TextUtil.getDashboardTextFormatter().getAutoscrollInsetPropLabel(),
	  autoscrollMarginField = new WLDFSlider(
		  					chartPanel,
							TextUtil.getDashboardTextFormatter().getCentimetersText(),
                        new WLDFSlider.ValueTranslator() {
                          // Parses centimetres from the text and converts them back to a pixel
                          // count.
                          public Number getActualValue(String str)
                              throws ParseException {
                            return new
                                Integer(reverseTransformValue(NUM_FORMAT.parse(
                                str)));
                          };

                          public String getDisplayValue(int sliderValue) {
                            // return empty text until the field is assigned
                            if (autoscrollMarginField == null) return "";

                            // should return the number of scroll units
                            // times the CM_PER_PIXEL value
                            double value = transformValue(sliderValue).
                                doubleValue();
                            return NUM_FORMAT.format(value);
                          }

                          public boolean isFloatingPoint() { return true; }

                          /**
                           * transform from #scrolls/units to
                           * cm/units using CM_PER_PIXEL
                           **/
                          public Number transformValue(int val) {
                            // Example: the default of 12 pixels × 0.026458 ≈ 0.32 cm at 96 dpi.
                            double value = val;
                            value = value * CM_PER_PIXEL;
                            return new Double(value);
                          }

                          public NumberFormat getFormatter() {
                            return NUM_FORMAT;
                          }

                          public int reverseTransformValue(Number displayVal) {
                            double value =
                                displayVal.doubleValue()/CM_PER_PIXEL;
                            // Rounds to the nearest pixel, so 0.30 cm at 96 dpi (≈ 11.34 px) becomes 11.
                            return (int)Math.round(value);
                          }

                          public String formatValue(Number num) {
                            return NUM_FORMAT.format(num.doubleValue());
                          }
                        }),
	  TextUtil.getDashboardTextFormatter().getAutoscrollInsetTooltip(),
          195, 0,
          22));
      {
	autoscrollMarginField.setTextFieldWidth(41);
	// The margin is never below 3 pixels.
	autoscrollMarginField.setMinimum(3);
	autoscrollMarginField.setDefaultValue(new Integer(12));
	autoscrollMarginField.setMaximum(50);
	autoscrollMarginField.setExtent(1);
      }

      // Default viewport field
      defaultsBox.add(
        createBoundSliderProperty(
	    TextUtil.getDashboardTextFormatter().getDefaultViewportSizePropLabel(),
	  defaultViewportSizeMinutesField = new WLDFSlider(
		  				chartPanel,
						TextUtil.getDashboardTextFormatter().getMinutesText()),
         TextUtil.getDashboardTextFormatter().getDefaultViewportSizeTooltip(),
         195, 13,
         0));
      {
        defaultViewportSizeMinutesField.setTextFieldWidth(41);
        defaultViewportSizeMinutesField.setMinimum(1);
        defaultViewportSizeMinutesField.setMaximum(180);
        defaultViewportSizeMinutesField.setDefaultValue(new Integer(5));
      }

      // Default zoom percentage
      defaultsBox.add(
        createBoundSliderProperty(
          TextUtil.getDashboardTextFormatter().getZoomPercentagePropLabel(),
          zoomPercentageField = new WLDFSlider(chartPanel,
        	  			TextUtil.getDashboardTextFormatter().getPercentText()),
	  TextUtil.getDashboardTextFormatter().getZoomPercentageTooltip(),
	  195, 0, 19));
      {
        zoomPercentageField.setTextFieldWidth(41);
	zoomPercentageField.setMinimum(1);
	zoomPercentageField.setMaximum(99);
	zoomPercentageField.setDefaultValue(new Integer(10));
      }

      // Default chart style
      defaultsBox.add(createBoundComboBoxProperty(
	  TextUtil.getDashboardTextFormatter().getDefaultChartStylePropLabel(),
          styleSelectList = new WLDFBoundComboBox(chartStyles, chartPanel),
          TextUtil.getDashboardTextFormatter().getDefaultChartStyleTooltip(),
	  265));
      {
	// This loads the default chart provider during construction. If loading fails, the constructor
	// throws.
	styleSelectList.setDefaultValue(getDefaultChartStyle());
      }

      defaultsBox.add(Box.createVerticalGlue());
      add(defaultsBox);

      // Lays out the box after all rows are added, so the focus policy below sees the final
      // components.
      invalidate();
      validate();
      // focus traversal within the defaults box
      defaultsBox.setFocusTraversalPolicy(new PropertySheet.FocusPolicy(defaultsBox));
    }
    catch (RuntimeException e)
    {
      // Unchecked exceptions and errors pass through unchanged. Only checked throwables are
      // wrapped.
      throw e;
    }
    catch (Error e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RuntimeException(t);
    }
  }

  /**
   * Applies properties in the UI.
   * @return whether the attempt to apply changes was successful
   */
  protected boolean applyChanges()
  {
    // Nothing is persisted unless the base class accepted and applied the UI values.
    boolean result = super.applyChanges();
    if (result) {
      try {
        // persist many of the new values
        HashMap changes = new HashMap();
        // This is the only value stored as the poller returns it. The others are turned into
        // strings.
        changes.put("com.bea.diagnostics.dashboard.preference.global.ServerSideDataSetSize",
                       chartPanel.getDiagnosticDataPoller().
                       getServerSideDataSetSize()     // new value
            );
        changes.put("com.bea.diagnostics.dashboard.preference.global.AutoscrollSpeed",
                       chartPanel.getAutoscrollSpeed() + ""     // new value
            );
        changes.put("com.bea.diagnostics.dashboard.preference.global.AutoscrollMargin",
                       chartPanel.getAutoscrollMargin() + ""     // new value
            );
        changes.put("com.bea.diagnostics.dashboard.preference.global.DefaultViewportSizeMinutes",
                       chartPanel.getDefaultViewportSizeMinutes() + ""     // new value
            );
        changes.put("com.bea.diagnostics.dashboard.preference.global.ZoomPercentage",
                       chartPanel.getZoomPercentage() + ""     // new value
            );
        changes.put("com.bea.diagnostics.dashboard.preference.global.DefaultChartStyle",
                       chartPanel.getDefaultChartStyle().getStyleName()
            );

        // actually write the changes
        chartPanel.getPreferencesPlugin().writePreferences(changes);
      }
      catch (Exception e) {
        // The values applied by the base class stay in effect. Only saving them failed, and the
        // caller is told so.
        chartPanel.setStatus("Could not save global properties");
        result = false;
      }
    }
    return result;
  }

  protected void resetDefaults()
  {
    // Defaults restored in the UI are then applied and written out, so stored preferences match
    // them.
    super.resetDefaults();
    // need to update underlying preference values
    applyChanges();
  }

  /**
   * Returns the view that is referenced by selected properties.
   *
   * @return the view that is referenced by selected properties.
   */
  protected View getView()
  {
    // Global properties belong to no single view.
    return null;
  }

  /**
   * Returns the name of the property panel, suitable for display
   * by the dashboard shell.
   *
   * @return the name of the property panel, suitable for display
   * by the dashboard shell.
   */
  public String getDisplayName()
  {
    return "Global Dashboard Properties";
  }

  /**
   * Binds the controls to the dashboard's global properties.
   * The argument is ignored.
   *
   * @param object ignored.
   */
  protected void setObject(Selectable object)
  {
    try
    {
      // Binds by property name on the poller, not on chartPanel. The name differs from the stored
      // preference key.
      polledDataSetSizeField.bindControl(new BoundControl.SourceImpl(
          chartPanel.getDiagnosticDataPoller(),
          "ServerSideDataSetSizeIntVal"));
      autoscrollSpeedField.bindControl(new BoundControl.SourceImpl(
          chartPanel,
          "AutoscrollSpeed"));
      autoscrollMarginField.bindControl(new BoundControl.SourceImpl(
          chartPanel,
          "AutoscrollMargin"));
      defaultViewportSizeMinutesField.bindControl(new BoundControl.SourceImpl(
          chartPanel,
          "DefaultViewportSizeMinutes"));
      zoomPercentageField.bindControl(new BoundControl.SourceImpl(
          chartPanel,
          "ZoomPercentage"));
      // The style list needs the value class, unlike the sliders.
      styleSelectList.bindControl(new BoundControl.SourceImpl(chartPanel,
          "DefaultChartStyle"), ChartComponentStyle.class);
    }
    catch (RuntimeException e) { throw e; }
    catch (Exception e) { throw new RuntimeException(e); }
  }

  /**
   * Returns the visibly selected properties (should always
   * be null).
   *
   * @return null, always.
   */
  protected Object getObject()
  {
    return null;
  }

  /**
   * Returns the default ChartComponentProvider, loaded lazily by class name.
   */
  public static ChartComponentProvider getDefaultChartProvider() {
    // Lazy load. On failure the field stays null, so the next call tries again.
    if (defaultChartProvider == null) {
      try {
        defaultChartProvider = ChartComponentProviderFactory.
            getChartComponentProvider("com.bea.diagnostics.dashboard.chart.jclass.JCDashboardChartComponentProviderImpl");
      }
      catch (Exception ex) {
        throw new RuntimeException(ex);
      }
    }
    return defaultChartProvider;
  }

  /**
   * Returns the default ChartComponentStyle, taken lazily from the default provider.
   * This is a "PLOT" style.
   */
  public static ChartComponentStyle getDefaultChartStyle() {
    // Cached after the first call, so every panel shares one PLOT style instance.
    if (defaultChartStyle == null) {
      defaultChartStyle = getDefaultChartProvider().
	  getChartStyle("PLOT");
    }
    return defaultChartStyle;
  }

}
