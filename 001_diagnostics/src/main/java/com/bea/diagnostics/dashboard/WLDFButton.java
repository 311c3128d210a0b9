package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

/**
 * A button that tells the user why it is disabled, through its tooltip and display name.
 */
class WLDFButton extends JButton implements FocusableControl {

    // ************************************************************************
    // Private Variables
    // ************************************************************************

    // The parent chart of this control
    private ChartPanel chartPanel;

    // The tool tip portion of the current tool tip
    // will be null if there is no tool tip
    private String toolTipText;


    // non-null when the control is disabled and a 
    // reason is specified.
    private String whyNotHelp;

    // Non-null if there is a descriptor for this control.
    // see #setDescriptor(String)
    private String descriptor;

    private WLDFEnablementAdapter enablementAdapter;

    // ************************************************************************
    // Construction Methods
    // ************************************************************************

    WLDFButton(String text,ChartPanel chartPanel) {
      super(text);
      init(chartPanel);
    }

    WLDFButton(Icon icon,ChartPanel chartPanel) {
      super(icon);
      init(chartPanel);
    }

    WLDFButton(String text,Icon icon,ChartPanel chartPanel) {
      super(text,icon);
      init(chartPanel);
    }

    /**
     * Shared by every constructor, so each button gets an adapter, a control adapter entry and
     * tooltip registration.
     */
    private void init(ChartPanel chartPanel) {
      this.chartPanel = chartPanel;
      enablementAdapter = new WLDFEnablementAdapter(this,chartPanel);
      setFocusable(true);
      chartPanel.getControlAdapter().addItem(this);
      // setToolTipText never calls super, which would normally register the component. Without
      // this call the tooltip is never requested.
      ToolTipManager.sharedInstance().registerComponent(this);
    }

    // ************************************************************************
    // Public Methods
    // ************************************************************************

    public void setToolTipText(String toolTipText) {
	      enablementAdapter.setBaseToolTip(toolTipText);
        // now just call setEnabled, it will reset our complete 
        // tool tip text.
        setEnabled(isEnabled(),whyNotHelp);
    }
    
    public JToolTip createToolTip() {
        WLDFToolTip tip = new WLDFToolTip();
        tip.setComponent(this);
        return tip;
    }     

    public String getToolTipText() {
        String result = null;
        if (toolTipText != null) {
            result = WLDFToolTip.prepare(toolTipText, this);
        }
        return result;
    }    

    /**
     * Calls setEnabled(enabled, whyNotHelp)
     *
     */
    public void setEnabled(boolean enabled) {
        setEnabled(enabled, whyNotHelp);
    }

    /**
     * This method will update the tool tip text
     * to display a reason denoting why the control
     * is not enabled if a non-null whyNotHelp String
     * is specified when enabled == false.
     *
     * @throws IllegalArgumentException if whyNotHelp
     * is null when enabled is false
     */        
    void setEnabled(boolean enabled, String whyNotHelp) {
        // The state changes before the reason check, so a missing reason throws after the button
        // is already disabled.
        super.setEnabled(enabled);
        if (!enabled) {
            if (whyNotHelp == null) {
                throw new IllegalArgumentException(TextUtil.getDashboardTextFormatter().getNoWhyNotExcp(this));
            }
            // The reason is kept when the button is re-enabled, so setDisabled() can reuse it.
            this.whyNotHelp = whyNotHelp;
        }
        toolTipText = enablementAdapter.setEnabled(enabled,whyNotHelp);
    }

    public void setDisabled() {
        setEnabled(false, whyNotHelp);
    }

    public void setDisabled(String whyNotHelp) {
        setEnabled(false, whyNotHelp);
    }

    /**
     * Set an optional descriptor text that will be used
     * as the FocusableControl#getDisplayName() value
     * for this control.
     */
    public void setDescriptor(String descriptor) {
       this.descriptor = descriptor;
    }

    /**
     * If a descriptor has not been set, the text
     * specified in the constructor of this control will be
     * used for getDisplayName(). If any tooltip text
     * exists, it will be appended to the text returned
     * by getDisplayName() with a " - " between it and
     * the button text.
     */
    public String getDisplayName() {
        // A descriptor is returned alone, without the tooltip suffix.
        if (descriptor != null) return descriptor;

        String idText = null;
        String text = getText();
        // Empty button text, as with icon-only buttons, gets the generic unlabeled name.
        if (text != null && text.length() > 0) {
          idText = TextUtil.getDashboardTextFormatter().getButtonIDText(getText());
        }
        else {
          idText = TextUtil.getDashboardTextFormatter().getUnlabeledButtonIDText();
        }
        String tt = toolTipText;
        if (tt != null) {
            idText = idText + " - " + tt;
        }
        return idText;
    }
}
