package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.ToolTipManager;
import javax.swing.colorchooser.ColorSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A color chooser bound to a property source, with enablement-aware
 * tool tips.
 *
 * @see JColorChooser
 *
 */
class WLDFColorChooser extends JColorChooser
    implements BoundPropertyControl, FocusableControl  {

  ChartPanel         chartPanel;
  BoundControlDelegate bcHelper;

  private WLDFEnablementAdapter enablementAdapter;
  private String toolTipText;
  String whyNotHelp;

  /**
   * A new color chooser that reports selection changes to its bound source.
   *
   * @param chartPanel the panel this control belongs to
   */
  WLDFColorChooser(ChartPanel chartPanel) {
    this.chartPanel = chartPanel;
    this.enablementAdapter = new WLDFEnablementAdapter
      (this, chartPanel);

    // Every selection change, whether from the user or from setColor, is passed to the delegate
    // with the current color.
    getSelectionModel().addChangeListener(new ChangeListener() {
        public void stateChanged(ChangeEvent ce) {
          Log.debug("ChangeListener");
          ColorSelectionModel model = (ColorSelectionModel)ce.getSource();
          bcHelper.update(getColor());
        }
    });

    bcHelper         = new BoundControlDelegate(this, chartPanel);
    setFocusable(true);
    chartPanel.getControlAdapter().addItem(this);
    // Needed because setToolTipText is overridden without calling super, which is what would
    // otherwise register the component.
    ToolTipManager.sharedInstance().registerComponent(this);
  }

  /**
   * Binds this control to its source per the Interface doc.
   */
  public void bindControl(BoundControl.Source source) throws Exception {
    Color     reult;

    // The bound property is looked up as a java.awt.Color value.
    reult = (Color) bcHelper.bindControl(source, Color.class);
  }

  /**
   * Unbinds this control from its source per the Interface doc.
   */
  public void unbindControl() {
    bcHelper.unbindControl();
  }

  /**
   * Registers a ChangeMonitor and getter/setter combination with
   * this control per the Interface doc.
   */
  public void addMonitor(ChangeMonitor monitor, Object id) {
    bcHelper.addMonitor(monitor, id);
  }

  /**
   * Updates the value of the control from its source per the Interface doc.
   */
  public void reloadControlValue() {
    Color folderColor;
    folderColor = (Color)bcHelper.getSourceValue();
    // A null source value leaves the current color and the delegate untouched.
    if (folderColor != null) {
      setColor(folderColor);
      bcHelper.update(folderColor);
    }
  }

  /**
   * Updates the source value
   */
  public void storeControlValue() {
    Color control;
    control = getColor();
    // The source is written first, and then the delegate is told the value it now holds.
    bcHelper.setSourceValue(control);
    bcHelper.update(control);
  }

  /**
   * Reloads the default value.
   */
  public void reloadDefaultValue() {
    Color defaultColor = (Color)bcHelper.getDefaultValue();
    // Without a default value nothing changes, not even the delegate's default state.
    if (defaultColor != null) {
      setColor(defaultColor);
      bcHelper.reloadDefaultValue();
      bcHelper.update(defaultColor);
    }
  }

  /**
   * Sets the default value.
   */
  public void setDefaultValue(Object color) {
    bcHelper.setDefaultValue(color);
  }

  public void setInvalid() {
  }


  /**
   * Returns the name to display in popup menus.
   */
  public String getDisplayName() {
    String result;
    result = TextUtil.getDashboardTextFormatter().getColorChooserIDText();
    // The name includes the current tool tip, so a disabled control also shows its reason.
    if (toolTipText != null) {
      result += " - " + toolTipText;
    }
    return result;
  }

  /**
   * Sets the tool tip string.
   */
  public void setToolTipText(String toolTipText) {
    // The toolTipText field is not set here. Running setEnabled again stores the adapter's text
    // for the current state, so a disabled control keeps its reason appended. This throws if the
    // control is disabled and no why-not text was ever recorded.
    enablementAdapter.setBaseToolTip(toolTipText);
    setEnabled(isEnabled(), whyNotHelp);
  }

  /**
   * Gets the tool tip string.
   */
  public String getToolTipText() {
    String result = null;
    if (toolTipText != null) {
      result = WLDFToolTip.prepare(toolTipText, this);
    }
    return result;
  }

  /**
   * Set this control with the help of WLDFEnablementAdapter.
   */
  public void setEnabled(boolean isEnabled) {
    setEnabled(isEnabled, whyNotHelp);
  }

  /**
   * Disabling requires a non-null reason, which is kept for later setDisabled() and setToolTipText
   * calls. Enabling accepts null.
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
    // Can run while the superclass constructor is still running, before enablementAdapter is
    // assigned. The tool tip is then left unset.
    if (enablementAdapter != null) {
      toolTipText = enablementAdapter.setEnabled(isEnabled, whyNot);
    }
  }

  /**
   * Sets disabled with the last available why not text.
   */
  public void setDisabled() {
    setEnabled(false, whyNotHelp);
  }

  /**
   * Sets disabled with the specified why not text.
   */
  public void setDisabled(String whyNot) {
    setEnabled(false, whyNot);
  }

  /**
   * Adds a set of peers to this control for validation consideration.
   */
  public void addValidationPeers(BoundPropertyControl[] peers) {
    // Every validation method of this control throws RuntimeException, so no validators or peers
    // may be attached to it.
    throw new RuntimeException("Validation not currently supported for this control.");
  }

  /**
   * Removes a set of peers to this control from validation consideration.
   */
  public void removeValidationPeers(BoundPropertyControl[] peers) {
    throw new RuntimeException("Validation not currently supported for this control.");
  }

  /**
   * Forces a validation on the peers.
   */
  public void validateNow() {
    throw new RuntimeException("Validation not currently supported for this control.");
  }

  /**
   * Indicates if the value is currently valid.
   */
  public String isValueValid() {
    throw new RuntimeException("Validation not currently supported for this control.");
  }

  /**
   * Registers a Validator with this control per the Interface doc.
   */
  public void addValidator(Validator validator) {
    throw new RuntimeException("Validation not currently supported for this control.");
  }

  /**
   * Unregisters a Validator with this control per the Interface doc.
   */
  public void removeValidator(Validator validator) {
    throw new RuntimeException("Validation not currently supported for this control.");
  }

  /**
   * Replaces a Validator with this control per the Interface doc.
   */
  public Validator replaceValidator(Validator remove, Validator add) {
    throw new RuntimeException("Validation not currently supported for this control.");
  }
}
