/*
 * Stand-in for the commercial JClass field library (com.klg.jclass.field), which no registry
 * serves: a plain Swing text field whose value is read through its validator (a text mask) into
 * its value model.
 */
package com.klg.jclass.field;

import javax.swing.JTextField;

import com.klg.jclass.field.validate.JCStringValidator;
import com.klg.jclass.util.value.StringValueModel;

public class JCTextField extends JTextField
{
  private StringValueModel valueModel = new StringValueModel();
  private JCStringValidator validator;

  public void setValueModel(StringValueModel valueModel)
  {
    this.valueModel = valueModel;
  }

  /** Sets the validator; an empty field then shows its place holders. */
  public void setValidator(JCStringValidator validator)
  {
    this.validator = validator;
    if (getText().length() == 0) {
      setText(validator.getEmptyText());
    }
  }

  /** The value of the field's current text. */
  public Object getValue()
  {
    valueModel.setValue((validator != null) ? validator.parse(getText()) : getText());
    return valueModel.getValue();
  }
}
