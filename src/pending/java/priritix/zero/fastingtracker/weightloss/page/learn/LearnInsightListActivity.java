package priritix.zero.fastingtracker.weightloss.page.learn;

import a5.q_2;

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

import click.CloseClickListener;
import click.SaveClickListener;

import helper.ActivityHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import scroll.NestedScrollListener;

import task.RecyclerPostRunnable;

import uk.j_2;

public final class LearnInsightListActivity extends BaseActivity {
    public static boolean feedbackVisible;
    public static final LearnInsightListActivity.Companion companion;
    public final LinkedHashMap viewCache;
    public final ik.e_2 items$delegate;
    public final ik.e_2 title$delegate;
    public final ik.e_2 showFeedback$delegate;

    static {
        ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        companion = new LearnInsightListActivity.Companion();
    }

    public LearnInsightListActivity() {
        super();
        viewCache = new LinkedHashMap<>();
        final class ItemsLambda extends j_2 implements tk.a_2 {
            public ItemsLambda() {
                super(0);
            }

            @Override
            public final Object a() {
                Serializable serializableExtra = LearnInsightListActivity.this.getIntent()
                        .getSerializableExtra(ActivityHelper.decode("", ""));
                return serializableExtra != null ? (ArrayList) serializableExtra : new ArrayList<>();
            }
        }
        items$delegate = q_2.F(new ItemsLambda());
        final class TitleLambda extends j_2 implements tk.a_2 {
            public TitleLambda() {
                super(0);
            }

            @Override
            public final Object a() {
                String stringExtra = LearnInsightListActivity.this.getIntent()
                        .getStringExtra(ActivityHelper.decode("", ""));
                return stringExtra == null ? "" : stringExtra;
            }
        }
        title$delegate = q_2.F(new TitleLambda());
        final class ShowFeedbackLambda extends j_2 implements tk.a_2 {
            public ShowFeedbackLambda() {
                super(0);
            }

            @Override
            public final Object a() {
                return LearnInsightListActivity.this.getIntent()
                        .getBooleanExtra(ActivityHelper.decode("", ""), false);
            }
        }
        showFeedback$delegate = q_2.F(new ShowFeedbackLambda());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_learn_insight_list;
    }

    @Override
    public final void onPause() {
        super.onPause();
        feedbackVisible = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        feedbackVisible = (Boolean) showFeedback$delegate.a();
    }

    @Override
    public final void initData() {}

    @Override
    public final void initViews() {
        ((AppCompatTextView) _$_findCachedViewById(R.id.title_tv)).setText((String) title$delegate.a());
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
