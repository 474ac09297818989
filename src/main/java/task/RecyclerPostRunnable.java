/*
 * Runs the list set-up chosen by kind. Only kind 6 does anything: it fills the insight list
 * activity's recycler view with a SectionAdapter over that activity's items. Every other kind
 * returns at once.
 */
package task;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.color.ColorPalette;
import app.ui.article.SectionAdapter;
import kotlin.Unit;
import model.ContentItem;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.learn.LearnDetailActivity;
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightListActivity;
import util.ActivityHelper;

/** Work posted to a list once it is laid out; {@code kind} selects which list and what is done. */
public final class RecyclerPostRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public RecyclerPostRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // The insight list: its articles as cards; a tap opens the article.
                LearnInsightListActivity activity = (LearnInsightListActivity) target;
                // The click lambda opens LearnDetailActivity with the tapped item as an extra and
                // returns Unit.INSTANCE, as the adapter's Kotlin function type requires.
                SectionAdapter adapter = new SectionAdapter(false, ColorPalette.DEFAULT, (ContentItem item) -> {
                    Intent intent = new Intent(activity, LearnDetailActivity.class);
                    intent.putExtra(ActivityHelper.decode("", ""), item);
                    activity.startActivity(intent);
                    return Unit.INSTANCE;
                });
                // Items are set before the adapter is attached, so the list shows them on its
                // first layout.
                adapter.setItems((ArrayList<ContentItem>) activity.items$delegate.getValue());
                ((RecyclerView) activity._$_findCachedViewById(R.id.recycler_view)).setAdapter(adapter);
                return;
            }
            default:
        }
    }
}
