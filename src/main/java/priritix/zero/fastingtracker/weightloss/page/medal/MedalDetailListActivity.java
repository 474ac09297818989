/*
 * Shows the medals of one group as a three-column grid, with the group's title, progress and mark
 * tips above it. The group's data comes as a serializable intent extra, and each view is found
 * lazily on first use. initView builds the adapter and fills it from that data and the saved
 * mark-tips setting. bindData then writes the texts and attaches the touch and click listeners.
 * Tapping a medal opens a share dialog for it and hides the mark tips; an app-exit or dismiss
 * event closes the page.
 */
package priritix.zero.fastingtracker.weightloss.page.medal;

import data.AppSettings;
import data.MedalModels;

import kotlin.LazyKt;
import codec.StringDecoder;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.medal.MedalMarkTipsTextView;

import dialog.MedalShareDialog;

import kotlin.Lazy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import listener.ClickAction;
import listener.ClickHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;

import medallist.MedalAdapter;
import medallist.RecyclerTouchListener;
import medallist.ScrollTouchListener;

import event.AppExitEvent;
import event.DismissEvent;

import kotlin.jvm.internal.Intrinsics;

import model.MedalRecord;

/**
 * Its layout comes from getLayoutId; initView and bindData are the overrides that fill it.
 */
public final class MedalDetailListActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Each of these delegates runs its lookup once, on the first getValue, and caches the result.
     * The views are looked up only then, so any access must come after the layout has been set.
     */
    public final Lazy recyclerView$delegate;
    public final Lazy closeView$delegate;
    public final Lazy medalData$delegate;
    public final Lazy teamTitleTv$delegate;
    public final Lazy progressTv$delegate;
    public final Lazy markTipsTv$delegate;
    public final Lazy scrollView$delegate;
    public final Lazy titleTv$delegate;

    /**
     * Both event types end the page the same way, and EventBus delivers them on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(AppExitEvent event) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode("", ""));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(DismissEvent event) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode("", ""));
        finish();
    }

    /** Whether a tap on a medal is being handled (further taps wait until it is cleared). */
    public boolean processing;

    public final void setProcessing(boolean processing) {
        this.processing = processing;
    }

    /** Where the list was opened from (the medal source among the intent's extras; the mine page when none). */
    public final priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity.MedalSource getListParams() {
        // getExtras returns null when the intent carries no extras, which falls through to the
        // default below.
        android.os.Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The first MedalSource value met in the bundle's key-set order wins, whatever its key
            // is called, so a second MedalSource extra would be ignored.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity.MedalSource) {
                    return (priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity.MedalSource) value;
                }
            }
        }
        // With no extras, or none of type MedalSource, the page is treated as opened from the mine
        // page.
        return priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity.MedalSource.MINE;
    }

    public MedalDetailListActivity() {
        new LinkedHashMap();
        // Only the lambdas are stored here; findViewById does not run while the activity is being
        // constructed.
        this.recyclerView$delegate = LazyKt.lazy((Function0) new Function0<RecyclerView>() {
            @Override
            public final RecyclerView invoke() {
                return (RecyclerView) MedalDetailListActivity.this.findViewById(R.id.recycler_view);
            }
        });
        this.closeView$delegate = LazyKt.lazy((Function0) new Function0<View>() {
            @Override
            public final View invoke() {
                return MedalDetailListActivity.this.findViewById(R.id.iv_close);
            }
        });
        this.medalData$delegate = LazyKt.lazy((Function0) new Function0<MedalModels.MedalDetailData>() {
            @Override
            public final MedalModels.MedalDetailData invoke() {
                // The extra is read once and the same object is returned on every later
                // getMedalData call.
                Serializable serializableExtra = MedalDetailListActivity.this.getIntent().getSerializableExtra(StringDecoder.decode("", ""));
                // A missing extra makes this throw, and an extra of another type fails the cast
                // below, so the page cannot open without this data.
                Intrinsics.checkNotNull(serializableExtra, StringDecoder.decode("", ""));
                return (MedalModels.MedalDetailData) serializableExtra;
            }
        });
        this.teamTitleTv$delegate = LazyKt.lazy((Function0) new Function0<TextView>() {
            @Override
            public final TextView invoke() {
                return (TextView) MedalDetailListActivity.this.findViewById(R.id.team_title_tv);
            }
        });
        this.progressTv$delegate = LazyKt.lazy((Function0) new Function0<TextView>() {
            @Override
            public final TextView invoke() {
                return (TextView) MedalDetailListActivity.this.findViewById(R.id.progress_tv);
            }
        });
        this.markTipsTv$delegate = LazyKt.lazy((Function0) new Function0<MedalMarkTipsTextView>() {
            @Override
            public final MedalMarkTipsTextView invoke() {
                return (MedalMarkTipsTextView) MedalDetailListActivity.this.findViewById(R.id.medal_marktips_tv);
            }
        });
        this.scrollView$delegate = LazyKt.lazy((Function0) new Function0<NestedScrollView>() {
            @Override
            public final NestedScrollView invoke() {
                return (NestedScrollView) MedalDetailListActivity.this.findViewById(R.id.scroll_view);
            }
        });
        this.titleTv$delegate = LazyKt.lazy((Function0) new Function0<AppCompatTextView>() {
            @Override
            public final AppCompatTextView invoke() {
                return (AppCompatTextView) MedalDetailListActivity.this.findViewById(R.id.title_tv);
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_medal_detail_list;
    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView) this.recyclerView$delegate.getValue();
    }

    public final MedalModels.MedalDetailData getMedalData() {
        return (MedalModels.MedalDetailData) this.medalData$delegate.getValue();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key code 0 closes the page here; every other key goes to the base handling.
        if (keyCode == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void initView() {
        setupToolbar(R.id.ll_toolbar);
        // A span count of 3 lays the medals out three per row.
        getRecyclerView().setLayoutManager(new GridLayoutManager(this, 3));
        // With nested scrolling off, the grid does not scroll by itself and the surrounding
        // NestedScrollView moves the whole page.
        getRecyclerView().setNestedScrollingEnabled(false);
        // This keeps the grid from taking focus in touch mode.
        getRecyclerView().setFocusableInTouchMode(false);
        RecyclerView recyclerView = getRecyclerView();
        // The adapter calls this lambda with the tapped medal's data.
        MedalAdapter medalAdapter = new MedalAdapter(new Function1<MedalModels.MedalItemData, Unit>() {
            @Override
            public final Unit invoke(MedalModels.MedalItemData medalItemData) {
                Intrinsics.checkNotNullParameter(medalItemData, StringDecoder.decode("", ""));
                int type = MedalShareDialog.TYPE_MEDAL;
                int id = medalItemData.id;
                MedalRecord medalRecord = medalItemData.record;
                int level = medalItemData.level;
                // The dialog is built from the tapped item's record, id and level.
                MedalShareDialog newInstance = MedalShareDialog.Companion.newInstance(new MedalShareDialog.Args(medalRecord, id, level, null));
                FragmentManager supportFragmentManager = MedalDetailListActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, StringDecoder.decode("", ""));
                newInstance.show(supportFragmentManager);
                int defaultValue = MedalDetailListActivity.DEFAULT_VALUE;
                // Once a medal has been opened, the mark tips view is set to GONE.
                MedalDetailListActivity.this.setMarkTipsVisible(false);
                return Unit.INSTANCE;
            }
        });
        // The saved flag decides whether the adapter shows the mark on its items.
        boolean isShowMarkTips = AppSettings.Companion.get(this).isShowMarkTips();
        ArrayList<MedalModels.MedalItemData> arrayList = getMedalData().items;
        Intrinsics.checkNotNullParameter(arrayList, StringDecoder.decode("", ""));
        medalAdapter.showMark = isShowMarkTips;
        // Clearing before addAll replaces the adapter's items instead of appending, so calling
        // this again would not duplicate medals.
        medalAdapter.items.clear();
        medalAdapter.items.addAll(arrayList);
        medalAdapter.notifyDataSetChanged();
        // The adapter is filled and notified before it is attached, so the grid shows the full
        // list on its first layout.
        recyclerView.setAdapter(medalAdapter);
    }

    @Override
    public final void bindData() {
        ((TextView) this.teamTitleTv$delegate.getValue()).setText(getMedalData().title);
        ((TextView) this.progressTv$delegate.getValue()).setText(getMedalData().progress);
        ((MedalMarkTipsTextView) this.markTipsTv$delegate.getValue()).setText(getMedalData().markTips);
        ((AppCompatTextView) this.titleTv$delegate.getValue()).setText(getMedalData().title);
        ((NestedScrollView) this.scrollView$delegate.getValue()).setOnTouchListener(new ScrollTouchListener(this));
        // The scroll view and the grid each get a touch listener built from this activity.
        getRecyclerView().setOnTouchListener(new RecyclerTouchListener(this));
        ((TextView) this.teamTitleTv$delegate.getValue()).setOnClickListener(new ClickAction(this, 6));
        ((View) this.closeView$delegate.getValue()).setOnClickListener(new ClickHandler(this, 6));
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE, so hidden tips take no space in the layout.
     */
    public final void setMarkTipsVisible(boolean visible) {
        ((MedalMarkTipsTextView) this.markTipsTv$delegate.getValue()).setVisibility(visible ? 0 : 8);
    }
}
