package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

/**
 * Just a basic configurable combobox.
 *
 */
class WLDFComboBox extends JComboBox implements FocusableControl {

  ChartPanel chartPanel;

  private WLDFEnablementAdapter enablementAdapter;
  private String toolTipText;
  String whyNotHelp;

  WLDFComboBox(Object [] values, ChartPanel chartPanel) {
    super(values);
    init(chartPanel);
  }
  WLDFComboBox(Vector values, ChartPanel chartPanel) {
    super(values);
    init(chartPanel);
  }
  WLDFComboBox(ComboBoxModel comboBoxModel, ChartPanel chartPanel) {
    super(comboBoxModel);
    init(chartPanel);
  }

  /**
   * Provides common set-up.
   */
  private void init(ChartPanel chartPanel) {
    this.chartPanel = chartPanel;
    // set combo box's default max size
    setMaximumSize(new Dimension(1000, 24));
    enablementAdapter = new WLDFEnablementAdapter(this, chartPanel);
    setFocusable(true);
    // Focused key bindings fall back to the panel's shared input map, so panel-wide keys still
    // work while the combo box has focus.
    getInputMap(WHEN_FOCUSED).setParent(ChartPanel.FOCUSABLE_INPUT_MAP);
    chartPanel.getControlAdapter().addItem(this);
    // Needed because setToolTipText is overridden without calling super, which is what would
    // otherwise register the component.
    ToolTipManager.sharedInstance().registerComponent(this);
  }

  /**
   * Returns the name to display in popup menus.
   */
  public String getDisplayName() {
    String result;
    // The name reflects the selected item at call time, followed by " - " and the tool tip when
    // one is set.
    result = TextUtil.getDashboardTextFormatter().getComboBoxIDText(getSelectedItem());
    if (toolTipText != null) {
      result += " - " + toolTipText;
    }
    return result;
  }

  /**
   * Returns a custom <code>JToolTip</code>.
   */
   public JToolTip createToolTip() {
    WLDFToolTip result = new WLDFToolTip();
    result.setComponent(this);
    return result;
  }

  /**
   * Sets the tip string.
   */
  public void setToolTipText(String toolTipText) {
    enablementAdapter.setBaseToolTip(toolTipText);
    // Running setEnabled again stores the adapter's text for the current state. This throws if the
    // control is disabled and no reason was recorded.
    setEnabled(isEnabled(), whyNotHelp);
  }

  /**
   * Returns the tip string prepared by the WLDFToolTip subclass
   * of JToolTip created by this class.
   */
  public String getToolTipText() {
    String result = null;
    if (toolTipText != null) {
      result = WLDFToolTip.prepare(toolTipText, this);
    }
    return result;
  }

  /**
   * Setting the enabled state for this control (from time to time)
   * invalidates the WLDFEnablementAdapter's last known text for
   * used for enablement tool tip. This method ensures this field
   * is reset from the WLDFEnablementAdapter's record.
   */
  public void setEnabled(boolean isEnabled) {
    setEnabled(isEnabled, whyNotHelp);
  }

  /**
   * Disabling requires a non-null reason, which is kept for later calls. Enabling accepts null.
   */
  void setEnabled(boolean isEnabled, String whyNot) {
    super.setEnabled(isEnabled);
    if (!isEnabled) {
      if (whyNot == null) {
        throw new IllegalArgumentException
          (TextUtil.getDashboardTextFormatter().getNoWhyNotExcp(this));
      }
      this.whyNotHelp = whyNot;
    }
    // Can run from the JComboBox constructor before init has created the adapter.
    if (enablementAdapter != null) {
      toolTipText = enablementAdapter.setEnabled(isEnabled, whyNot);
    }
  }

  /**
   * Disables this control with the last available why not text.
   */
  public void setDisabled() {
    setEnabled(false, whyNotHelp);
  }

  /**
   * Disables this control with the specified why not text.
   */
  public void setDisabled(String whyNot) {
    setEnabled(false, whyNot);
  }
}
