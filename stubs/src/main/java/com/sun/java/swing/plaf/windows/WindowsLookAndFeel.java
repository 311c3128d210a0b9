/*
 * Stand-in for the Windows look and feel, which only Windows JDKs carry: a plain look and feel
 * over Metal under the Windows name, so that ChartPanel's Windows-only code compiles and loads
 * here.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class WindowsLookAndFeel extends MetalLookAndFeel
{
}
