// Small working replacement for SwipeMenuListView's SwipeMenuItem (no registry serves the library).
// One button of a swipe menu: setTitle, setTitleSize (sp), setTitleColor (a colour value),
// setBackground (a drawable resource id; a colour resource works) and setWidth (px).
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenuItem {

    private final Context context;
    private String title;
    private int titleSize;
    private int titleColor;
    private boolean titleColorSet;
    private int backgroundResId;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /** The title shown on the item. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** The title's text size, in sp. */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    /** The title's colour (a colour value, not a resource id). */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        this.titleColorSet = true;
    }

    /** The item's background, as a drawable (or colour) resource id. */
    public void setBackground(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    /** The item's width, in px. */
    public void setWidth(int width) {
        this.width = width;
    }

    Context context() {
        return context;
    }

    String title() {
        return title;
    }

    int titleSize() {
        return titleSize;
    }

    boolean hasTitleColor() {
        return titleColorSet;
    }

    int titleColor() {
        return titleColor;
    }

    int backgroundResId() {
        return backgroundResId;
    }

    int width() {
        return width;
    }
}
