/*
 * Relays mouse events from chart components to a WLDFChart, which keeps the pressed-button state
 * and hands out focus through its ChartPanel. Holding Shift skips both the pressed-state reset and
 * the focus change. A right-button release on the chart label and a right-button click also leave
 * focus alone.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class WLDFChartMouseListener extends MouseAdapter {

    WLDFChart chart;
    public WLDFChartMouseListener(WLDFChart c) {
        chart = c;
    }

    public void mousePressed(MouseEvent evt) {
        if (Log.isDebugEnabled()) {
        	Log.debug("Mouse pressed");
        }
        chart.handleMousePressed(evt);
    }
    
    public void mouseEntered(MouseEvent evt) {
        if (Log.isDebugEnabled()) {
        	Log.debug("Mouse entered");
        }
        if (!evt.isShiftDown()) {
            chart.setMouseButtonPressed(false);
        }
    }
    
    public void mouseExited(MouseEvent evt) {
        if (Log.isDebugEnabled()) {
        	Log.debug("Mouse exited");
        }
        chart.handleMouseExited(evt);
    }
    
    public void mouseReleased(MouseEvent evt) {



        // The release returns here before the pressed flag is cleared or focus is moved.
        if ((evt.getSource() == chart.getChartLabel()) &&
            ((evt.getButton() == MouseEvent.BUTTON3)))
            return;

        if ((evt.getModifiers() & MouseEvent.SHIFT_MASK) == 0) {
            Log.debug("Mouse released");
            chart.setMouseButtonPressed(false);
          // Focus goes to the chart that owns the event's source component, which may differ from
          // the chart this listener was built with.
          WLDFChart sc = chart.findSourceParentChart((Component) evt.getSource());
          chart.getChartPanel().getTheFocusFor(sc);
        }
    }

    public void mouseClicked(MouseEvent evt) {
        if (Log.isDebugEnabled()) {
        	Log.debug("Mouse clicked on chart");
        }      
        if (!evt.isShiftDown() && evt.getButton() != MouseEvent.BUTTON3) {
            chart.giveChartFocus();
        }
        // This call runs even when Shift or the right button skipped the focus step above.
        chart.findSourceParentChart((Component)evt.getSource()).handleMouseClick();
    }
}
