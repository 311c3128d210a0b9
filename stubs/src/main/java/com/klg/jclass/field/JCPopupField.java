/*
 * Stand-in for the commercial JClass field library (com.klg.jclass.field), which no registry
 * serves: a plain Swing text field holding a date. The text is written and read through the date
 * validator; a text that is no date leaves the last good value in the model.
 */
package com.klg.jclass.field;

import java.text.ParseException;
import java.util.Calendar;

import javax.swing.JTextField;

import com.klg.jclass.field.validate.JCDateValidator;
import com.klg.jclass.util.value.DateValueModel;

public class JCPopupField extends JTextField
{
  private final DateValueModel valueModel;
  private final JCDateValidator validator;

  public JCPopupField(DateValueModel valueModel, JCDateValidator validator)
  {
    super(12);
    this.valueModel = valueModel;
    this.validator = validator;
  }

  public void setValue(Calendar value)
  {
    valueModel.setValue(value);
    setText(validator.format(value));
  }

  /** The date of the current text (a Calendar), or the last good one. */
  public Object getValue()
  {
    try {
      valueModel.setValue(validator.parse(getText()));
    } catch (ParseException e) {
      // not a date: the model keeps its value
    }
    return valueModel.getValue();
  }
}
