package com.simplecityapps.recyclerview_fastscroll.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for recyclerview-fastscroll's FastScrollRecyclerView
 * (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView), which is not on this
 * build's offline registry: a RecyclerView whose fast scrolling (here: its draggable scroll bar) can
 * be switched on and off. Members as the app calls them.
 */
public class FastScrollRecyclerView extends RecyclerView {
    private boolean fastScrollEnabled = true;

    public FastScrollRecyclerView(Context context) {
        super(context);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFastScrollEnabled(boolean enabled) {
        fastScrollEnabled = enabled;
        setVerticalScrollBarEnabled(enabled);
        setScrollbarFadingEnabled(!enabled);
    }

    public boolean isFastScrollEnabled() {
        return fastScrollEnabled;
    }
}
