package com.bea.diagnostics.dashboard;

import java.awt.Component;

/**
 * A control that can stand in for another component while that one is edited.
 */
interface EmbedableControl {

    /**
     * @return the component this control stands in for
     */
    Component getBaseControl();

    void setBaseControl(Component c);
}
