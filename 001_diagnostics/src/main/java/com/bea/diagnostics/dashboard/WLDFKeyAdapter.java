package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.i18n.DashboardTextFormatter;
import com.bea.diagnostics.util.TextUtil;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
* Listen for key events on the chart panel's components.
* Shift/Control with the arrow keys move the focus between charts and graphs;
* Delete, Escape and Enter act on the current selection and focus.
*/

class WLDFKeyAdapter extends KeyAdapter
{
	  private ChartPanel chartPanel;
	  private Component lastFocusLeft=null;
	  private Component lastFocusRight=null;
	  private final KeyboardFocusManager focMan = KeyboardFocusManager.getCurrentKeyboardFocusManager();
	  
          WLDFKeyAdapter(ChartPanel cp)
	  {
	    super();
	    chartPanel=cp;
	  }
  
  
	  /**
	   *  Returns the focus orientation text for the left orientation
	   *  if the argument is "left", otherwise for the right orientation.
	   */
	  String focusOrientation(String text) 
	  {
            DashboardTextFormatter tf = TextUtil.getDashboardTextFormatter();
	    // Any text other than exactly "left" (case-sensitive, "LEFT" included) gives the right
	    // orientation; a null argument throws NullPointerException.
	    String orientation = text.equals("left") ? tf.getOrientationLeftText() : tf.getOrientationRightText();
	    return tf.getFocusOrientationText( orientation );
  	  }
    
    
	  /**
	   * Respond to various type of key press...
	   * ctrl-alt-shift-F5, right arrow, left arrow, down arrow, up arrow.
	   */
  	  public void keyPressed(KeyEvent ke)
  	  {
  	    int keyCode = ke.getKeyCode();
  	    // Ctrl+Alt+Shift+F5 is tested before the arrow keys and needs all three modifiers; F5 with
  	    // fewer modifiers does nothing here.
  	    if ( keyCode == KeyEvent.VK_F5 && ke.isControlDown() && ke.isAltDown() && ke.isShiftDown()) {
              // go interactive!!!
              chartPanel.addInteractiveDebugSupport();
  	    } else if (keyCode==KeyEvent.VK_RIGHT || keyCode==KeyEvent.VK_KP_RIGHT) {
  	      // Shift is checked before Control, so Shift+Ctrl+Right moves to the next chart, not the
  	      // focus to the right.
  	      if ( ke.isShiftDown() ) {
  		chartPanel.focusNextChart();
  	      } else if ( ke.isControlDown() ) {
  		chartPanel.getFocusAdapter().focusRight();
  	      }
  
  	    } else if (keyCode==KeyEvent.VK_LEFT || keyCode==KeyEvent.VK_KP_LEFT) {
  
  	      if ( ke.isShiftDown() ) {
  		chartPanel.focusPrevChart();
  	      } else if ( ke.isControlDown() ) {
  		chartPanel.getFocusAdapter().focusLeft();
  	      }
  
  	    } else if (keyCode==KeyEvent.VK_DOWN || keyCode==KeyEvent.VK_KP_DOWN) {
  
  	      // Down and Up act only with Shift; Control alone does nothing for them.
  	      if (ke.isShiftDown()) {
  		chartPanel.focusNextGraph();
  	      }
  
  	    } else if (keyCode==KeyEvent.VK_UP || keyCode==KeyEvent.VK_KP_UP) {
  
  	      if (ke.isShiftDown()) {
  		chartPanel.focusPrevGraph();
  	      }
  
  	    }
  	    }
    
	   public void keyTyped(KeyEvent ke)
	   {
	     char c = ke.getKeyChar();
	     KeyboardFocusManager kbFocusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
	     kbFocusManager.getDefaultFocusTraversalKeys( KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
	     kbFocusManager.getDefaultFocusTraversalKeys( KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
	     // The typed character is compared with VK_ constants; this matches because DELETE, ESCAPE
	     // and ENTER have the same values as the characters those keys type.
	     if (c==KeyEvent.VK_DELETE) {
	       //dont steal the chart-delete when someone is typing text
	       if (!(chartPanel.getFocusAdapter().getLastComponentWithFocus() instanceof WLDFBoundTextField)) {
		 chartPanel.deleteSelected();
	       }
	     } else if (c==KeyEvent.VK_ESCAPE) {
	       // Escape resets the focus, then the selection, then the status line.
	       chartPanel.clearFocus();
	       chartPanel.deselectAll();
	       chartPanel.setStatus(null);
	     } else if (c==KeyEvent.VK_ENTER) {
	       // Enter acts only when the focus owner is a WLDFSpecialButton; other owners get nothing
	       // from this listener.
	       Component o = kbFocusManager.getFocusOwner();
	       if ( o instanceof WLDFSpecialButton ) {
		 ((WLDFSpecialButton)o).invoke();
	       }
	     }else {
	       super.keyTyped(ke);
	     }
	   }
    
          void addItem(Component c)
	  {
            // Each call adds one registration and removeItem removes one, so calls should be
            // paired.
            c.addKeyListener(this);
	  }
  
          void removeItem(Component c)
	  {
            c.removeKeyListener(this);
	  }
}
