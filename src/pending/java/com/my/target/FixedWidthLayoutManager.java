/*
 * Extends LinearLayoutManager so that, each time a child view passes through V, its
 * RecyclerView.LayoutParams width is overwritten from the manager's own value before the
 * superclass handles the view.
 */
package com.my.target;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FixedWidthLayoutManager extends LinearLayoutManager {

    public FixedWidthLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final void V(View view) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).width = (int) (this.n * 0.0f);
        super.V(view);
    }

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        throw null;
    }
}
