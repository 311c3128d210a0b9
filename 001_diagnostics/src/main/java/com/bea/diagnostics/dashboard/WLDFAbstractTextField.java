/*
 * Provides a formatted text field that checks its text against a list of validators after each
 * document change. On failure it shows an error colour and posts the message to the chart panel's
 * status. The document listener validates unless inhibitValidation is set; setText and
 * replaceSelection set that flag during their own update and then validate once afterwards.
 * Enabling and disabling go through a WLDFEnablementAdapter, which supplies the tooltip text, and
 * disabling needs a reason message.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFormattedTextField;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

abstract class WLDFAbstractTextField extends JFormattedTextField
        implements ValidationSource, FocusableControl {

    /**
     * Validators are checked in the order they were added, and the first failure stops the check.
     */
    protected ArrayList validators = new ArrayList();
    private WLDFEnablementAdapter enablementAdapter;
    private String toolTipText;
    String whyNotHelp;
    ChartPanel chartPanel;

    ChartPanel getChartPanel() {
        return chartPanel;
    }

    /**
     * Result of the last validateNow; isValueValid reports it.
     */
    protected boolean isValid = true;

    WLDFAbstractTextField(ChartPanel chartPanel) {
        this(null, chartPanel);
    }

    /**
     * chartPanel must be set before setUp, which registers the field with the chart panel's focus
     * adapter and creates the enablement adapter.
     */
    WLDFAbstractTextField(String text, ChartPanel chartPanel) {
        super(text);
	this.chartPanel = chartPanel;
	setUp();
    }

    /**
     * While true, document events do not validate, so a replace made of a remove and an insert is
     * not judged on its intermediate text.
     */
    boolean inhibitValidation = false;

    /**
     * The flag is reset in finally even if the replace throws. Validation then runs once, but only
     * when the inserted content is not empty.
     */
    public void replaceSelection(String content) {
        inhibitValidation = true;
        try {
            super.replaceSelection(content);
        }
        finally {
            inhibitValidation = false;
        }
        if (!content.equals("")) {
            characterTyped();
        }
    }

    protected void setText(String text, boolean inhibitValidation) {
	this.inhibitValidation = inhibitValidation;
	try {
	    super.setText(text);
	}
	finally {
	    this.inhibitValidation = false;
	}
        if (!text.equals("")) {
            characterTyped();
        }
    }

    /**
     * Always suppresses the per-event checks and then calls validateNow. Empty text is therefore
     * still validated, and non-empty text is validated twice, once through characterTyped and once
     * here.
     */
    public void setText(String text) {
	setText(text, true);
	validateNow();
    }

    public JToolTip createToolTip() {
        WLDFToolTip toolTip = new WLDFToolTip();
        toolTip.setComponent(this);
        return toolTip;
    }

    private void setUp() {
	enablementAdapter = new WLDFEnablementAdapter(this, chartPanel);
	getDocument().addDocumentListener(new DocumentListener() {
		public void insertUpdate(DocumentEvent e) {
		    handleType(e);
		}

		public void removeUpdate(DocumentEvent e) {
		    handleType(e);
		}

		// Attribute changes do not alter the text, so they are not validated.
		public void changedUpdate(DocumentEvent e) {}

		private void handleType(DocumentEvent e) {
		    if (!inhibitValidation) {
			characterTyped();
		    }
		}
	    });
        setFocusable(true);
        chartPanel.getFocusAdapter().addItem(this);
	ToolTipManager.sharedInstance().registerComponent(this);
	// The height is fixed at 24 pixels, while the width may range from 100 to 1000.
	setMinimumSize(new Dimension(100, 24));
	setMaximumSize(new Dimension(1000, 24));
    }

    protected void characterTyped() {
        validateNow();
    }

    /**
     * Each passing validator calls setValid, and the first message stops the loop. For example, if
     * V1 passes and V2 returns "bad", the field is set valid and then invalid with "bad". With an
     * empty list nothing changes.
     */
    public void validateNow() {
        String s = null;
        if (validators == null) {
            return;
        }
        for (Iterator i = validators.iterator(); i.hasNext();) {
            Validator validator = (Validator) i.next();
            if ((s = validator.isValid(getText())) != null) {
                setInvalid(s);
                return;
            }
            else {
                setValid();
            }
        }
    }

    void setValid() {
	isValid = true;
	setBackground(Color.WHITE);
        chartPanel.setStatus("");
	whyNotHelp = null;
    }

    public String isValueValid() {
        if (isValid) {
            return null;
        }
        else {
            // When the field is invalid but has no message, "unknown" is returned so that callers
            // still get a non-null reason.
            return (whyNotHelp != null ? whyNotHelp : "unknown");
        }
    }

    void setInvalid(String message) {
        Log.debug("INVALID");
	isValid = false;
	setBackground(ChartPanel.ERROR_COLOR);
        // A null message still marks the field invalid but leaves the status line as it is.
        if (message != null) {
            chartPanel.setStatus(message, true);
        }
	whyNotHelp = message;
	invalidate();
    }

    public void addValidator(Validator validator) {
        validators.add(validator);
    }

    public void removeValidator(Validator validator) {
        validators.remove(validator);
    }

    /**
     * The replacer is appended at the end, so it is checked after the validators that were already
     * present.
     */
    public Validator replaceValidator(Validator target, Validator replacer) {
        removeValidator(target);
        addValidator(replacer);
	return replacer;
    }

    public String getDisplayName() {
        String displayName =
            TextUtil.getDashboardTextFormatter().getTextFieldIDText(getText());
        if (toolTipText != null) {
            displayName += " - " + toolTipText;
        }
        return displayName;
    }

    /**
     * The given text goes to the adapter as the base tip. Re-applying the current enabled state
     * then stores the adapter's combined text in toolTipText.
     */
    public void setToolTipText(String toolTipText) {
        enablementAdapter.setBaseToolTip(toolTipText);
        setEnabled(isEnabled(), whyNotHelp);
    }

    public String getToolTipText() {
        return (toolTipText != null ? WLDFToolTip.prepare(toolTipText, this) : null);
    }

    public void setEnabled(boolean enabled) {
        setEnabled(enabled, whyNotHelp);
    }

    /**
     * Disabling with a null message throws IllegalArgumentException; this happens after
     * super.setEnabled has already run.
     */
    void setEnabled(boolean enabled, String whyNotHelpMessage) {
        super.setEnabled(enabled);
        if (!enabled) {
            if (whyNotHelpMessage == null) {
                throw new IllegalArgumentException(
                    TextUtil.getDashboardTextFormatter().getNoWhyNotExcp(this));
            }
            else {
                this.whyNotHelp = whyNotHelpMessage;
            }
        }
        // Null until setUp creates the adapter; in that case the tooltip text is left unchanged.
        if (enablementAdapter != null) {
            toolTipText =
                enablementAdapter.setEnabled(enabled, whyNotHelpMessage);
        }
    }

    public void setDisabled() {
        setEnabled(false, whyNotHelp);
    }

    public void setDisabled(String whyNotHelpMessage) {
        setEnabled(false, whyNotHelpMessage);
    }

}
