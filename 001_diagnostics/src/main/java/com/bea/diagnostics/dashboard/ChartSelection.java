package com.bea.diagnostics.dashboard;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/** This is a Transferable and ClipboardOwner for WLDFChart objects during
 * Drag&Drop and on the clipboard.  This allows a ChartMoveObject to be transferred.
 */
class ChartSelection implements Transferable, ClipboardOwner
{
    // define the order of these flavors in decreasing priority
    private final DataFlavor[] flavors =
        new DataFlavor[] {
        DataFlavors.CHART_LAYOUT_FLAVOR,
        DataFlavor.stringFlavor
    };

    ChartMoveObject data = null;

    /**
     * @param separator the row separator that travels with the chart; null for a copy
     */
    public ChartSelection(WLDFChart chart, ChartRowSeparator separator) {
        data = new ChartMoveObject(chart, separator);
    }

    public void lostOwnership(Clipboard clipboard, Transferable contents) { }

    /** Returns the move object for the chart flavor and the chart's name for the string flavor.
     */
    public Object getTransferData(DataFlavor flavor)
        throws UnsupportedFlavorException, IOException {
        if (flavor.equals(DataFlavors.CHART_LAYOUT_FLAVOR))
            return data;
        else if (flavor.equals(DataFlavor.stringFlavor))
            return data.getChart().getName();

        throw new UnsupportedFlavorException(flavor);
    }

    public DataFlavor[] getTransferDataFlavors() {
        return flavors.clone();
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        for (int i = 0; i < flavors.length; ++i)
            if (flavor.equals(flavors[i]))
                return true;
        return false;
    }
}
