/*
 * Stand-in for the Windows classic look and feel, which only Windows JDKs carry: the Windows
 * stand-in under the classic name.
 */
package com.sun.java.swing.plaf.windows;

public class WindowsClassicLookAndFeel extends WindowsLookAndFeel
{
}
