package com.bea.diagnostics.dashboard;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;

/**
 * A part of a view's chart layout that takes drops. The ChartColumn receives the drag events and
 * hands each one on to the element under the cursor.
 */
interface ChartLayoutElement {

    boolean canImport(DataFlavor[] flavors);

    boolean importData(Transferable t);

    void dragEnter(DropTargetDragEvent e);

    void dragOver(DropTargetDragEvent e);

    void dragExit(DropTargetEvent e);

    void drop(DropTargetDropEvent e);
}
