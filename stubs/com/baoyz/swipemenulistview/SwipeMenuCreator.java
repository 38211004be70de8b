// Small working replacement for SwipeMenuListView's menu creator (no registry serves the library).
// SwipeMenuListView calls create(menu) each time a row is swiped open; the creator adds items.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
