package com.bea.diagnostics.dashboard;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * A check box bound to a boolean bean property (a setter taking a primitive boolean). A check box
 * holds no invalid value, so it takes no validators.
 */
class WLDFBoundCheckBox extends WLDFCheckBox implements BoundPropertyControl {

    BoundControlDelegate bcHelper;

    WLDFBoundCheckBox(String text, boolean val, ChartPanel cm) {
        super(text, val, cm);
        bcHelper = new BoundControlDelegate(this, cm);
        // Every change of the box, by the user or by setSelected, is passed to the delegate.
        addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                bcHelper.update(Boolean.valueOf(isSelected()));
            }
        });
    }

    public void bindControl(BoundControl.Source b) throws Exception {
        bcHelper.bindControl(b, Boolean.TYPE);
    }

    public void unbindControl() {
        bcHelper.unbindControl();
    }

    public void addMonitor(ChangeMonitor monitor, Object userObject) {
        bcHelper.addMonitor(monitor, userObject);
    }

    public void reloadControlValue() {
        Boolean value = (Boolean) bcHelper.getSourceValue();
        // A null source value leaves the box and the delegate untouched.
        if (value != null) {
            setSelected(value.booleanValue());
            bcHelper.update(value);
        }
    }

    public void storeControlValue() {
        Boolean value = Boolean.valueOf(isSelected());
        bcHelper.setSourceValue(value);
        bcHelper.update(value);
    }

    public void reloadDefaultValue() {
        Boolean defaultValue = (Boolean) bcHelper.getDefaultValue();
        if (defaultValue != null) {
            setSelected(defaultValue.booleanValue());
            bcHelper.reloadDefaultValue();
            bcHelper.update(defaultValue);
        }
    }

    public void setDefaultValue(Object value) {
        bcHelper.setDefaultValue(value);
    }

    public void setInvalid() {
    }

    /**
     * Nothing to check: either state of a check box is valid.
     */
    public void validateNow() {
    }

    public String isValueValid() {
        return null;
    }

    public void addValidator(Validator validator) {
        throw notSupported();
    }

    public void removeValidator(Validator validator) {
        throw notSupported();
    }

    public Validator replaceValidator(Validator target, Validator replacer) {
        throw notSupported();
    }

    public void addValidationPeers(BoundPropertyControl[] peers) {
        throw notSupported();
    }

    public void removeValidationPeers(BoundPropertyControl[] peers) {
        throw notSupported();
    }

    private RuntimeException notSupported() {
        return new UnsupportedOperationException("Validation not supported for a check box.");
    }
}
