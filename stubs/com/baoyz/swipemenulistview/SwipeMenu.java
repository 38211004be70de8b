// Small working replacement for SwipeMenuListView's SwipeMenu (no registry serves the library).
// The menu of one swiped row: the creator adds items with addMenuItem(item), in display order.
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private final Context context;
    private final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    /** Adds an item at the end of the menu. */
    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    Context context() {
        return context;
    }

    /**
     * Package-private here, whereas the library's SwipeMenu exposes its items publicly through
     * getMenuItems.
     */
    List<SwipeMenuItem> items() {
        return items;
    }
}
