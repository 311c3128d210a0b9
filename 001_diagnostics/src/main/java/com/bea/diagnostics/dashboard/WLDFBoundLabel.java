/*
 * A display-only label bound through a BoundControlDelegate to a source property. The label's text
 * is read from the source by reloadControlValue, which validate() calls before Swing's own layout
 * validation, and storeControlValue writes nothing back. Tool tip and enablement changes go
 * through a WLDFEnablementAdapter, and its result becomes the Swing tool tip. The validator and
 * validation-peer methods throw RuntimeException, while setInvalid does nothing.
 */
package com.bea.diagnostics.dashboard;

import javax.swing.JLabel;

class WLDFBoundLabel extends JLabel implements BoundPropertyControl {

    ChartPanel chartPanel;
    BoundControlDelegate bcHelper;
    private WLDFEnablementAdapter enablementAdapter;

    WLDFBoundLabel(ChartPanel cm) {
        chartPanel = cm;
        enablementAdapter = new WLDFEnablementAdapter(this,chartPanel);
        bcHelper = new BoundControlDelegate(this, cm);
    }

	/**
	 * The value returned by the delegate is discarded, so binding alone does not change the text;
	 * it changes only when reloadControlValue or validate runs.
	 */
	public void bindControl(BoundControl.Source b) throws Exception {
		String s = (String) bcHelper.bindControl(
						b, String.class);
	}

	public void unbindControl() {
		bcHelper.unbindControl();
	}

    /**
     * If additional monitors are added they will
     * be updated when this control is updated.
     * They can be thought of as peer controls.
     */
    public void addMonitor(ChangeMonitor monitor, Object vetoData) {
        bcHelper.addMonitor(monitor, vetoData);
    }

    public void reloadControlValue() {
        // The cast needs the source value to be a String or null; any other type throws
        // ClassCastException here.
        setText((String) bcHelper.getSourceValue());
    }

    public void storeControlValue() {
    }

    public void reloadDefaultValue() {
        String defaultValue = (String) bcHelper.getDefaultValue();
        if (defaultValue != null) {
            setText(defaultValue);
        }
    }

    public void setDefaultValue(Object value) {
        bcHelper.setDefaultValue(value);
    }

    public void setInvalid() {
    }

    /**
     * Every Swing layout validation first re-reads the source, so the label follows the source
     * without an explicit reload call.
     */
    public void validate() {
        reloadControlValue();
        super.validate();
    }
    
    public void setToolTipText(String toolTipText) {
        // The adapter combines the base tip with the enablement state, and that combined text
        // becomes the Swing tool tip. While chartPanel is null the call is ignored and the tip
        // stays unchanged.
        if (chartPanel != null)
              super.setToolTipText(enablementAdapter.setBaseToolTip(toolTipText));
	}

    /**
     * Calls setEnabled(enabled,null).
     */
    public void setEnabled(boolean enabled) {
        // Unlike the other dashboard controls, a null reason is passed on and is not rejected, so
        // disabling this label never throws.
        setEnabled(enabled,null);
    }

    /**
     * Sets the tool tip text supplied by the enablement
     * adapter for the given state and whyNotHelp.
     */
    public void setEnabled(boolean enabled,String whyNotHelp) {
        if (chartPanel != null) 
          super.setToolTipText(enablementAdapter.setEnabled(enabled,whyNotHelp));
        super.setEnabled(enabled);
    }

    public void addValidationPeers(BoundPropertyControl[] peers) {
      throw new RuntimeException("Validation not currently supported for this control.");
    }

    public void removeValidationPeers(BoundPropertyControl[] peers) {
        throw new RuntimeException("Validation not currently supported for this control.");
    }

    public void validateNow() {
        throw new RuntimeException("Validation not currently supported for this control.");
    }

    public String isValueValid() {
        throw new RuntimeException("Validation not currently supported for this control.");
    }

    public void addValidator(Validator validator) {
        throw new RuntimeException("Validation not currently supported for this control.");
    }

    public void removeValidator(Validator validator) {
        throw new RuntimeException("Validation not currently supported for this control.");
    }

    public Validator replaceValidator(Validator oldPropertyValidator,
                                              Validator propertyValidator) {
        throw new RuntimeException("Validation not currently supported for this control.");
    }   
    
}
