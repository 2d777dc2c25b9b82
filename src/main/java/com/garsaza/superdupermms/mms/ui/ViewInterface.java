/*
 * Base contract extended by SlideViewInterface: reset, show or hide, and report size.
 */
package com.garsaza.superdupermms.mms.ui;

public interface ViewInterface {
    void reset();
    void setVisibility(boolean visible);

    int getWidth();
    int getHeight();
}
