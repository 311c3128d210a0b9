package com.bea.diagnostics.dashboard;

import java.awt.Component;

/**
 * Told when an editable component starts and ends an edit.
 */
interface EditListener {

    void prepareForEdit(Component c);

    void editCompleted(Component c);

    void editCancelled(Component c);
}
