/*
 * Stand-in for the application server's weblogic.i18ntools.L10nLookup, which is part of the
 * server and cannot be had here: it finds a message catalog by name and locale with
 * java.util.ResourceBundle.
 */
package weblogic.i18ntools;

import java.util.Locale;
import java.util.ResourceBundle;

import weblogic.i18n.Localizer;

public class L10nLookup
{
  public static Localizer getLocalizer(Locale locale, String catalog, ClassLoader loader) {
    return new Localizer(ResourceBundle.getBundle(catalog, locale, loader));
  }
}
