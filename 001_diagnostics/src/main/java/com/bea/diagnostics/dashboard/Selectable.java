package com.bea.diagnostics.dashboard;

import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;

/**
 * An object the user can select in the dashboard: a view, a chart, a graph or a browser tree.
 * The selected item is the target of delete and of the cut, copy and paste actions; as the owner
 * of what it puts on the clipboard it is also a ClipboardOwner.
 */
public interface Selectable extends ClipboardOwner {

    /**
     * Shows the item as selected.
     */
    void select();

    /**
     * Shows the item as no longer selected.
     */
    void deselect();

    /**
     * Deletes the item.
     * @return true if the item was deleted
     */
    boolean delete();

    String getDisplayName();

    /**
     * @return the name used in the status line when this item is the target of a paste
     */
    String getCCPTargetDisplayName();

    /**
     * @return the display name of this kind of item
     */
    String getTypeName();

    long getId();

    /**
     * @return the contents to put on the clipboard, or null if the item cannot be copied
     */
    Transferable copy();

    /**
     * @return the contents to put on the clipboard, or null if the item cannot be cut
     */
    Transferable cut();

    /**
     * Pastes the contents into this item.
     * @throws PasteException if the contents cannot be pasted here
     */
    void paste(Transferable contents) throws PasteException;

    /**
     * Pastes the contents at a new place in or beside this item.
     * @throws PasteException if the contents cannot be pasted here
     */
    void pasteNew(Transferable contents) throws PasteException;
}
