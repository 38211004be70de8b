// Small working replacement for SwipeMenuListView (no registry serves the library).
// A ListView (inflatable from XML) whose rows, swiped left, show the menu that the
// SwipeMenuCreator builds for that row; a tap on a menu item calls the
// OnMenuItemClickListener with (position in the adapter, menu, item index). If the listener
// returns false the menu closes; a swipe right on the open row, or a touch anywhere outside
// its menu, also closes it. Data changes close it too.
//
// How it works: setAdapter wraps the adapter so that every row sits in a FrameLayout together
// with a (hidden) strip of menu buttons on its right. The list watches all touches in
// dispatchTouchEvent: a DOWN over a row followed by a mostly horizontal move to the left of more
// than the touch slop (seen at MOVE or at UP) opens that row's menu; the content is shifted left
// by the menu's width and the buttons (TextViews) show on the right. The gesture is then taken
// away from ListView (it gets a CANCEL), so a swipe never counts as an item click.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * Unlike the library's SwipeMenuListView, this class has no swipe direction, interpolators,
 * smoothOpenMenu or swipe listener; only a menu creator and an item-click listener can be set.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;

    private MenuAdapter menuAdapter;
    private final DataSetObserver closeOnChange = new DataSetObserver() {
        @Override
        public void onChanged() {
            forgetOpenMenu();
        }

        @Override
        public void onInvalidated() {
            forgetOpenMenu();
        }
    };

    /** Adapter position of the row whose menu is open, or -1. */
    private int openPosition = -1;
    private SwipeMenu openMenu;

    private final int touchSlop;
    private float downX;
    private float downY;
    private int downListPosition = INVALID_POSITION;
    private boolean swiping;
    private boolean scrolling;
    private boolean swallowing;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (menuAdapter != null) {
            menuAdapter.inner.unregisterDataSetObserver(closeOnChange);
        }
        forgetOpenMenu();
        menuAdapter = adapter == null ? null : new MenuAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(closeOnChange);
        }
        super.setAdapter(menuAdapter);
    }

    // ---- touch handling -------------------------------------------------------------------

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                downListPosition = pointToPosition((int) x, (int) y);
                swiping = false;
                scrolling = false;
                swallowing = false;
                if (openPosition >= 0 && !isOverOpenMenu(x, y)) {
                    // A touch outside the open menu only closes it.
                    closeMenu();
                    swallowing = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (swallowing) {
                    return true;
                }
                if (!swiping && !scrolling && Math.abs(y - downY) > touchSlop
                        && Math.abs(y - downY) >= Math.abs(x - downX)) {
                    scrolling = true; // a vertical drag: the list scrolls, no swipe this gesture
                }
                // The row never follows the finger and nothing animates. The menu appears in full
                // at ACTION_UP, whereas the library slides the row with the drag and then settles
                // it open or closed.
                if (!swiping && isHorizontalSwipe(x - downX, y - downY)) {
                    startSwipe(ev);
                }
                if (swiping) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swallowing) {
                    swallowing = false;
                    return true;
                }
                float dx = x - downX;
                if (!swiping && isHorizontalSwipe(dx, y - downY)) {
                    startSwipe(ev);
                }
                if (swiping) {
                    swiping = false;
                    if (dx < 0) {
                        openMenu(downListPosition);
                    } else {
                        closeMenu();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (swallowing || swiping) {
                    swallowing = false;
                    swiping = false;
                    return true;
                }
                break;
            default:
                if (swallowing || swiping) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isHorizontalSwipe(float dx, float dy) {
        return downListPosition != INVALID_POSITION
                && !scrolling
                && Math.abs(dx) > touchSlop
                && Math.abs(dx) > Math.abs(dy);
    }

    /** Takes the rest of the gesture away from ListView (and from any parent). */
    private void startSwipe(MotionEvent ev) {
        swiping = true;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private boolean isOverOpenMenu(float x, float y) {
        MenuRow row = rowAt(openPosition + getHeaderViewsCount());
        if (row == null || row.menuView == null || row.menuView.getVisibility() != VISIBLE) {
            return false;
        }
        View menu = row.menuView;
        float left = row.getLeft() + menu.getLeft();
        float top = row.getTop() + menu.getTop();
        return x >= left && x < left + menu.getWidth() && y >= top && y < top + menu.getHeight();
    }

    // ---- opening and closing --------------------------------------------------------------

    private MenuRow rowAt(int listPosition) {
        View child = getChildAt(listPosition - getFirstVisiblePosition());
        return child instanceof MenuRow ? (MenuRow) child : null;
    }

    private void openMenu(int listPosition) {
        closeMenu();
        if (menuCreator == null || menuAdapter == null || listPosition == INVALID_POSITION) {
            return;
        }
        int position = listPosition - getHeaderViewsCount();
        MenuRow row = rowAt(listPosition);
        if (row == null || position < 0 || position >= menuAdapter.getCount()) {
            return;
        }
        // A new SwipeMenu is built and create is called on every open, with no view type set. The
        // library builds each row's menu once, when the row view is made, after setting the item's
        // view type on it.
        SwipeMenu menu = new SwipeMenu(getContext());
        menuCreator.create(menu);
        if (menu.items().isEmpty()) {
            return;
        }
        openPosition = position;
        openMenu = menu;
        row.showMenu(menu);
    }

    private void closeMenu() {
        forgetOpenMenu();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MenuRow) {
                ((MenuRow) child).hideMenu();
            }
        }
    }

    private void forgetOpenMenu() {
        openPosition = -1;
        openMenu = null;
    }

    private void onMenuItemTapped(MenuRow row, SwipeMenu menu, int index) {
        boolean keepOpen = false;
        if (menuItemClickListener != null) {
            keepOpen = menuItemClickListener.onMenuItemClick(row.position, menu, index);
        }
        if (!keepOpen) {
            closeMenu();
        }
    }

    // ---- rows -----------------------------------------------------------------------------

    /** One row: the adapter's view, and on its right the menu strip while the menu is open. */
    private final class MenuRow extends FrameLayout {
        View content;
        LinearLayout menuView;
        int position;

        MenuRow(Context context) {
            super(context);
        }

        void setContent(View view) {
            if (content == view) {
                return;
            }
            if (content != null) {
                removeView(content);
            }
            content = view;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            FrameLayout.LayoutParams flp = lp == null
                    ? new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    : new FrameLayout.LayoutParams(lp.width, lp.height);
            addView(view, 0, flp);
        }

        void showMenu(final SwipeMenu menu) {
            hideMenu();
            Context context = getContext();
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            List<SwipeMenuItem> items = menu.items();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                // Every item becomes a text-only TextView, so no icon is ever shown, unlike the
                // library's menu view.
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                if (item.title() != null) {
                    button.setText(item.title());
                }
                if (item.titleSize() > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize());
                }
                if (item.hasTitleColor()) {
                    button.setTextColor(item.titleColor());
                }
                if (item.backgroundResId() != 0) {
                    button.setBackgroundResource(item.backgroundResId());
                }
                int width = item.width() > 0 ? item.width() : LayoutParams.WRAP_CONTENT;
                if (width == LayoutParams.WRAP_CONTENT) {
                    int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                            getResources().getDisplayMetrics());
                    button.setPadding(pad, 0, pad, 0);
                }
                button.setClickable(true);
                button.setFocusable(false);
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuItemTapped(MenuRow.this, menu, index);
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT));
            }
            addView(menuView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(Math.max(getHeight(), 0), MeasureSpec.EXACTLY));
            if (content != null) {
                content.setTranslationX(-menuView.getMeasuredWidth());
            }
            relayoutNow();
        }

        void hideMenu() {
            if (menuView != null) {
                removeView(menuView);
                menuView = null;
            }
            if (content != null) {
                content.setTranslationX(0);
            }
        }

        /** Lays the row out again at its current size, so the menu is on screen (and hit-testable) at once. */
        private void relayoutNow() {
            requestLayout();
            if (getWidth() > 0 && getHeight() > 0) {
                measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
                layout(getLeft(), getTop(), getRight(), getBottom());
            }
            invalidate();
        }
    }

    /** Wraps the app's adapter: each row view is put in a MenuRow; all else is delegated. */
    private final class MenuAdapter implements WrapperListAdapter {
        final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = inner.getView(position, row == null ? null : row.content, parent);
            if (row == null) {
                row = new MenuRow(parent.getContext());
                row.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            }
            row.setContent(content);
            row.position = position;
            row.hideMenu();
            if (position == openPosition && openMenu != null) {
                row.showMenu(openMenu);
            }
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }
    }
}
