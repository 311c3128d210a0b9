package com.bea.diagnostics.dashboard;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.awt.MenuContainer;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.InvocationEvent;
import java.awt.event.MouseEvent;
import java.awt.event.PaintEvent;

import javax.swing.JToolTip;
import javax.swing.SwingUtilities;

/**
 * Extension to AWT.EventQueue that sets the wait cursor if event dispatching
 * takes longer than a given delay.
 *
 */
public class WLDFEventQueue extends EventQueue
{
   private int delay;
   private WaitCursorTimer waitTimer;

   /**
    * delay is in milliseconds and is passed to Object.wait(long). For example, 500 shows the wait
    * cursor after half a second of dispatch.
    */
   public WLDFEventQueue(int delay)
   {
      this.delay = delay;
      waitTimer = new WaitCursorTimer();
      // A daemon thread, so it never keeps the JVM alive.
      waitTimer.setDaemon(true);
      waitTimer.start();
   }

   /**
    * Forces the dispatch thread to invoke the Timer if dispatching takes too
    * long.
    */
   protected void dispatchEvent(AWTEvent e)
   {
      Object source = e.getSource();
      int id = e.getID();
      /* Here are some events from which we should not set the cursor: */
      if(id == MouseEvent.MOUSE_MOVED || id == MouseEvent.MOUSE_DRAGGED
         || id == PaintEvent.PAINT
         || (id == InvocationEvent.INVOCATION_DEFAULT && !(source instanceof
                                                           Toolkit))
         || (id == ComponentEvent.COMPONENT_RESIZED && (source instanceof
                                                        JToolTip)))
      {
         // These are dispatched untimed, so the timer thread is not woken for them.
         super.dispatchEvent(e);
         return;
      }

      // Wakes the timer thread before dispatch. stopTimer in the finally block runs even if
      // dispatch throws.
      waitTimer.startTimer(source, e);

      try
      {
         super.dispatchEvent(e);
      }
      finally
      {
         waitTimer.stopTimer();
      }
   }

   private class WaitCursorTimer extends Thread
   {
      private boolean keepRunning = true;
      private Object source;
      private AWTEvent event;

      private Component parent;

      /**
       * The monitor must be held for notify(). run() releases it only inside wait().
       */
      synchronized void startTimer(Object s, AWTEvent e)
      {
         source = s;
         event = e;
         notify();
      }

      synchronized void stopTimer()
      {
         if(parent == null)
         {
            // The event ended within the delay: cut the timer's wait short, so it sets no cursor
            // and waits for the next event.
            interrupt();
         }
         else
         {
            // setCursor(null) makes the root inherit the default cursor again.
            parent.setCursor(null);
            parent = null;
         }
      }

      public synchronized void run()
      {
         while(keepRunning)
         {
            try
            {
               // The first wait sleeps until an event is timed. The second gives that event delay
               // milliseconds before the cursor is set.
               wait();
               wait(delay);
               if(source instanceof Component)
               {
                  // The cursor goes on the top-level root so it covers the whole window.
                  parent = SwingUtilities.getRoot((Component) source);
               }
               else if(source instanceof MenuComponent)
               {
                  MenuContainer menuParent;
                  menuParent = ((MenuComponent) source).getParent();
                  // A menu component is followed to its parent only when that parent is an AWT
                  // Component.
                  if(menuParent instanceof Component)
                  {
                     parent =
                        SwingUtilities.getRoot((Component) menuParent);
                  }
               }
               // Roots that are not showing are skipped.
               if((parent != null) && parent.isShowing())
               {
                  parent.setCursor(Cursor
                     .getPredefinedCursor(Cursor.WAIT_CURSOR));
               }
            }
            catch (InterruptedException ie)
            {
            }
         }
      }
   }
}
