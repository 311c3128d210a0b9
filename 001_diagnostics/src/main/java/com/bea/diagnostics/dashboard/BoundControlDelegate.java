/*
 * Keeps a control in step with one property of a source object through reflection. bindControl
 * finds the "get" and "set" methods for the property and lists the control in the chart panel's
 * control map under that source, so that every control sharing a source can be refreshed together.
 * setSourceValue calls the setter and then reloads every other control bound to the same source.
 * update revalidates the peer controls, recomputes the default, changed and invalid flags, and
 * passes those flags to each registered monitor.
 */
package com.bea.diagnostics.dashboard;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A delegate for a BoundControl to do the boring work for it.  This can be
 * a long, tedious class, so be careful :)
 */
class BoundControlDelegate {
   /**
    * The currently bound source. While it is null, getSourceValue returns null, setSourceValue
    * does nothing and monitors are not fired on registration.
    */
   BoundControl.Source source;
   /**
    * Reflected accessors for the bound property. setter stays null when the source class has no
    * matching one-argument setter, and then writes are ignored.
    */
   Method getter, setter;

   /**
    * Holds MonitorSpec entries, which are fired in the order they were added.
    */
   ArrayList monitors = new ArrayList();
   ArrayList validationPeers = new ArrayList();

   /**
    * Flags that update recomputes and that fire hands to each BoundControl.Monitor. isDefault
    * starts true because no source or default is set yet.
    */
   boolean isChanged = false, isInvalid = false, isDefault = true;

   Object defaultValue;

   ChartPanel chartPanel;
   BoundControl control;

   /**
    * @exclude
    */
   BoundControlDelegate(BoundControl control,
                        ChartPanel chartPanel)
   {
      this.chartPanel = chartPanel;
      this.control = control;
   }

   public void unbindControl() {
      removeFromControlMap(source, control);
      source = null;
   }

   private void removeFromControlMap(BoundControl.Source src,
                                     BoundControl control)
   {
      // The control map holds a list of bound controls for each source. A list that becomes empty
      // is removed, so no source is kept without controls.
      ArrayList ac = (ArrayList) chartPanel.getControlMap().get(src);
      if (ac != null) {
         ac.remove(control);
         if (ac.isEmpty()) {
            chartPanel.getControlMap().remove(src);
         }
      }
   }

   /**
    * take control of this source
    *
    * @exclude
    */
   Object bindControl(BoundControl.Source src, Class t) throws Exception {
       // A null source keeps the current binding and skips the reload.
       if (src == null) {
           return src;
       }
      BoundControl.Source oldSource = source;
      // Sources are compared with equals, so an equal source keeps the cached accessors and map
      // entry, and the call only reloads the value.
      if (!src.equals(source)) {
         source = src;
         chartPanel = this.chartPanel;
         getter = source.getObject().getClass().getMethod("get" + source.getProperty());
         try {
             // getMethod matches parameter types exactly, so t must equal the setter's declared
             // parameter type, or the property is treated as read-only.
             setter = source.getObject().getClass().getMethod("set" + source.getProperty(),
                                                              new Class[] { t });
         } catch (Exception ex) {
             // properties without a setter stay read-only
             setter = null;
         }

         // The control leaves the old source's list before it joins the new one, so it is never
         // listed under two sources.
         if (oldSource != null)
            removeFromControlMap(oldSource, control);

         ArrayList ac = (ArrayList) chartPanel.getControlMap().get(source);
         if (ac == null) {
            ac = new ArrayList();
            chartPanel.getControlMap().put(source, ac);
         }
         ac.add(control);
      }

      // The value is reloaded even when the source is unchanged.
      control.reloadControlValue();

      return getSourceValue();
   }

   public void addMonitor(ChangeMonitor l, Object userObject) {
      MonitorSpec spec = new MonitorSpec(l, userObject);
      monitors.add(spec);

      // control is already valid if source is null
      if (source != null) {
         // Fires at once, so a new monitor starts out with the current flags.
         spec.fire();
      }
   }

   /**
    * @param vps peers on which to trigger validation
    */
   public void addValidationPeers(BoundPropertyControl[] vps) {
      for (int i=0; i<vps.length; i++) {
         BoundPropertyControl vp = vps[i];
         // Each peer is added before both sides revalidate, so each side's validation already sees
         // the new pairing.
         validationPeers.add(vp);
         ((BoundPropertyControl) control).validateNow();
         vp.validateNow();
      }
   }

   /**
    * @param vps peers on which to trigger validation
    */
   public void removeValidationPeers(BoundPropertyControl[] vps) {
      for (int i=0; i<vps.length; i++) {
         BoundPropertyControl vp = vps[i];
         validationPeers.remove(vp);
         ((BoundPropertyControl) control).validateNow();
         // Revalidates the peers that remain after each removal.
         validatePeers();
      }
   }

   /**
    * Reentrancy guard. A peer's validateNow may lead back into validatePeers, and this flag stops
    * that recursion. The finally block clears the flag even if validation throws.
    */
   private boolean validatingPeersNow = false;

   private void validatePeers() {
      if (validatingPeersNow)
         return;

      validatingPeersNow = true;
      try {
         BoundPropertyControl b;
         for (Iterator it = validationPeers.iterator(); it.hasNext(); ) {
            b = (BoundPropertyControl) it.next();
            b.validateNow();
         }
      } finally {
         validatingPeersNow = false;
      }
   }

   /**
    * indication that it may have been updated
    */
   void update(Object newVal) {
      update(newVal, true);
   }

   void update(Object newVal, boolean isValid) {
      // The order is: validate peers, recompute flags, notify monitors. Monitors therefore always
      // see freshly computed flags.
      validatePeers();
      setAllStatus(newVal, isValid);
      notifyAllMonitors();

   }

   public void setDefaultValue(Object newDefault) {
      defaultValue = newDefault;
   }

   public void reloadDefaultValue() {
      if (defaultValue != null) {
         // setSourceValue also reloads the sibling controls. A null default leaves the value
         // unchanged.
         this.setSourceValue(defaultValue);
      }
   }

   public Object getDefaultValue() {
      return defaultValue;
   }

   private void updateOthers() {
      if (source == null)
         return;
      // Relies on the list that bindControl created for this source.
      Collection c = (Collection)chartPanel.getControlMap().get(source);
      for (Iterator it = c.iterator(); it.hasNext();) {
         BoundControl control = (BoundControl)it.next();
         if (control == this.control)
            continue;
         // all such controls are BoundComponents
         control.reloadControlValue();

         // Each sibling is handled as an AWT Component. It is invalidated, and its parent is laid
         // out again and repainted so that size changes show.
         Component comp = (Component) control;
         Container parent = comp.getParent();

         comp.invalidate();
         if (parent != null) {
             parent.validate();
             parent.repaint();
         }
      }

   }

   private void setAllStatus(Object newVal, boolean isValid) {
      setDefaultStatus();
      setChangedStatus(newVal);
      setValidationStatus(isValid);
   }

   private void setDefaultStatus() {
      if (source == null) {
         isDefault = true;
      } else if (defaultValue == null) {
         isDefault = true;
      } else {
         // Default status means the current source value equals defaultValue. A null default
         // always counts as default.
         isDefault = defaultValue.equals(getSourceValue());
      }

   }

   private void setChangedStatus(Object newVal) {
      if (source == null) {
         isChanged = false;
      } else {
         Object current = getSourceValue();
         // Handles null on either side. Current null and newVal null gives false; current null and
         // newVal "5" gives true; current "5" and newVal "5" gives false.
         isChanged = current == null ? newVal != null : !current.equals(newVal);
      }
   }

   private void setValidationStatus(boolean isValid) {
      isInvalid = !isValid;
   }

   /**
    * @return the current value of the source.
    */
   Object getSourceValue() {
      if (getter == null) return null;

      if (source == null) {
         return null;
      }

      try {
         return getter.invoke(source.getObject(), new Object[] {});
      } catch (Exception ex) {
         ex.printStackTrace();
         // Reflection failures are printed and then rethrown unchecked.
         throw new RuntimeException(ex);
      }
   }

   /**
    * Set the value of this control's source.
    */
   void setSourceValue(Object o) {
       if (setter == null)
           return;

       if (source == null) {
           return;
       }

       try {
           setter.invoke(source.getObject(), new Object[] { o });
           // Sibling controls reload only after the setter succeeds.
           updateOthers();
       }
       catch (RuntimeException rx) {
           // Exceptions thrown inside the setter arrive wrapped in InvocationTargetException and
           // go to the second catch. The first catch sees only runtime errors raised by invoke
           // itself.
           throw rx;
       }
       catch (Exception x) {
          throw new RuntimeException(x);
       }
   }

   private void notifyAllMonitors() {
      for (Iterator it = monitors.iterator(); it.hasNext(); ) {
         MonitorSpec spec = (MonitorSpec) it.next();
         spec.fire();
      }
   }

   class MonitorSpec {
      ChangeMonitor monitor;
      Object userObject;

      MonitorSpec(ChangeMonitor monitor, Object userObject) {
         this.monitor = monitor;
         this.userObject = userObject;
      }

      void fire() {
         // BoundControl.Monitor receives all three flags, and SimpleChangeMonitor receives only
         // the user object. Any other ChangeMonitor type is ignored.
         if (monitor instanceof BoundControl.Monitor) {
            ((BoundControl.Monitor)monitor).controlValueModified(isChanged, isInvalid, isDefault, userObject);
         } else if (monitor instanceof SimpleChangeMonitor) {
             ((SimpleChangeMonitor)monitor).controlValueModified(userObject);
         }
            
      }
   }
}
