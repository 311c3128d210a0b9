package com.bea.diagnostics.dashboard;

import java.awt.Component;

import javax.swing.JSplitPane;

/**
 * The split pane between the dashboard's browsers (left) and its views (right).
 */
class WLDFSplitPane extends JSplitPane {

    WLDFSplitPane(int orientation, boolean continuousLayout,
                  Component left, Component right) {
        super(orientation, continuousLayout, left, right);
    }
}
