package com.bea.diagnostics.dashboard;

import java.awt.Component;

/**
 * A control made of several components.
 */
interface CompoundControl {

    /**
     * @return the components of this control the user works with
     */
    Component[] getActiveComponents();
}
