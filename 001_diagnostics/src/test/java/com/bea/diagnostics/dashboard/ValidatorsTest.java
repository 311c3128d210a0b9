/*
 * Calls each validator's isValid directly: a null result means the value is accepted, and any
 * other result is the formatter's message for the rule broken.
 */
package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bea.diagnostics.i18n.DashboardTextFormatter;
import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.TextUtil;

import java.util.HashMap;

import org.junit.Test;

/**
 * The name rules of NameValidator and the upper bound of Validators.IntValidator.
 */
public class ValidatorsTest {

  private static final DashboardTextFormatter TF = TextUtil.getDashboardTextFormatter();

  @Test
  public void nameValidatorRefusesBadNamesAndAcceptsAGoodOne() {
    HashMap existing = new HashMap();
    // Only the map's keys count as names already taken; the value can be null.
    existing.put("Taken", null);
    NameValidator v = new NameValidator(existing);

    assertEquals(TF.getNameValidatorEmptyNameErrorText(), v.isValid(""));
    assertEquals(TF.getNameValidatorLeadingWSErrorText(), v.isValid(" Heap"));
    assertEquals(TF.getNameValidatorTrailingWSErrorText(), v.isValid("Heap "));
    // A comma is refused as an illegal character, while the inner space in "Heap Free" is
    // accepted.
    assertEquals(TF.getNameValidatorNameContainsIllegalCharacters(), v.isValid("Heap,Free"));
    assertEquals(TF.getNameValidatorNameNotAvailable(), v.isValid("Taken"));
    assertNull(v.isValid("Heap Free"));
  }

  @Test
  public void intValidatorRefusesAValueOverItsMaximum() {
    Validators.IntValidator v = new Validators.IntValidator(99999);

    // The maximum is inclusive: 100000 is refused with a message built from both numbers formatted
    // by DataUtil, and 99999 gives null.
    assertEquals(TF.getMaximumExceededWarning(DataUtil.format(100000), DataUtil.format(99999)),
                 v.isValid("100000"));
    assertNull(v.isValid("99999"));
  }
}
