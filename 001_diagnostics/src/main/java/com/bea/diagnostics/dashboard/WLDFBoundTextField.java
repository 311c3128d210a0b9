package com.bea.diagnostics.dashboard;

import java.awt.Component;

/**
* WLDFBoundTextField extends WLDFAbstractTextField to:
* <ul>
* <li>provide support for the validation patterns
* enforced throughout the dashboard
* <li>allows this control to be automatically bound
* to a java bean property.
* </ul>
*/
class WLDFBoundTextField extends WLDFAbstractTextField implements
 BoundPropertyControl, EmbedableControl {


    BoundControlDelegate bcHelper;
    Component baseControl = null;

    // ************************************************************************
    // Construction Methods
    // ************************************************************************

    WLDFBoundTextField(ChartPanel cm) {  this(null,cm);  }

    WLDFBoundTextField(String value,ChartPanel cm) {
       this(value,cm,true);
    }

    /**
     * Registers with the chart panel's key adapter only when addToKeyAdapter is true.
     */
    WLDFBoundTextField(String value,ChartPanel cm,boolean addToKeyAdapter) {
      super(value,cm);
      bcHelper = new BoundControlDelegate(this, cm);
      // register with the chart panel's KeyAdapter
      if (addToKeyAdapter)
        cm.getKeyAdapter().addItem(this);
    }

    /**
     * Whenever the text field contents are updated
     * update the bound controls as well.
     */
    protected void characterTyped() {
        super.characterTyped();
        // bcHelper is null while the superclass constructor runs. Typing before construction
        // finishes is not forwarded.
        if (bcHelper != null)
          bcHelper.update(this.getText(), isValid);
    }

    // ************************************************************************
    // Main Methods
    // ************************************************************************

	public void bindControl(BoundControl.Source b) throws Exception {
		String value = (String) bcHelper.bindControl(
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
        // Throws ClassCastException if the source holds a non-String value.
        String value = (String) bcHelper.getSourceValue();
        setText(value,true);
        bcHelper.update(value);
    }

    public void storeControlValue() {
        String value = getText();
        bcHelper.setSourceValue(value);
        bcHelper.update(value);
    }

    public void reloadDefaultValue() {
        String defaultValue = (String) bcHelper.getDefaultValue();
        // A null default means none was set. Nothing changes.
        if (defaultValue != null) {
            setText(defaultValue);
            bcHelper.reloadDefaultValue();
            bcHelper.update(defaultValue);
        }
    }

    public void setDefaultValue(Object value) {
        bcHelper.setDefaultValue(value);
    }

    public void setInvalid() {
        setInvalid(null);
    }

    public void setInvalid(String whyNotHelp) {
        super.setInvalid(whyNotHelp);
	    // The new invalid state is pushed to monitors right away, not at the next keystroke.
	    bcHelper.update(getText(), isValid);
    }

    public void setValid() {
		super.setValid();
        bcHelper.update(getText(), isValid);
	}


	/**
	 * @see EmbedableControl#setBaseControl(Component)
	 */
	public void setBaseControl(Component c) {
		this.baseControl = c;
	}
	/**
	 * @see EmbedableControl#getBaseControl()
     */
	public Component getBaseControl() {
		return this.baseControl;
	}

    // ************************************************************************
    // Code for dealing with validation types that might be peers
    // ************************************************************************

    /**
     * Add 'peer' controls to this control for the purpose of
     * validation. Both controls will then use each
     * others input in determining whether or not
     * a given value is valid.
     */
     public void addValidationPeers(BoundPropertyControl[] peers) {
        bcHelper.addValidationPeers(peers);
     }

    public void removeValidationPeers(BoundPropertyControl[] peers) {
        bcHelper.removeValidationPeers(peers);
    }
    
}
