package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A bound text field with a validator, bound to a bean property through BoundControlDelegate:
 * a bad value is marked invalid (and its monitor told so), a good one is stored into the bean.
 * The field belongs to a dashboard panel logged into the console stand-in. Needs a display
 * (run under xvfb-run).
 */
public class WLDFBoundTextFieldTest extends ConsoleStandInSupport {

  public static class Bean {
    private String limit = "1.5";
    public String getLimit() { return limit; }
    public void setLimit(String limit) { this.limit = limit; }
  }

  /** Remembers the last flags the control reported. */
  static class LastState implements BoundControl.Monitor {
    boolean modified, invalid;
    public void controlValueModified(boolean modified, boolean invalid, boolean isDefault,
                                     Object userObject) {
      this.modified = modified;
      this.invalid = invalid;
    }
  }

  @Test
  public void badValueIsInvalidAndGoodValueIsStored() throws Exception {
    WLDFBoundTextField field = new WLDFBoundTextField(chartPanel());
    field.addValidator(new Validators.NumValidator());
    Bean bean = new Bean();
    field.bindControl(new BoundControl.SourceImpl(bean, "Limit"));
    LastState state = new LastState();
    field.addMonitor(state, null);
    assertEquals("1.5", field.getText());

    field.setText("many");
    assertNotNull(field.isValueValid());
    assertTrue(state.invalid);

    field.setText("2.5");
    assertNull(field.isValueValid());
    assertTrue(state.modified);
    field.storeControlValue();
    assertEquals("2.5", bean.getLimit());
  }
}
