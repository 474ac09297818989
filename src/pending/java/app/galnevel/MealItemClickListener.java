/*
 * Click handler for a body-part row in the AnimHolder adapter that passes the click to the owning
 * fragment through the adapter's callback. Nothing happens when there is no callback, when the
 * row's item is null, or when the fragment's l() returns null. Otherwise it builds a
 * MealItemClickCoroutine with the fragment, the item, the callback's payload and the row position,
 * and passes it to od.h_2.b.
 */
package app.galnevel;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment.FragmentCallbackHolder;
import priritix.zero.fastingtracker.weightloss.page.galnevel.MealItemClickCoroutine;

import app.model.BodyPartModel;

public final class MealItemClickListener implements View.OnClickListener {
    public final AnimHolder adapter;
    public final BodyPartModel item;
    public final AnimHolder.ItemHolder holder;

    public MealItemClickListener(BodyPartModel bodyPartModel, AnimHolder.ItemHolder itemHolder, AnimHolder animHolder) {
        this.adapter = animHolder;
        this.item = bodyPartModel;
        this.holder = itemHolder;
    }

    @Override
    public final void onClick(View view) {
        FragmentCallbackHolder callback = adapter.callback;
        if (callback != null) {
            // The position is read when the click happens, not at bind time, so it matches the
            // row's current place in the adapter.
            int adapterPosition = holder.getAdapterPosition();
            BodyPartModel item = this.item;
            VelmeVioFragment fragment = callback.fragment;
            if (item != null) {
                androidx.fragment.app.n_2 host = fragment.l();
                if (host != null) {
                    od.h_2.b(Fc.g_2.f(host),
                            null,
                            new MealItemClickCoroutine(fragment, item, callback.payload,
                                    adapterPosition, null),
                            3
                    );
                }
            }
        }
    }
}
