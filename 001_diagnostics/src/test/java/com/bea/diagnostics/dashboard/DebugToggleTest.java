/*
 * Checks that pressing Ctrl+Alt+Shift+F5 on a dashboard panel adds exactly one extra special
 * button, and that clicking that button flips the debug flag of the logger. The key events go
 * straight to the panel's key adapter on the event dispatch thread. The new button is found by
 * comparing the special buttons present before and after.
 */
package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bea.diagnostics.util.Log;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The hidden debug switch of a dashboard panel logged into the console stand-in. Needs a
 * display (run under xvfb-run).
 */
public class DebugToggleTest extends ConsoleStandInSupport
{
  @Test
  public void ctrlAltShiftF5AddsOneButtonThatTogglesDebugOutput() throws Exception {
    final ChartPanel panel = chartPanel();
    final List before = UIUtils.findComponents(panel, WLDFSpecialButton.class);
    // The flag is read before the presses so the test holds whichever state debug output starts
    // in; the click must give its opposite.
    final boolean debug = Log.isDebugEnabled();
    SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          int mods = InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK;
          // pressed twice: the button is added once
          for (int i = 0; i < 2; i++)
            panel.getKeyAdapter().keyPressed(
              new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, mods, KeyEvent.VK_F5, KeyEvent.CHAR_UNDEFINED));
          List found = UIUtils.findComponents(panel, WLDFSpecialButton.class);
          // Taking away the buttons that were there before leaves only those the two presses
          // added, and there must be exactly one.
          found.removeAll(before);
          assertEquals(1, found.size());
          WLDFSpecialButton toggle = (WLDFSpecialButton) found.get(0);
          toggle.doClick();
          assertEquals(!debug, Log.isDebugEnabled());
          assertTrue(toggle.getToolTipText().length() > 0);
        }
      });
  }
}
