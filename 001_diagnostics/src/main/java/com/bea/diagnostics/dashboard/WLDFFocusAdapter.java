package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.i18n.DashboardTextFormatter;
import com.bea.diagnostics.util.TextUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.SwingUtilities;

/**
 * Follows the keyboard focus over the dashboard's two sides: the browsers on the left of the
 * split pane (with the tool bar) and the view or metric editor on its right. It remembers the
 * last component focused on each side, moves the focus from one side to the other, and keeps the
 * chart panel's focus button showing the side that has the focus.
 */
class WLDFFocusAdapter extends FocusAdapter {

    static final Integer LEFT = new Integer(0);
    static final Integer RIGHT = new Integer(1);

    private ChartPanel chartPanel;

    private Component lastComponentWithFocus = null;
    private Component lastFocusedLeft = null;
    private Component lastFocusedRight = null;

    /**
     * Set while the focus button is pressed, so the focus it takes for itself does not change
     * the side it shows before its action runs.
     */
    private boolean ignoreFocus = false;

    /**
     * Components whose side is fixed, whatever their place in the component tree.
     */
    private HashMap contexts = new HashMap();

    WLDFFocusAdapter(ChartPanel chartPanel) {
        this.chartPanel = chartPanel;
    }

    /**
     * Follows the focus of c. For a CompoundControl the components that may hold its focus are
     * followed too.
     */
    void addItem(Component c) {
        listenTo(c);
        if (c instanceof CompoundControl) {
            Component[] active = ((CompoundControl) c).getActiveComponents();
            for (int i = 0; i < active.length; i++) {
                listenTo(active[i]);
            }
        }
    }

    /**
     * A component may be added twice (a text field inside a compound control adds itself too);
     * it is listened to once.
     */
    private void listenTo(Component c) {
        if (!Arrays.asList(c.getFocusListeners()).contains(this)) {
            c.addFocusListener(this);
        }
    }

    /**
     * Fixes the side of c (and of its active components, for a CompoundControl), e.g. for a
     * component that is swapped out of the tree while it is edited.
     */
    void setContext(Component c, Integer side) {
        contexts.put(c, side);
        if (c instanceof CompoundControl) {
            Component[] active = ((CompoundControl) c).getActiveComponents();
            for (int i = 0; i < active.length; i++) {
                contexts.put(active[i], side);
            }
        }
    }

    void setIgnoreFocus(boolean ignoreFocus) {
        this.ignoreFocus = ignoreFocus;
    }

    Component getLastComponentWithFocus() {
        return lastComponentWithFocus;
    }

    Component getLastFocusedRight() {
        return lastFocusedRight;
    }

    void setLastFocusedRight(Component c) {
        lastFocusedRight = c;
    }

    public void focusGained(FocusEvent e) {
        if (ignoreFocus) {
            return;
        }
        Component c = e.getComponent();
        lastComponentWithFocus = c;
        Integer side = getSide(c);
        if (RIGHT.equals(side)) {
            lastFocusedRight = c;
        }
        else {
            lastFocusedLeft = c;
        }
        chartPanel.updateFocusButton(side, c);
    }

    void focusRight() {
        focusRight(true);
    }

    /**
     * Moves the focus to the right side: to the component last focused there, or else to the
     * first one that can take it.
     *
     * @param showStatus whether the status line tells where the focus went, or that nothing
     *        can take it
     */
    void focusRight(boolean showStatus) {
        Component right = getSideComponent(RIGHT);
        Component target = lastFocusedRight;
        if (!canFocus(target) || !SwingUtilities.isDescendingFrom(target, right)) {
            target = getFirstFocusable(right);
        }
        if (target == null) {
            if (showStatus) {
                chartPanel.setWhyNotStatus(
                    TextUtil.getDashboardTextFormatter().getFocusRightInvalidCuzEmptyText());
            }
            return;
        }
        lastFocusedRight = target;
        moveFocus(target, RIGHT, showStatus);
    }

    void focusLeft() {
        focusLeft(true);
    }

    /**
     * Moves the focus to the left side: to the component last focused there, or else to the
     * first one of the browsers that can take it, or else to the focus button.
     *
     * @param showStatus whether the status line tells where the focus went
     */
    void focusLeft(boolean showStatus) {
        Component target = lastFocusedLeft;
        if (!canFocus(target)) {
            target = getFirstFocusable(getSideComponent(LEFT));
        }
        if (target == null) {
            target = chartPanel.focusButton;
        }
        lastFocusedLeft = target;
        moveFocus(target, LEFT, showStatus);
    }

    /**
     * The focus button follows at once, as the target may hold the focus already or may not be
     * followed by this adapter.
     */
    private void moveFocus(Component target, Integer side, boolean showStatus) {
        if (target instanceof CompoundControl && !target.isFocusable()) {
            Component[] active = ((CompoundControl) target).getActiveComponents();
            if (active.length > 0) {
                target = active[0];
            }
        }
        chartPanel.getTheFocusFor(target);
        chartPanel.updateFocusButton(side, target);
        if (showStatus) {
            DashboardTextFormatter tf = TextUtil.getDashboardTextFormatter();
            String orientation = RIGHT.equals(side)
                ? tf.getOrientationRightText() : tf.getOrientationLeftText();
            chartPanel.setStatus(tf.getFocusSetOrientationText(orientation));
        }
    }

    /**
     * A fixed side (of c or of one of its parents) wins; otherwise a component inside the right
     * side of the split pane is on the right, and any other one on the left.
     */
    private Integer getSide(Component c) {
        for (Component p = c; p != null; p = p.getParent()) {
            Integer side = (Integer) contexts.get(p);
            if (side != null) {
                return side;
            }
        }
        return SwingUtilities.isDescendingFrom(c, getSideComponent(RIGHT)) ? RIGHT : LEFT;
    }

    /**
     * @return the split pane's component on the given side; null before the split pane exists
     */
    private Component getSideComponent(Integer side) {
        if (chartPanel.splitPane == null) {
            return null;
        }
        return RIGHT.equals(side)
            ? chartPanel.splitPane.getRightComponent()
            : chartPanel.splitPane.getLeftComponent();
    }

    private boolean canFocus(Component c) {
        return c != null && c.isShowing();
    }

    private Component getFirstFocusable(Component sideComponent) {
        if (!(sideComponent instanceof Container) || !sideComponent.isShowing()) {
            return null;
        }
        Container container = (Container) sideComponent;
        FocusTraversalPolicy policy = container.getFocusTraversalPolicy();
        if (policy == null) {
            policy = KeyboardFocusManager.getCurrentKeyboardFocusManager()
                .getDefaultFocusTraversalPolicy();
        }
        return policy.getFirstComponent(container);
    }
}
