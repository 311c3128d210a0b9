package com.bea.diagnostics.dashboard.view;

import com.bea.diagnostics.dashboard.CannedView;
import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.View;

/**
 * This is just a shell to get started from scratch
 */
public class EmptyCannedView extends CannedView {

    private View.Row[] rows = new View.Row[0];

    public EmptyCannedView(ChartPanel chartPanel) {
        super(chartPanel, "Template View");
    }

    public View.Row[] getData() {
        return rows;
    }
}
