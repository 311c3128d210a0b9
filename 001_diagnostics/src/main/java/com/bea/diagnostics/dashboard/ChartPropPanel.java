/*
 * Edits the properties of one selected chart in a two-tab sheet: a General tab of bound fields,
 * combo boxes, a slider and check boxes, and a Colors tab holding foreground, background and
 * highlight color choosers. The constructor only builds the controls and sets their default
 * values. Each control is tied to the chart when setObject binds it to a named property of that
 * chart. setObject also moves this panel's change-monitor registration from the old chart's view
 * to the new one, so the view label can switch between italic (dirty) and plain (clean) fonts. The
 * gauge minimum, maximum and threshold fields are registered as validation peers of each other,
 * and their validators compare each field against the others' current text.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.chart.ChartComponentProvider;
import com.bea.diagnostics.chart.ChartComponentStyle;
import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.TextUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

class ChartPropPanel extends PropertySheet
	implements View.Monitor
{
	/**
	 * The chart being edited; it stays null until setObject is called, and getView, getDisplayName
	 * and the style renderers all handle that null case.
	 */
	WLDFChart	                chart;
	WLDFColorChooser            bgColorChooser;
	WLDFColorChooser            fgColorChooser;
	WLDFColorChooser            hiLiteColorChooser;
	WLDFBoundLabel              viewField; // read-only
	WLDFBoundTextField          nameField;
	WLDFBoundTextField 	        yAxisLabelField;
	WLDFBoundTextField          gaugeScaleMinField;
	WLDFBoundTextField          gaugeScaleMaxField;
	WLDFBoundTextField          gaugeThresholdField;
	WLDFSlider     	            sampleIntervalField;
	JLabel          	        sampleIntervalLabel;
	WLDFBoundComboBox           styleSelectList;
	WLDFBoundComboBox           gaugeOrientation;
	WLDFBoundCheckBox           legendVisibleField;
	WLDFBoundCheckBox           scrollbarVisibleField;

	/**
	 * Built with a null chart, so the styles come from the default provider; setObject later only
	 * changes the chart that each renderer refers to.
	 */
	private final StyleRenderer[] styles = getChartStylesComboBoxList(null);
	private final Renderer[] gaugeOrientations = getGaugeOrientationComboBoxList();

	/**
	 * Its set of existing names is replaced on every setObject call, so the name check always runs
	 * against the currently selected chart's view.
	 */
	private NameValidator       chartNameValidator = new NameValidator();

	/**
	 * Returns nine entries in a fixed order: seven plain styles, then the radial and linear gauges
	 * as GaugeStyleRenderer, which can refuse selection. The chart's own provider is used when a
	 * chart is given; otherwise the global default provider is used.
	 */
	static StyleRenderer[] getChartStylesComboBoxList(WLDFChart chart)
	{

		ChartComponentProvider provider = GlobalPropPanel.getDefaultChartProvider(); // default
		if (chart != null)
		{
			provider = chart.getChartComponentProvider(); // specific
		}
		StyleRenderer[] _styles = new StyleRenderer[]
		{
			new StyleRenderer(chart, provider.getChartStyle("AREA"), TextUtil.getDashboardTextFormatter().getChartStyleTooltip_Area()),
			new StyleRenderer(chart, provider.getChartStyle("AREA_RADAR"), TextUtil.getDashboardTextFormatter().getChartStyleTooltip_AreaRadar()),
			new StyleRenderer(chart, provider.getChartStyle("BAR"), TextUtil.getDashboardTextFormatter().getChartStyleTooltip_Bar()),
			new StyleRenderer(chart, provider.getChartStyle("PLOT"), TextUtil.getDashboardTextFormatter().getChartStyleTooltip_Plot()),
			new StyleRenderer(chart, provider.getChartStyle("SCATTER_PLOT"), TextUtil.getDashboardTextFormatter().getChartStyleTooltip_ScatterPlot()),
			new StyleRenderer(chart, provider.getChartStyle("STACKING_AREA"), TextUtil.getDashboardTextFormatter().getChartStyleTooltip_StackingArea()),
			new StyleRenderer(chart, provider.getChartStyle("STACKING_BAR"), TextUtil.getDashboardTextFormatter().getChartStyleTooltip_StackingBar()),
			new GaugeStyleRenderer(chart, provider.getChartStyle("RADIAL_GAUGE"), TextUtil.getDashboardTextFormatter().getChartStyleTooltip_DialGauge()),
			new GaugeStyleRenderer(chart, provider.getChartStyle("LINEAR_GAUGE"), TextUtil.getDashboardTextFormatter().getChartStyleTooltip_LinearGauge()),
		};

		return _styles;
	}

	/**
	 * Offers two choices, horizontal and vertical, each paired with its tooltip text.
	 */
	static Renderer[] getGaugeOrientationComboBoxList()
	{
		Renderer[] gaugeOrientations =
			{new Renderer(WLDFChart.ORIENTATION_HORIZONTAL, TextUtil.getDashboardTextFormatter().getGaugeOrientation_HorizontalTooltip()),
			 new Renderer(WLDFChart.ORIENTATION_VERTICAL, TextUtil.getDashboardTextFormatter().getGaugeOrientation_VerticalTooltip())};
		return gaugeOrientations;
	}

	/**
	 * Returns the formatter's horizontal orientation text, which the constructor uses as the
	 * orientation combo box's default value.
	 */
	static String getDefaultGaugeOrientation()
	{
		return TextUtil.getDashboardTextFormatter().getOrientation_Horizontal();
	}

	ChartPropPanel
		(ChartPanel panel
		,PropertyPanel pnl)
	{
		super(panel,pnl,false);
		add(spacer(10));
		JTabbedPane tabs = new WLDFTabbedPane(panel);
		tabs.setBorder(null);
		add(tabs);
		Box vBox;
		{
			{ // General
				vBox = Box.createVerticalBox();
				vBox.setBorder(null);
				vBox.setFocusTraversalPolicyProvider(true);
				JScrollPane jsp = new JScrollPane(vBox);
				jsp.setBorder(null);

				tabs.addTab
					(TextUtil.getDashboardTextFormatter().getGeneralTabLabel()
					,null//icon
					,jsp
					,TextUtil.getDashboardTextFormatter().getGeneralChartTooltip());

				// Read-only label that shows the view's name; its font is changed by viewChanged
				// and viewClean.
				vBox.add
					(createBoundLabelProperty
						(TextUtil.getDashboardTextFormatter().getViewPropLabel()
						,viewField = new WLDFBoundLabel(panel)
						,TextUtil.getDashboardTextFormatter().getChartViewTooltip()
						,340));
					
				// The name is checked by chartNameValidator against the view's other chart names,
				// which setObject supplies.
				vBox.add
					(createBoundTextFieldProperty
						(TextUtil.getDashboardTextFormatter().getNamePropLabel()
						,nameField = new WLDFBoundTextField(panel)
						,TextUtil.getDashboardTextFormatter().getChartNameTooltip()
						,chartNameValidator
						,340));


				vBox.add
					(createBoundTextFieldProperty
						(TextUtil.getDashboardTextFormatter().getYAxisPropLabel()
						,yAxisLabelField = new WLDFBoundTextField(panel)
						,TextUtil.getDashboardTextFormatter().getChartYAxisTooltip()
						,null
						,340));

				vBox.add
					(createBoundComboBoxProperty
						(TextUtil.getDashboardTextFormatter().getStylePropLabel()
						,styleSelectList = new WLDFBoundComboBox(styles, panel)
						,TextUtil.getDashboardTextFormatter().getChartStyleTooltip()
						,340));
				// The style combo box's default comes from the global panel settings rather than
				// from this chart's provider.
				styleSelectList.setDefaultValue(GlobalPropPanel.getDefaultChartStyle());
				
				{
					Box metricsGauges = Box.createHorizontalBox();
					metricsGauges.add(Box.createHorizontalGlue());
					
					metricsGauges.add(createBoundTextFieldProperty
										(TextUtil.getDashboardTextFormatter().getChartScaleMinPropLabel()
										,gaugeScaleMinField = new WLDFBoundTextField(panel)
										,TextUtil.getDashboardTextFormatter().getChartScaleMinTooltip()
										,null//validator
										,50//cols
										));
					// The numeric check is added before the min-versus-max check, and
					// GaugeMinValidator accepts input it cannot parse, so NumValidator is the one
					// that reports non-numbers.
					gaugeScaleMinField.addValidator(new Validators.NumValidator());
					gaugeScaleMinField.addValidator(new GaugeMinValidator());
					gaugeScaleMinField.
						setDefaultValue(""+ChartPanel.CHART_GAUGE_SCALE_MIN_DEFAULT);
					metricsGauges.add(Box.createRigidArea(new Dimension(10,0)));
					
					metricsGauges.add(createBoundTextFieldProperty
										(TextUtil.getDashboardTextFormatter().getChartScaleMaxPropLabel()
										,gaugeScaleMaxField = new WLDFBoundTextField(panel)
										,TextUtil.getDashboardTextFormatter().getChartScaleMaxTooltip()
										,null//validator
										,50//cols
										));
					gaugeScaleMaxField.addValidator(new Validators.NumValidator());
					gaugeScaleMaxField.addValidator(new GaugeMaxValidator());
					gaugeScaleMaxField.
						setDefaultValue(""+ChartPanel.CHART_GAUGE_SCALE_MAX_DEFAULT);
					metricsGauges.add(Box.createRigidArea(new Dimension(10,0)));

					metricsGauges.add(createBoundTextFieldProperty
										(TextUtil.getDashboardTextFormatter().getChartThresholdPropLabel()
										,gaugeThresholdField = new WLDFBoundTextField(panel)
										,TextUtil.getDashboardTextFormatter().getChartThresholdTooltip()
										,null//validator
										,50//cols
										));
					// Only one validator is added here because GaugeThresholdValidator runs its
					// own numeric check after allowing an empty threshold.
					gaugeThresholdField.addValidator(new GaugeThresholdValidator());
					// The threshold defaults to the scale minimum default, so a new gauge starts
					// with its threshold at the bottom of the scale.
					gaugeThresholdField.
						setDefaultValue(""+ChartPanel.CHART_GAUGE_SCALE_MIN_DEFAULT);
						
					// Each of the three gauge fields lists the other two as peers, linking them in
					// every direction, because each field's validity depends on the others'
					// values.
					gaugeScaleMinField.addValidationPeers(new BoundPropertyControl[]
						{gaugeScaleMaxField, gaugeThresholdField});
					gaugeScaleMaxField.addValidationPeers(new BoundPropertyControl[]
						{gaugeScaleMinField, gaugeThresholdField});
					gaugeThresholdField.addValidationPeers(new BoundPropertyControl[]
						{gaugeScaleMinField, gaugeScaleMaxField});

					
					metricsGauges.add(Box.createHorizontalGlue());

					vBox.add(metricsGauges);
				}
				{
					vBox.add
						(createBoundComboBoxProperty
							(TextUtil.getDashboardTextFormatter().getGaugeOrientationPropLabel()
							,gaugeOrientation = new WLDFBoundComboBox(gaugeOrientations, panel)
							,TextUtil.getDashboardTextFormatter().getGaugeOrientationTooltip()
							,277));
					gaugeOrientation.setDefaultValue(getDefaultGaugeOrientation());
				}
				{ // SampleInterval
					// Slider for the sampling interval in seconds.
					vBox.add(createBoundSliderProperty
						(TextUtil.getDashboardTextFormatter().getSampleIntervalPropLabel()
						,sampleIntervalField = new WLDFSlider(panel,TextUtil.getDashboardTextFormatter().getSecondsLabel())
						,TextUtil.getDashboardTextFormatter().getChartSampleIntervalTooltip()
						,217));
					sampleIntervalField.setTextFieldWidth(28);
					// Range is 1 to 300 seconds with a default of 10. Labels are drawn every 50
					// units, and the value starts at 10 until setObject binds the slider to the
					// chart.
					sampleIntervalField.setMinimum(1);
					sampleIntervalField.setDefaultValue(new Integer(10));
					sampleIntervalField.setMaximum(300);
					sampleIntervalField.setExtent(1);
					sampleIntervalField.setLabelTable(sampleIntervalField.createStandardLabels(50));
					sampleIntervalField.setPaintLabels(true);
					sampleIntervalField.setPaintTicks(true);
					sampleIntervalField.setPaintTrack(true);
					sampleIntervalField.setValue(10);

				}
				{ // Legend/Scrollbar
					// Add check boxes for "Legend Visible" and "Scrollbar Visible"
					JPanel checkBoxPanel = new JPanel(new FlowLayout());

					// Both check boxes start selected.
					legendVisibleField = new WLDFBoundCheckBox(TextUtil.getDashboardTextFormatter().getLegendPropLabel(),
															   true /* selected */,
															   panel);

					checkBoxPanel.add
						(createBoundCheckBoxProperty
							(legendVisibleField,
							 TextUtil.getDashboardTextFormatter().getChartLegendTooltip()));

					scrollbarVisibleField = new WLDFBoundCheckBox(TextUtil.getDashboardTextFormatter().getScrollbarPropLabel(),
																  true /* selected */,
																  panel);

					checkBoxPanel.add
						(createBoundCheckBoxProperty
							(scrollbarVisibleField,
							 TextUtil.getDashboardTextFormatter().getChartScrollbarTooltip()));

					vBox.add(checkBoxPanel);
				}
				vBox.add(Box.createVerticalGlue());
			}
			{
				// Colors Subtabs
				Box colorsBox = Box.createVerticalBox();
				colorsBox.setBorder(null);
				JScrollPane jsp = new JScrollPane(colorsBox);
				jsp.setBorder(null);
				tabs.addTab
					(TextUtil.getDashboardTextFormatter().getColorsTabLabel()
					,null//icon
					,jsp
					,TextUtil.getDashboardTextFormatter().getChartColorTooltip());
				
				// The three color choosers sit in nested tabs inside the Colors tab.
				JTabbedPane tabsInTabs = new WLDFTabbedPane(panel);
				tabsInTabs.addTab
					(TextUtil.getDashboardTextFormatter().getForegroundColorPropLabel()
					,null//icon
					,fgColorChooser = new WLDFColorChooser(panel)
					,TextUtil.getDashboardTextFormatter().getChartForegroundColorTooltip());
				fgColorChooser.setToolTipText(TextUtil.getDashboardTextFormatter().getChartForegroundColorchooserTooltip());
					
				tabsInTabs.addTab
					(TextUtil.getDashboardTextFormatter().getBackgroundColorPropLabel()
					,null
					,bgColorChooser = new WLDFColorChooser(panel)
					,TextUtil.getDashboardTextFormatter().getChartBackgroundColorTooltip());
				bgColorChooser.setToolTipText(TextUtil.getDashboardTextFormatter().getChartBackgroundColorchooserTooltip());
					
				tabsInTabs.addTab
					(TextUtil.getDashboardTextFormatter().getHighlightColorPropLabel()
					,null
					,hiLiteColorChooser = new WLDFColorChooser(panel)
					,TextUtil.getDashboardTextFormatter().getChartHighlightColorTooltip());
				hiLiteColorChooser.setToolTipText(TextUtil.getDashboardTextFormatter().getChartHighlightColorchooserTooltip());
				colorsBox.add(tabsInTabs);
				colorsBox.add(Box.createVerticalGlue());

				// Defaults:
				// foreground = black
				// background = content pane background
				// highlight = chart highlight default
				fgColorChooser.setDefaultValue(Color.BLACK);
				// The background default follows the hosting panel's common background color, so
				// an unchanged chart blends into the dashboard.
				bgColorChooser.setDefaultValue(panel.getCommonBackgroundColor());
				hiLiteColorChooser.setDefaultValue(ChartPanel.CHART_HIGHTLIGHT_COLOR_DEFAULT);

			}
	
		}
		add(Box.createVerticalGlue());
		invalidate();
		validate();
		// The focus policy is set after layout, and only on the General tab's box, which holds all
		// the text, combo, slider and check box controls.
		vBox.setFocusTraversalPolicy(new PropertySheet.FocusPolicy(vBox));
	}

	protected View getView()
	{
		// Returns null until a chart has been set.
		return (chart!=null ? chart.getView() : null);
	}

	public String getDisplayName()
	{
		// Falls back to "unknown" before any chart is selected.
		return (chart!=null ? "Chart " + chart.getName() : "unknown");
	}

	protected Object getObject()
	{
		return chart;
	}

	/**
	 * The selection must be a non-null WLDFChart: the cast rejects other types, and
	 * chart.getView() below fails on null. The monitor is removed from the previous chart's view
	 * first; otherwise that view would keep changing this panel's label font after the selection
	 * moves on.
	 */
	protected void setObject(Selectable sel)
	{
		if (chart != null)
		{
			chart.getView().removeChangeMonitor(this);
		}
		chart = (WLDFChart)sel;
		for (int i = 0; i < styles.length; i++)
		{
			styles[i].setChart(chart);
		}

		// Loads the view's other chart names so that a rename cannot duplicate one of them.
		chartNameValidator.setExistingNames(chart.getView().getExistingChartNamesMap(chart));

		try
		{
			// View is read-only
			viewField.bindControl
				(new BoundControl.SourceImpl
					(chart.getView()
					,"Name"));
			nameField.bindControl
				(new BoundControl.SourceImpl
					(chart
					,"Name"));
			sampleIntervalField.bindControl
				(new BoundControl.SourceImpl // for numeric control
					(chart
					,"SampleInterval"
			));
			// The value class is passed so the combo box can handle ChartComponentStyle values.
			styleSelectList.bindControl
				(new BoundControl.SourceImpl // for comboBox
					(chart
					,"ChartStyle"
					)
				,ChartComponentStyle.class
			);

			// The gauge fields bind to string forms of the numbers, so their text fields can hold
			// empty or partly typed input.
			gaugeScaleMinField.bindControl
				(new BoundControl.SourceImpl // for String control
					(chart
					,"GaugeScaleMinAsString"
			));

			gaugeScaleMaxField.bindControl
				(new BoundControl.SourceImpl // for String control
					(chart
					,"GaugeScaleMaxAsString"
			));

			gaugeThresholdField.bindControl
				(new BoundControl.SourceImpl // for String control
					(chart
					,"GaugeThresholdAsString"
			));

			gaugeOrientation.bindControl
				(new BoundControl.SourceImpl // for comboBox
					(chart
					,"GaugeOrientation"
					)
			);

			bgColorChooser.bindControl
				(new BoundControl.SourceImpl
					(chart
					,"ChartComponentBackground"));

			fgColorChooser.bindControl
				(new BoundControl.SourceImpl
					(chart
					,"ChartComponentForeground"));

			hiLiteColorChooser.bindControl
				(new BoundControl.SourceImpl
					(chart
					,"HiLiteColor"));

			yAxisLabelField.bindControl(new BoundControl.SourceImpl(chart, "YaxisTitle"));

			legendVisibleField.bindControl
				(new BoundControl.SourceImpl
					(chart
					,"LegendVisible"));

			scrollbarVisibleField.bindControl
				(new BoundControl.SourceImpl
					(chart
					,"ScrollbarVisible"));

			// The view monitor is registered only after every binding succeeds. Unchecked
			// exceptions are rethrown unchanged, and checked ones are wrapped in RuntimeException.
			chart.getView().addChangeMonitor(this);
		}
		catch (RuntimeException e) {throw e;
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	// View.Monitor methods
	public void viewChanged(View view)
	{
		// View name is italic when view is dirty:
		viewField.setFont(ITALIC_TEXT_FONT);
	}
	/**
	 * Restores the plain font once the view has no unsaved changes.
	 */
	public void viewClean(View view)
	{
		// View name is plain when view is clean:
		viewField.setFont(TEXT_FONT);
	}

	/**
	 * Accepts an empty threshold. A non-empty threshold must be numeric and lie within the current
	 * min and max text, inclusive. For example, with min 0 and max 100, an entry of 150 returns
	 * the exceeds-max message and -5 returns the exceeds-min message.
	 */
	class GaugeThresholdValidator implements Validator
	{
		Validators.NumValidator numVdtr = new Validators.NumValidator();
		public String isValid(Object obj)
		{
			try
			{
				String s = (String)obj;
				// A value that is not a String fails the cast; that RuntimeException is rethrown,
				// not turned into a validation message.
				int len = s.length();
				if(len==0) return null; // threshold is optional
				
				{ // insure is valid number:
					String s2 = numVdtr.isValid(obj);
					if(s2!=null) return s2;
				}
				double dblThreshold = DataUtil.toDouble(obj);

				// insure threshold is within scale
				try
				{
					// If the min or max text cannot be parsed, the exception is swallowed and the
					// threshold is accepted, since that field's own validator reports the error.
					double dblMin = DataUtil.toDouble(gaugeScaleMinField.getText());
					double dblMax = DataUtil.toDouble(gaugeScaleMaxField.getText());
					if(dblThreshold<dblMin)
					{
						return TextUtil.getDashboardTextFormatter
							().getGaugeThresholdExceedsMin(dblThreshold, dblMin);
					}
					if(dblThreshold>dblMax)
					{
						return TextUtil.getDashboardTextFormatter
							().getGaugeThresholdExceedsMax(dblThreshold, dblMax);
					}
				}catch(Exception e) {} // peer validator will report this
			}
			catch (RuntimeException e)	{throw e;
			} catch (Exception e) {throw new RuntimeException(e);}
			return null;//ok
		}
	}
	/**
	 * Rejects a minimum only when it is strictly greater than the parsed maximum: min 50 with max
	 * 20 returns a message, and min 20 with max 20 passes. Any parse failure, of this value or of
	 * the max text, returns null so that NumValidator reports it.
	 */
	class GaugeMinValidator implements Validator
	{
		public String isValid(Object obj)
		{
			try
			{
				double dblMin = DataUtil.toDecimalNumber(obj).doubleValue();
				double dblMax;
				try
				{
					dblMax = DataUtil.toDecimalNumber(gaugeScaleMaxField.getText()).doubleValue();
				}catch(Exception e){return null;}

				if(dblMin>dblMax)
				{
					return TextUtil.getDashboardTextFormatter().getGaugeMinExceedsMax(dblMin, dblMax);
				}
				return null;//ok
			}
			catch (Exception e)	{return null;
			} catch (Throwable e) {throw new RuntimeException(e);}
		}
	}
	/**
	 * Mirrors GaugeMinValidator: it fails only when the max is strictly less than the parsed min
	 * text, and any parse problem yields null.
	 */
	class GaugeMaxValidator implements Validator
	{
		public String isValid(Object obj)
		{
			try
			{
				double dblMax = DataUtil.toDecimalNumber(obj).doubleValue();
				double dblMin;
				try
				{
					dblMin = DataUtil.toDecimalNumber(gaugeScaleMinField.getText()).doubleValue();
				}catch(Exception e){return null;}

				if(dblMax<dblMin)
				{
					return TextUtil.getDashboardTextFormatter().getGaugeMaxExceedsMin(dblMax, dblMin);
				}
				return null;//ok
			}
			catch (Exception e)	{return null;
			} catch (Throwable e) {throw new RuntimeException(e);}
		}
	}
	/**
	 * Renders Chart Styles for combo box...
	 * Also needs to know about Chart because whether or not the chart style is
	 * enabled (not "greyed out") is a function of values of chart attributes elsewhere.
	 */
	static class StyleRenderer extends Renderer 
	{
		/**
		 * Null until setObject assigns the selected chart; it lets subclasses decide whether the
		 * style can be chosen.
		 */
		WLDFChart chart;		
		StyleRenderer(WLDFChart chart, ChartComponentStyle style, String tooltip)
		{
			super(style, tooltip);
			this.chart = chart;
		}
		/**
		 * Called by setObject on every entry, so the shared renderer array always refers to the
		 * currently edited chart.
		 */
		void setChart(WLDFChart chart) { this.chart = chart; }
	}
	
	static class Renderer extends BoundComboBoxItemAdaptor 
	{
		Renderer(Object value, String tooltip)
		{
			super(null, value, tooltip, null, true);
		}
	}
	
	/**
	 * Used for the two gauge styles, whose availability depends on how many graphs the chart
	 * holds.
	 */
	static class GaugeStyleRenderer extends StyleRenderer
	{
		GaugeStyleRenderer(WLDFChart chart, ChartComponentStyle style, String tooltip)
		{
			super(chart, style, tooltip);
		}
		/**
		 * If can't select this chart style for some reason, this method
		 * returns the tooltip explaining why not. Returns null if okay to
		 * select.
		 */
		public String ifNotEnabledWhyNot()
		{
			// With no chart to inspect, the gauge style is always allowed.
			if(chart==null) return null;
			// A chart with more than one graph gets the gauge-metric-limit reason, so two graphs
			// disable the gauges while zero or one graph returns null.
			return (chart.getGraphs().size()>1 ?
				TextUtil.getDashboardTextFormatter().getChartStyleWhyNotTooltip_GaugeMetricLimit()
			:	null);
		}
	}

}
