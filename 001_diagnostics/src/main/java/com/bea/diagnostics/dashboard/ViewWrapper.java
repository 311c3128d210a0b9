package com.bea.diagnostics.dashboard;

/**
 * An entry of the view browser's name map: a view, and whether the entry only holds the name
 * (a placeholder, e.g. the old name of a renamed view).
 */
class ViewWrapper {
    View view;
    boolean isPlaceHolder;

    ViewWrapper(View view, boolean isPlaceHolder) {
        this.view = view;
        this.isPlaceHolder = isPlaceHolder;
    }
}
