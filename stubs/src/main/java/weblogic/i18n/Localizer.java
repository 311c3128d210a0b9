/*
 * Stand-in for the application server's weblogic.i18n.Localizer, which is part of the server and
 * cannot be had here: it hands out the texts of one message catalog, read through
 * java.util.ResourceBundle.
 */
package weblogic.i18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Localizer
{
  private final ResourceBundle bundle;

  public Localizer(ResourceBundle bundle) {
    this.bundle = bundle;
  }

  /**
   * The catalog text for the key; throws MissingResourceException for a key the catalog lacks.
   */
  public String get(String key) throws MissingResourceException {
    return bundle.getString(key);
  }
}
