/*
 * Lists a set of insight items in a two-column grid under a title. Companion.start packs the item
 * list, title and feedback flag into the intent, and the constructor sets lazy readers that pull
 * those extras back out on first use, falling back to an empty list, an empty string or false. The
 * static feedbackVisible flag is set from the feedback extra on resume and cleared on pause.
 * initViews sets the title, configures the grid, hides the feedback card, posts a runnable to the
 * list and installs scroll, save and close listeners.
 */
package priritix.zero.fastingtracker.weightloss.page.learn;

import kotlin.LazyKt;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;

import clicks.CloseClickListener;
import clicks.SaveClickListener;

import util.ActivityHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import scroll.NestedScrollListener;

import task.RecyclerPostRunnable;

import kotlin.jvm.internal.Lambda;

public final class LearnInsightListActivity extends BaseActivity {
    /**
     * Static, so shared by every instance of this screen rather than held per activity.
     */
    public static boolean feedbackVisible;
    public static final LearnInsightListActivity.Companion companion;
    public final LinkedHashMap viewCache;
    public final kotlin.Lazy items$delegate;
    public final kotlin.Lazy title$delegate;
    public final kotlin.Lazy showFeedback$delegate;

    static {
        ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        companion = new LearnInsightListActivity.Companion();
    }

    public LearnInsightListActivity() {
        super();
        viewCache = new LinkedHashMap<>();
        final class ItemsLambda extends Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
            public ItemsLambda() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Serializable serializableExtra = LearnInsightListActivity.this.getIntent()
                        .getSerializableExtra(ActivityHelper.decode("", ""));
                // A missing extra yields a fresh empty list, so callers never get null; a present
                // extra is cast to ArrayList, and any other Serializable type throws
                // ClassCastException here.
                return serializableExtra != null ? (ArrayList) serializableExtra : new ArrayList<>();
            }
        }
        items$delegate = LazyKt.lazy(new ItemsLambda());
        final class TitleLambda extends Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
            public TitleLambda() {
                super(0);
            }

            @Override
            public final Object invoke() {
                String stringExtra = LearnInsightListActivity.this.getIntent()
                        .getStringExtra(ActivityHelper.decode("", ""));
                // A missing title becomes an empty string, so setText always gets a non-null
                // value.
                return stringExtra == null ? "" : stringExtra;
            }
        }
        title$delegate = LazyKt.lazy(new TitleLambda());
        final class ShowFeedbackLambda extends Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
            public ShowFeedbackLambda() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Defaults to false when the extra is absent.
                return LearnInsightListActivity.this.getIntent()
                        .getBooleanExtra(ActivityHelper.decode("", ""), false);
            }
        }
        showFeedback$delegate = LazyKt.lazy(new ShowFeedbackLambda());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_learn_insight_list;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cleared on every pause, whatever the extra said.
        feedbackVisible = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume reads the intent and later resumes reuse that value; getBooleanExtra
        // returns a primitive, so the unboxing cast cannot meet null.
        feedbackVisible = (Boolean) showFeedback$delegate.getValue();
    }

    @Override
    public final void initData() {}

    /**
     * Grid of two columns with nested scrolling off, so the outer scroll root does the scrolling.
     * The feedback card starts GONE (8) whatever the feedback flag is, and the runnable posted to
     * the list runs later on the main thread, after this method returns.
     */
    @Override
    public final void initViews() {
        ((AppCompatTextView) _$_findCachedViewById(R.id.title_tv)).setText((String) title$delegate.getValue());
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view))
                .setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view))
                .setNestedScrollingEnabled(false);
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).setFocusableInTouchMode(false);
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).requestFocus();
        ((CardView) _$_findCachedViewById(R.id.insight_feedback_cardview)).setVisibility(8);
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).post(new RecyclerPostRunnable(this, 6));
        ((NestedScrollView) _$_findCachedViewById(R.id.nsv_root))
                .setOnScrollChangeListener(new NestedScrollListener(this, 4));
        ((AppCompatTextView) _$_findCachedViewById(R.id.tv_save))
                .setOnClickListener(new SaveClickListener(this, 5));
        ((AppCompatImageView) _$_findCachedViewById(R.id.iv_close))
                .setOnClickListener(new CloseClickListener(this, 5));
    }

    // Looks a view up by id once and keeps it in the cache
    public final View _$_findCachedViewById(int id) {
        // A miss returns null and is not cached, so an id absent from the layout is searched for
        // again on each call.
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public static final class Companion {
        /**
         * The three keys written here must match those the lazy readers use. The list travels as a
         * Serializable, so every element must be serializable too or sending the intent fails. Any
         * Context works as the launcher because startActivity is called on the one passed in.
         */
        public static void start(Context context, String title, ArrayList currentItems, boolean showFeedback) {
            ActivityHelper.decode("", "");
            Intent intent = new Intent(context, LearnInsightListActivity.class);
            intent.putExtra(ActivityHelper.decode("", ""), currentItems);
            intent.putExtra(ActivityHelper.decode("", ""), title);
            intent.putExtra(ActivityHelper.decode("", ""), showFeedback);
            context.startActivity(intent);
        }
    }
}
