package com.bea.diagnostics.dashboard;

import javax.swing.ImageIcon;

/**
 * A list item of a WLDFBoundComboBox: a value with an optional icon and tool tip. An item built
 * disabled gives its why-not text; subclasses may decide by overriding ifNotEnabledWhyNot.
 */
class BoundComboBoxItemAdaptor implements WLDFBoundComboBox.ItemData {

    private ImageIcon icon;
    private Object value;
    private String baseToolTipText;
    private String whyNotEnabled;
    private boolean enabled;

    /**
     * @param icon null if no icon is painted
     * @param whyNotEnabled the reason the item is disabled; used only when enabled is false
     */
    BoundComboBoxItemAdaptor(ImageIcon icon, Object value, String baseToolTipText,
                             String whyNotEnabled, boolean enabled) {
        this.icon = icon;
        this.value = value;
        this.baseToolTipText = baseToolTipText;
        this.whyNotEnabled = whyNotEnabled;
        this.enabled = enabled;
    }

    public Object getValue() {
        return value;
    }

    public ImageIcon getIcon() {
        return icon;
    }

    public String ifNotEnabledWhyNot() {
        return enabled ? null : whyNotEnabled;
    }

    public String getBaseToolTipText() {
        return baseToolTipText;
    }
}
