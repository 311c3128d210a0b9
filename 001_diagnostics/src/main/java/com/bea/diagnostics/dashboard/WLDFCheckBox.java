package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import javax.swing.JCheckBox;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class WLDFCheckBox extends JCheckBox implements FocusableControl {

    // The parent chart of this control
    ChartPanel chartPanel;
    /**
     * This adapter builds the tooltip from the base text and any disabled reason.
     */
    private WLDFEnablementAdapter enablementAdapter;

    // The tool tip portion of the current tool tip
    // will be null if there is no tool tip
    private String toolTipText;

    // non-null when the control is disabled and a
    // reason is specified.
    String whyNotHelp;



    WLDFCheckBox(String text, boolean val, ChartPanel cm) {
        super(text, val);
        chartPanel = cm;
        enablementAdapter = new WLDFEnablementAdapter(this,chartPanel);
        // register with the chart panel's control adapter
        cm.getControlAdapter().addItem(this);
        ToolTipManager.sharedInstance().registerComponent(this);        
    }


    public String getDisplayName() {
        String s = TextUtil.getDashboardTextFormatter().getCheckBoxIDText(getText());
        String tt = toolTipText;
        if (tt != null) {
            s = s + " - " + tt;
        }
        return s;
    }   
    
    public JToolTip createToolTip() {
        WLDFToolTip tip = new WLDFToolTip();
        tip.setComponent(this);
        return tip;
    }        

    public void setToolTipText(String toolTipText) {
        enablementAdapter.setBaseToolTip(toolTipText);
        // When the box is disabled this relies on whyNotHelp having been set, or it throws.
        setEnabled(isEnabled(), whyNotHelp); 
    }

    public String getToolTipText() {
        String result = null;
        if (toolTipText != null) {
            result = WLDFToolTip.prepare(toolTipText, this);
        }
        return result;
    }    

    /**
     * Calls setEnabled(enabled,whyNotHelp)
     */
    public void setEnabled(boolean enabled) {
        setEnabled(enabled,whyNotHelp);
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
    void setEnabled(boolean enabled,String whyNotHelp) {
        // The state changes before the reason check, so a missing reason throws after the box is
        // already disabled.
        super.setEnabled(enabled);
        if (!enabled) {
            if (whyNotHelp == null) {
                throw new IllegalArgumentException(TextUtil.getDashboardTextFormatter().getNoWhyNotExcp(this));
            }
            // The reason is kept when the box is re-enabled, so setDisabled() can reuse it.
            this.whyNotHelp = whyNotHelp;
        }
        // The adapter is null only while the superclass constructor runs. toolTipText then stays
        // unset until the next call.
        if (enablementAdapter != null)
          toolTipText = enablementAdapter.setEnabled(enabled,whyNotHelp);
    }

    public void setDisabled() {
        setEnabled(false, whyNotHelp);
    }

    public void setDisabled(String whyNotHelp) {
        setEnabled(false, whyNotHelp);
    }

}
