package com.bea.diagnostics.dashboard;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/** This is a Transferable and ClipboardOwner for WLDFGraph objects during
 * Drag&Drop.  This allows a GraphMoveObject to be transferred.
 */
class GraphSelection implements Transferable, ClipboardOwner
{
    // define the order of these flavors in decreasing priority
    private final DataFlavor[] flavors =
        new DataFlavor[] {
        DataFlavors.GRAPH_TYPE_FLAVOR,
        DataFlavor.stringFlavor
    }; // Ords: 0=GF 1=SF
    /**
     * Created once in the constructor and returned as-is for the graph flavor.
     */
    GraphMoveObject data = null;

    /** Creates the GraphSelection object.
     */
    public GraphSelection(WLDFChart sourceChart, WLDFGraph graph) {
        data = new GraphMoveObject(sourceChart, graph);
    }
    /** Not needed for private Transferables.
     */
    public void lostOwnership(Clipboard clipboard, Transferable contents) { }

    /** Returns the data to be transferred
     */
    public Object getTransferData(DataFlavor flavor)
        throws UnsupportedFlavorException, IOException {
        // Graph flavor yields the move object. String flavor yields only the graph's name.
        if (flavor.equals(DataFlavors.GRAPH_TYPE_FLAVOR))
            return data;
        else if (flavor.equals(DataFlavor.stringFlavor))
            return data.getGraph().getName();

        // Any other flavor is rejected.
        throw new UnsupportedFlavorException(flavor);
    }

    /** Returns the supported data flavors. */
    public DataFlavor[] getTransferDataFlavors() {
        // Returns a copy so callers cannot reorder or replace the internal flavors.
        return flavors.clone();
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        for (int i = 0; i < flavors.length; ++i)
            if (flavor.equals(flavors[i]))
                return true;
        return false;
    }
}
