package com.bea.diagnostics.dashboard;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;

/**
 * A part of a view's chart layout that can be dragged. Implementers are JComponents; the
 * ChartColumn asks them for the contents of the drag.
 */
interface ChartLayoutProviderElement {

    Transferable createTransferable(JComponent c);
}
