package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JToolTip;
import javax.swing.ListCellRenderer;
import javax.swing.ToolTipManager;

/**
 * A ComboBox that holds data (beyond the text) for the items in the list.
 */
class WLDFBoundComboBox extends JComboBox implements BoundPropertyControl, FocusableControl {

    // ************************************************************************
    // Variables
    // ************************************************************************

    ChartPanel chartPanel;
    BoundControlDelegate bcHelper;
    private WLDFEnablementAdapter enablementAdapter;

    // The tool tip portion of the current tool tip
    // will be null if there is no tool tip
    private String toolTipText;

    // non-null when the control is disabled and a
    // reason is specified.
    String whyNotHelp;

    // Items in the list will be added as item renderers
    // if they can be cast into ItemData.
    ItemData[] rendererData;

    // The current selection
    Object currentSelection;

    protected boolean isValid = true;
    protected ArrayList validators = new ArrayList();

    // ************************************************************************
    // Public Methods
    // ************************************************************************

    WLDFBoundComboBox(Object[] list, ChartPanel cm) {
        super(list);
        setFocusable(true);
        getInputMap(WHEN_FOCUSED).setParent(ChartPanel.FOCUSABLE_INPUT_MAP);
        chartPanel = cm;
        setMaximumSize(new Dimension(1000, 24));
        enablementAdapter = new WLDFEnablementAdapter(this, chartPanel);

        // This listener uses bcHelper, which is assigned below. No selection change happens before
        // then, because the list was already set by super(list).
        addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                    // If the picked item reports a reason it is disabled, the previous accepted
                    // selection is put back. currentSelection changes only below this check, so it
                    // never holds a disabled item. Before any accepted pick it is null, and the
                    // revert clears the selection.
                    Object selected = getSelectedItem();
                    if (selected instanceof ItemData) {
                        String s = ((ItemData) selected).ifNotEnabledWhyNot();
                        if (s != null) {
                            // this item is not enabled, so don't
                            // have this be the currentSelection
                            setSelectedItem(currentSelection);
                            return;
                        }
                    }

                    Object o = getRawSelectedData();
                    bcHelper.update(o);
                    currentSelection = selected;
                }
            }
        );

        bcHelper = new BoundControlDelegate(this, chartPanel);

        // register with the chart panel's control adapter
        chartPanel.getControlAdapter().addItem(this);

        // This tests the array's runtime type. An Object[] that merely holds ItemData elements
        // gets the default renderer and no value lookup.
        if (list instanceof ItemData[]) {
            rendererData = (ItemData[]) list;
            setRenderer(new CustomRenderer());
        }     

        // setToolTipText below never calls super, which is what normally registers a component
        // with the ToolTipManager. Without this call getToolTipText is never asked.
        ToolTipManager.sharedInstance().registerComponent(this);         
    }


    // ************************************************************************
    // Public BoundPropertyControl Methods
    // ************************************************************************
    
    public void bindControl(BoundControl.Source b) throws Exception {
        // With no type given, the bound source is expected to hold a String.
        bcHelper.bindControl(b, String.class);
    }

    public void bindControl(BoundControl.Source b, Class expected) throws Exception {
        bcHelper.bindControl(b, expected);
    }

    public void unbindControl() {
        bcHelper.unbindControl();
    }

    public void addMonitor(ChangeMonitor monitor, Object vetoData) {
        bcHelper.addMonitor(monitor, vetoData);
    }

    /**
     * Maps a raw source value to the ItemData whose getValue() equals it. For example, value 5
     * selects the item whose getValue() is 5, and no match gives null, which clears the selection.
     * Without item data, or for a null value, the value is returned as is.
     */
    private Object getSelectedListItem(Object value) {
        if (rendererData != null && value != null) {
            for (int i = 0; i < rendererData.length; i++) {
                if (value.equals(rendererData[i].getValue())) {
                    return rendererData[i];
                }
            }
        } else {
            return value;
        }
        return null;
    }

    /**
     * Unwraps ItemData, so the source and validators always see values and never list items.
     */
    private Object getRawSelectedData() {
        Object result = getSelectedItem();
        if (result instanceof ItemData) {
            result = ((ItemData) result).getValue();
        }
        return result;
    }

    /**
    * Restore the selection to the value the source
    * control currently has.
    */
    public void reloadControlValue() {
        // The source value may match no item. The selection is then cleared, but update still
        // receives the raw value.
        Object value = bcHelper.getSourceValue();
        setSelectedItem(getSelectedListItem(value));
        bcHelper.update(value);
    }

    /**
    * Update the source control with
    * the current selection.
    */
    public void storeControlValue() {
        Object value = getRawSelectedData();
        bcHelper.setSourceValue(value);
        bcHelper.update(value);
    }

    public void reloadDefaultValue() {
        // A null default means none was set. Nothing changes.
        Object defaultValue = bcHelper.getDefaultValue();
        if (defaultValue != null) {
            setSelectedItem(getSelectedListItem(defaultValue));
            bcHelper.reloadDefaultValue();
            bcHelper.update(defaultValue);
        }
    }

    public void setDefaultValue(Object value) {
        // The default is stored unwrapped so it can be matched against ItemData.getValue() when it
        // is reloaded.
        if (value instanceof ItemData) {
            value = ((ItemData) value).getValue();
        }
        bcHelper.setDefaultValue(value);
    }

    public String getDisplayName() {
        Object v = getRawSelectedData();
        String s = TextUtil.getDashboardTextFormatter().getComboBoxIDText(v);
        // toolTipText is the full text built by the enablement adapter, including any disabled
        // reason.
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
        // The adapter merges the base tip with the current disabled reason. If the control is
        // disabled, whyNotHelp must still be non-null here or setEnabled throws.
        enablementAdapter.setBaseToolTip(toolTipText);
        // now just call setEnabled, it will reset our complete 
        // tool tip text.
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
     * Calls setEnabled(enabled, whyNotHelp).
     *
     * @see #setEnabled(boolean, String)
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
        // The enabled state changes before the reason is checked. A missing reason throws only
        // after the control is already disabled.
        super.setEnabled(enabled);
        if (!enabled) {
            if (whyNotHelp == null) {
                throw new IllegalArgumentException(TextUtil.getDashboardTextFormatter().getNoWhyNotExcp(this));
            }
            // The reason is kept on enable, so a later setDisabled() reuses it.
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

    public void setInvalid() {
        Log.debug("INVALID");
        isValid = false;
        setBackground(ChartPanel.ERROR_COLOR);
        invalidate();
    }

    /**
     * This also replaces the reason that setEnabled(boolean) and setDisabled() reuse. A null
     * argument clears it.
     */
    void setInvalid(String whyNotHelp) {
        setInvalid();
        if (whyNotHelp != null) {
            chartPanel.setStatus(whyNotHelp, true);
        }
        this.whyNotHelp = whyNotHelp;
    }    

    /**
     * Any status message is cleared, including one set by another control.
     */
    void setValid() {
        isValid = true;
        setBackground(Color.WHITE);
        chartPanel.setStatus("");
    } 

    /**
     * Returns whyNotHelp if the control is not valid.
     * Returns null if the control is valid.
     * Returns "unknown" if the control is not valid
     * and a whyNotHelp value could not be calculated.
     *
     * @see #setInvalid(String)
     */
    public String isValueValid() {
        if (isValid) {
            return null;
        }
        // A non-null result means invalid, even when no reason was recorded.
        return whyNotHelp != null ? whyNotHelp : "unknown";
    }
  

    public void validateNow() {
        Object args[] = null;

        // validators starts non-null but is protected, so a subclass may null it.
        if (validators == null) {
            return;
        }

        // With no validators nothing is changed, and the previous valid or invalid state stays.
        // Validators run in insertion order and stop at the first failure. Each one that passes
        // calls setValid, which clears the status line.
        Iterator iter = validators.iterator();
        while (iter.hasNext()) {
            Validator validator = (Validator) iter.next();
            String rc;
            if ( (rc=validator.isValid(getRawSelectedData())) != null) {
                // if validation fails just return; don't try any other validators
                setInvalid(rc);
                return;
            }
            setValid();
            // if validation passes check the next validator 
        }
        // if all validators passed
        return;
    }

    public void addValidator(Validator validator) {
        validators.add(validator);
    }

    public void removeValidator(Validator validator) {
        validators.remove(validator);
    }

    public Validator replaceValidator(Validator oldPropertyValidator,
        Validator propertyValidator) {
        // The new validator goes to the end of the list, so its position changes. It is added even
        // if the old one was not present. Only the first equal entry is removed.
        removeValidator(oldPropertyValidator);
        addValidator(propertyValidator);
        return propertyValidator;
    }
  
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

    // ************************************************************************
    // Public ItemData Interface
    // ************************************************************************

    /**
     * Implementations of this interface can be passed to the
     * WLDFBoundComboBox constructor.
     */
    public static interface ItemData {

        /**
         * Return the value for this item.
         */
        public Object getValue();

        /**
         * Return the image icon to be painted for this
         * item. Return null if no icon will be painted.
         */
        public ImageIcon getIcon();
      
        /**
         * Return not null if the item is to be disabled.
         * Return null if the item is enabled.
         * The return value will be used as the whyNotEnabled
         * if the value is non-null.
         */
        public String ifNotEnabledWhyNot();

        /**
         * If this returns non-null, the value is used as
         * the tool tip.
         */
        public String getBaseToolTipText();
    }

    // ************************************************************************
    // Private Inner Classes 
    // ************************************************************************

    private class CustomRenderer extends JLabel implements ListCellRenderer {

        /**
         * This is its own adapter, so cell tooltips do not change the base tip of the combo box.
         */
        private WLDFEnablementAdapter enablementAdapter;

        // The tip of the cell last rendered, kept apart from the combo box's own toolTipText.
        private String toolTipText;

        public CustomRenderer() {
            setOpaque(true);
            setHorizontalAlignment(LEFT);
            setVerticalAlignment(CENTER);
            setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
            // Construct a new enablement adapter so that all of our
            // input messages are set correctly.
            enablementAdapter = new WLDFEnablementAdapter(
                this, WLDFBoundComboBox.this.chartPanel);
            ToolTipManager.sharedInstance().registerComponent(this);
        }

        /**
         * One label is reused for every cell, so every property must be set on each call. A null
         * value, the empty display of the closed combo, shows no icon and no text.
         */
        public Component getListCellRendererComponent(
            JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
          
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }

            // Safe only because this renderer is installed only for ItemData[] lists.
            ItemData itemData = (ItemData) value;
            if (itemData != null) {
                ImageIcon image = itemData.getIcon();
                // A null item value renders as "null".
                String text = "" + itemData.getValue();
                String whyNotEnabled = itemData.ifNotEnabledWhyNot();
                String baseToolTipText = itemData.getBaseToolTipText();
                boolean enabled = whyNotEnabled == null;
              
                setIcon(image);
                setText(text);
                setFont(list.getFont());
                // A disabled item only looks disabled. The action listener undoes its selection.
                setEnabled(enabled);
                enablementAdapter.setBaseToolTip(baseToolTipText);
                toolTipText = enablementAdapter.setEnabled(enabled,whyNotEnabled);
            } else {
                setIcon(null);
                setText("");
            }

            return this;
        }

       
        public String getToolTipText() {
            String result = null;
            // With the popup closed, this label paints the combo's own display area, so the
            // combo's tip applies.
            if (! WLDFBoundComboBox.this.isPopupVisible()) {
                return WLDFBoundComboBox.this.getToolTipText();
            }

	          if (toolTipText != null) {
	              result = WLDFToolTip.prepare(toolTipText, this);
	          }
            return result;
        }        

    }
    
}
