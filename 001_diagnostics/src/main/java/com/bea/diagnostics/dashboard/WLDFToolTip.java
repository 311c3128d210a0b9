package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import java.awt.Component;

import javax.swing.JToolTip;

/**
 * The tool tip of the dashboard's components. Tip texts are plain text with "\n" between lines;
 * prepare turns one into the HTML the tip shows.
 */
public class WLDFToolTip extends JToolTip {

    /**
     * Turns a tip text into HTML: each "\n" and each sentence end starts a new line.
     *
     * @param text the tip text, or null
     * @param c the component the tip belongs to
     * @return the HTML text, or null for a null text
     */
    public static String prepare(String text, Component c) {
        if (text == null) {
            return null;
        }
        return TextUtil.breakLines(text, true);
    }

    /**
     * Makes a tip text built from display names safe to show: the HTML markup characters are
     * escaped, so a name such as "&lt;init&gt;" shows as written once prepare turns the text into
     * HTML. Line breaks are kept.
     *
     * @param text the tip text, or null
     * @param c the component the tip belongs to
     * @return the escaped text, or null for a null text
     */
    public static String format(String text, Component c) {
        if (text == null) {
            return null;
        }
        StringBuffer result = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '&':
                    result.append("&amp;");
                    break;
                case '<':
                    result.append("&lt;");
                    break;
                case '>':
                    result.append("&gt;");
                    break;
                default:
                    result.append(ch);
            }
        }
        return result.toString();
    }
}
