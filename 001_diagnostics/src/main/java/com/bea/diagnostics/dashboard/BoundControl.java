package com.bea.diagnostics.dashboard;

/**
 * An interface that does not require or promise to much :-) for
 * an object that can be bound to an object in a MetricInstanceDescriptor.
 * Facilitates factoring out and reusing code common to more than one class.
 */
public interface BoundControl {

  /**
   * Starts GUI to bind to property value for object o.
   * @param source Object and property name to use
   * @throws Exception if binding can not be established
   */
  void bindControl(Source source) throws Exception;

  /**
   * Stops GUI from responding to changes in object it
   * is configured for.
   */
  void unbindControl();

  /**
   * Loads current object state into display.
   */
  void reloadControlValue();

  /**
   * Updates property in object with value obtained from GUI
   * control.
   */
  void storeControlValue();


  public static interface Source {
    Object getObject();
    String getProperty();
  }


  public interface Monitor extends ChangeMonitor {
    void controlValueModified(boolean visible, boolean enabled, boolean onLoadStore, Object newValue);
  }


  /**
   * Pairs an object with one of its property names.
   */
  public static class SourceImpl implements Source {
    SourceImpl(Object object, String property) {
      this.object = object;
      this.property = property;
    }

    /**
     * The object is compared by identity and the property by value; a null property throws
     * NullPointerException.
     */
    public boolean equals(Object o) {
      if (o == null) {
        return false;
      }

      if (! (o instanceof SourceImpl)) {
        return false;
      }

      SourceImpl inSrc = (SourceImpl) o;
      return (inSrc.getObject() == this.object)
          && inSrc.getProperty().equals(this.property);
    }

    public int hashCode() {
      // Hashes the object alone, which agrees with equals because equal sources hold the same
      // object; a null object throws NullPointerException.
      return object.hashCode();
    }

     public Object getObject() {
       return this.object;
     }
     public String getProperty() {
       return this.property;
     }


     Object object;
     String property;
  }
}
