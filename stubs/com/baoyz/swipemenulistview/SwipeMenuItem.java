// Small working replacement for SwipeMenuListView's SwipeMenuItem (no registry serves the library).
// One button of a swipe menu. Setters under the names the app calls:
//   a(String) title, a(int) title size in sp, b(int) title colour (a colour value),
//   c(int) background drawable resource id (a colour resource works), d(int) width in px.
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
    public void a(String title) {
        this.title = title;
    }

    /** The title's text size, in sp. */
    public void a(int titleSize) {
        this.titleSize = titleSize;
    }

    /** The title's colour (a colour value, not a resource id). */
    public void b(int titleColor) {
        this.titleColor = titleColor;
        this.titleColorSet = true;
    }

    /** The item's background, as a drawable (or colour) resource id. */
    public void c(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    /** The item's width, in px. */
    public void d(int width) {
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
