package com.bea.diagnostics.dashboard;

import java.awt.Color;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;

import javax.swing.JPanel;
import javax.swing.TransferHandler;

/**
 * A gap in a view's chart layout where charts, graphs and metrics can be dropped or pasted: a
 * new row between rows (ChartColumnSeparator) or a place between charts of a row
 * (ChartRowSeparator). The ChartColumn's drop target hands it the drag events while it is under
 * the cursor; the gap is highlighted while a drag it accepts is over it.
 */
abstract class ChartSeparator extends JPanel implements ChartLayoutElement {

    private static final Color HIGHLIGHT_COLOR = Color.LIGHT_GRAY;

    ChartPanel chartPanel;
    View view;
    ChartSeparatorTransferHandler transferHandler;
    private int dndAction;
    private Color normalBackground;

    /**
     * @param dndAction the DnDConstants action a drop here performs; ACTION_NONE leaves the
     * action the user's drag chose
     */
    ChartSeparator(ChartPanel chartPanel, View view, int dndAction,
                   ChartSeparatorTransferHandler transferHandler) {
        this.chartPanel = chartPanel;
        this.view = view;
        this.transferHandler = transferHandler;
        this.dndAction = dndAction;
        normalBackground = getBackground();
    }

    ChartPanel getChartPanel() {
        return chartPanel;
    }

    public abstract ChartColumn getChartColumn();

    ChartSeparatorTransferHandler getChartSeparatorTransferHandler() {
        return transferHandler;
    }

    /**
     * Puts chart at chartSeparator, as the user's drop or move does, and shows it.
     *
     * @param previousSeparator the row separator that followed the chart where it was, when the
     * chart moves out of a row; otherwise null
     */
    protected abstract void addChart(ChartSeparator chartSeparator, WLDFChart chart,
                                     ChartSeparator previousSeparator);

    public boolean canImport(DataFlavor[] flavors) {
        return transferHandler.canImport(this, flavors);
    }

    /**
     * Moves the chart the transferable carries here, or places a new chart made from it.
     */
    public boolean importData(Transferable t) {
        return importData(t, TransferHandler.MOVE);
    }

    boolean importData(Transferable t, int action) {
        ChartMoveObject placed = transferHandler.importChart(this, t, action);
        if (placed == null) {
            return false;
        }
        WLDFChart chart = placed.getChart();
        // A chart not yet in any row is a new one.
        boolean isNew = chart.getParent() == null;
        addChart(this, chart, placed.getSeparator());
        transferHandler.chartPlaced(chart, isNew);
        chartPanel.select(chart);
        return true;
    }

    public void dragEnter(DropTargetDragEvent e) {
        dragOver(e);
    }

    public void dragOver(DropTargetDragEvent e) {
        if (canImport(e.getCurrentDataFlavors())) {
            setBackground(HIGHLIGHT_COLOR);
            e.acceptDrag(getDropAction(e.getDropAction()));
        }
        else {
            e.rejectDrag();
        }
    }

    public void dragExit(DropTargetEvent e) {
        setBackground(normalBackground);
    }

    public void drop(DropTargetDropEvent e) {
        setBackground(normalBackground);
        if (!canImport(e.getCurrentDataFlavors())) {
            e.rejectDrop();
            return;
        }
        int action = getDropAction(e.getDropAction());
        e.acceptDrop(action);
        e.dropComplete(importData(e.getTransferable(), action));
    }

    private int getDropAction(int userAction) {
        return (dndAction != DnDConstants.ACTION_NONE) ? dndAction : userAction;
    }
}
