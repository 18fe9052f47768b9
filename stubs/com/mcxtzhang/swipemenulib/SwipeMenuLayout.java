// Stand-in for SwipeDelMenuLayout (com.mcxtzhang.swipemenulib, not served): a row whose first child is the content and whose
// other children form a menu on its right, which a leftward swipe reveals while swiping is enabled.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Unlike SwipeDelMenuLayout, this stub has no iOS-style blocking and no left or right swipe
 * switch. Opening one row's menu does not close another that is open.
 */
public class SwipeMenuLayout extends ViewGroup {
    private boolean swipeEnable = true;
    private int menuWidth;
    private float downX;
    private float lastX;
    private final int touchSlop;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
            if (i == 0) contentWidth = child.getMeasuredWidth();
            else menuWidth += child.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return Math.abs(ev.getX() - downX) > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int x = Math.round(getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            // The menu jumps open or shut with no animation, and swipe speed plays no part.
            // SwipeDelMenuLayout instead animates and opens or closes on a fast fling.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Opens fully past half the menu's width, else closes.
                scrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
