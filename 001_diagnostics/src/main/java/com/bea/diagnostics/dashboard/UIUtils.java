package com.bea.diagnostics.dashboard;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * Static helpers for walking component trees and reading icons.
 */
class UIUtils {

    private UIUtils() {
    }

    /**
     * @return the index of child among the direct children of parent, or -1 if it is not one
     */
    static int findComponentIndex(Container parent, Component child) {
        int count = parent.getComponentCount();
        for (int i = 0; i < count; i++) {
            if (parent.getComponent(i) == child) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @return the first component below parent that is an instance of type, or null
     */
    static Component findComponent(Container parent, Class type) {
        List<Component> found = findComponents(parent, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Walks the whole tree below parent, depth first, each component before its children.
     *
     * @param type the class to look for; null finds every component
     * @return the components below parent that are instances of type, in tree order
     */
    static List<Component> findComponents(Container parent, Class type) {
        List<Component> found = new ArrayList<Component>();
        addComponents(parent, type, found);
        return found;
    }

    private static void addComponents(Container parent, Class type, List<Component> found) {
        Component[] children = parent.getComponents();
        for (int i = 0; i < children.length; i++) {
            Component child = children[i];
            if (type == null || type.isInstance(child)) {
                found.add(child);
            }
            if (child instanceof Container) {
                addComponents((Container) child, type, found);
            }
        }
    }

    /**
     * Reads an icon from its full resource path, e.g. "com/bea/diagnostics/dashboard/upArrow.gif".
     *
     * @return the icon, or null if it cannot be read
     */
    static Icon readIcon(String resourcePath) {
        int slash = resourcePath.lastIndexOf('/');
        return IconUtils.readIcon(resourcePath.substring(slash + 1),
                                  resourcePath.substring(0, slash));
    }
}
