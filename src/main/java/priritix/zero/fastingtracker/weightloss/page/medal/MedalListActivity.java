/*
 * Shows the medal list page: a vertical RecyclerView fed by MedalListAdapter, where tapping a
 * medal opens an info dialog and tapping a medal group opens MedalDetailListActivity. Medals are
 * loaded by a LoadMedalsBlock coroutine on the main dispatcher on every resume and again whenever
 * a MedalsChangedEvent arrives on the event bus. Views are found through Lazy delegates, so each
 * lookup runs on first use, after the layout exists. Scrolling fades in the toolbar background,
 * and scrollToPosition works with the pendingScrollPosition and scrollPending pair and a
 * scroll-state listener to bring a target item to just under the toolbar. Finish and close events
 * from the event bus, and the back key, end the page.
 */
package priritix.zero.fastingtracker.weightloss.page.medal;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.base.BaseDialogFragment;

import priritix.zero.fastingtracker.weightloss.R;

import org.greenrobot.eventbus.Subscribe;

import com.google.android.gms.common.internal.z0_2;

import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.LazyKt;

import dialogs.ActivityClickActions;
import dialogs.MedalInfoDialog;
import dialogs.SpecialMedalDialog;
import dialogs.ToolbarClickActions;

import kotlinx.coroutines.Dispatchers;

import events.ClosePageEvent;
import events.FinishPageEvent;
import events.MedalsChangedEvent;

import kotlinx.coroutines.BuildersKt;
import device.ScreenUtils;

import logging.PageLogger;

import medaldata.Medal;

import medalitems.MedalListItems;

import medallist.LoadMedalsBlock;
import medallist.MedalListAdapter;
import medallist.MedalListTouchListener;

import org.greenrobot.eventbus.ThreadMode;

import reporting.AnalyticsReporter;

import tracking.EventTracker;

import priritix.zero.fastingtracker.weightloss.data.store.SettingsStore;

public final class MedalListActivity extends BaseActivity {
    /** Where the medal page was opened from; the primary sources open challenges as the main flow. */
    public enum MedalSource {
        MINE(true),
        PLAN(false),
        CHALLENGE(false),
        PROFILE(true);

        public final boolean isPrimary;

        MedalSource(boolean isPrimary) {
            this.isPrimary = isPrimary;
        }
    }

    /** The page that opens the medal list (home tab, quick start list, a detail page). */
    public enum Source {
        HOME,
        QUICK_START,
        DETAIL
    }

    /** How the page shows milestone medals (their reward pictures are on). */
    public final app.medal.MedalSettings getMedalSettings() {
        return new app.medal.MedalSettings(true);
    }

    /** Where this list was opened from (the medal source among the intent's extras; the mine page when none). */
    public final MedalSource getFromType() {
        // Every extra is scanned and the first value that is a MedalSource wins, so the key it was
        // stored under is never checked.
        android.os.Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof MedalSource) {
                    return (MedalSource) value;
                }
            }
        }
        return MedalSource.MINE;
    }

    /** Opens the medal list from the given page. */
    public static void start(Context ctx, Source source) {
        Launcher.startDefault(launcher, ctx);
    }

    /** Opens the medal list with the medal source that the page reads back ({@link #getFromType()}). */
    public static void start(Context ctx, MedalSource source) {
        Intent intent = new Intent(ctx, MedalListActivity.class);
        // Stored under the enum's class name, but getFromType finds it by its type, not by this
        // key.
        intent.putExtra(MedalSource.class.getName(), source);
        ctx.startActivity(intent);
    }

    /**
     * Shared instance that start(Context, Source) passes to Launcher.startDefault.
     */
    public static final Launcher launcher;
    /**
     * Reads a string extra from the launching intent the first time it is used.
     */
    public final Lazy medalId$delegate;
    public final MedalListAdapter adapter;
    public boolean loaded;
    public final Lazy recyclerView$delegate;
    public final Lazy closeView$delegate;
    public final Lazy toolbarBgView$delegate;
    public final Lazy toolbarHeight$delegate;
    /**
     * Set together with scrollPending when the target item is below the visible rows, and read
     * back by the scroll-state listener added in bindListeners once scrolling stops.
     */
    public int pendingScrollPosition;
    public boolean scrollPending;

    static {
        z0_2.e("", "");
        z0_2.e("", "");
        launcher = new MedalListActivity.Launcher();
    }

    public MedalListActivity() {
        super();
        // Lazy because findViewById only finds the view after the layout has been set, which has
        // not happened yet while the constructor runs.
        this.recyclerView$delegate = LazyKt.lazy(() -> (RecyclerView) MedalListActivity.this.findViewById(R.id.recycler_view));
        this.closeView$delegate = LazyKt.lazy(() -> MedalListActivity.this.findViewById(R.id.iv_close));
        // The first callback handles taps on single medals and the second handles taps on medal
        // groups; each casts its argument, so the adapter must pass those item types.
        this.adapter = new MedalListAdapter(o -> {
            MedalListItems.MedalItem item = (MedalListItems.MedalItem) o;
            Medal medal = item.medal;
            FragmentActivity activity = MedalListActivity.this;
            // Medals whose id SpecialMedalDialog treats as special get that dialog with the whole
            // item; every other medal gets MedalInfoDialog built from the medal, its state and its
            // extra.
            if (SpecialMedalDialog.Companion.isSpecial(medal.getId())) {
                BaseDialogFragment dialog = SpecialMedalDialog.Companion.newInstance(item);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                dialog.show(supportFragmentManager);
            } else {
                BaseDialogFragment dialog = MedalInfoDialog.Companion.newInstance(
                        new MedalInfoDialog.Args(medal, item.state, item.extra, null));
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                dialog.show(supportFragmentManager);
            }
            return Unit.INSTANCE;
        }, o -> {
            MedalListItems.MedalGroupItem group = (MedalListItems.MedalGroupItem) o;
            Context context = MedalListActivity.this;
            z0_2.e("", "");
            Intent intent = new Intent(context, MedalDetailListActivity.class);
            // The whole group item goes into the intent, so it has to be a type that
            // Intent.putExtra accepts, such as Parcelable or Serializable.
            intent.putExtra(z0_2.e("", ""), group);
            context.startActivity(intent);
            return Unit.INSTANCE;
        });
        this.toolbarBgView$delegate = LazyKt.lazy(() -> MedalListActivity.this.findViewById(R.id.ll_toolbar_bg_view));
        // The dp_60 dimension is converted to pixels and used as the scroll distance over which
        // the toolbar background fades in.
        this.toolbarHeight$delegate = LazyKt.lazy(() -> (int) MedalListActivity.this.getResources().getDimension(R.dimen.dp_60));
        this.medalId$delegate = LazyKt.lazy(() -> MedalListActivity.this.getIntent().getStringExtra(z0_2.e("", "")));
    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView) this.recyclerView$delegate.getValue();
    }

    /**
     * Picks one of three cases from the first and last visible rows. For example, with rows 3 to 8
     * on screen: a target of 1 calls smoothScrollToPosition; a target of 5 gives i = 2, and the
     * list scrolls so that child's top lands just below the status bar and action bar; a target of
     * 12 scrolls toward it and sets the pending flag, so the call runs again when scrolling stops
     * and then takes the middle case.
     */
    public final void scrollToPosition(int position, RecyclerView rv) {
        RecyclerView.ViewHolder firstHolder = rv.getChildViewHolder(rv.getChildAt(0));
        // -1 stands for a missing view holder.
        int curFirstPosition = firstHolder != null ? firstHolder.getLayoutPosition() : -1;
        RecyclerView.ViewHolder lastHolder = rv.getChildViewHolder(rv.getChildAt(rv.getChildCount() - 1));
        int curLastPosition = lastHolder != null ? lastHolder.getLayoutPosition() : -1;
        if (position < curFirstPosition) {
            rv.smoothScrollToPosition(position);
        } else if (position <= curLastPosition) {
            int i = position - curFirstPosition;
            // Child indexes only count attached views, so the offset is checked against the child
            // count before getChildAt is used.
            if (0 <= i && i < rv.getChildCount()) {
                // android.R.attr.actionBarSize
                TypedArray ta = this.getTheme().obtainStyledAttributes(new int[]{16843499});
                // Falls back to 0 when the theme does not define the attribute.
                int actionBarHeight = (int) ta.getDimension(0, (float) 0);
                ta.recycle();
                int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
                // A positive delta moves the content up, so an item below the bars rises until its
                // top sits just under them.
                rv.smoothScrollBy(0, rv.getChildAt(i).getTop() - statusBarHeight - actionBarHeight);
            }
        } else {
            // Target is below the visible range: scroll first, finish once scrolling stops
            rv.smoothScrollToPosition(position);
            this.pendingScrollPosition = position;
            this.scrollPending = true;
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_medal_list;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PageLogger.Companion.log(this, z0_2.e("", ""));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        PageLogger.Companion.log(this, z0_2.e("", ""));
    }

    @Override
    public final void onResume() {
        super.onResume();
        PageLogger.Companion.log(this, z0_2.e("", ""));
        // Each resume starts a new main-thread scope that reloads the medals, so the list is
        // refreshed when the user comes back from a dialog or the detail page.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadMedalsBlock(this, null));
    }

    @Override
    public final void initViews() {
        PageLogger.Companion.log(this, z0_2.e("", ""));
        setupToolbar(R.id.ll_toolbar);
        SettingsStore settingsStore = SettingsStore.Companion.getInstance(this);
        settingsStore.save("", "");
        ((View) this.toolbarBgView$delegate.getValue()).setAlpha(0.0F);
        this.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        this.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            public final int bottomSpace;

            {
                // Read once per decoration instance, from the dp_160 dimension in pixels.
                bottomSpace = (int) MedalListActivity.this.getResources().getDimension(R.dimen.dp_160);
            }

            @Override
            public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter itemAdapter = parent.getAdapter();
                // With no adapter, itemCount is 0, so the test below holds for every child and
                // each one gets the bottom space.
                int itemCount = itemAdapter != null ? itemAdapter.getItemCount() : 0;
                // Extra space below the last item
                if (position >= itemCount - 1) {
                    outRect.bottom = bottomSpace;
                }
            }
        });
        this.getRecyclerView().setAdapter(this.adapter);
        this.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int scrolledY;

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // scrolledY adds up the deltas, so it counts from where the list stood when the
                // listener was added. Alpha is scrolledY divided by the toolbar height: with a
                // 180-pixel toolbar and 90 pixels scrolled it is 0.5, and scrolling back up lowers
                // it again.
                scrolledY += dy;
                MedalListActivity activity = MedalListActivity.this;
                ((View) activity.toolbarBgView$delegate.getValue())
                        .setAlpha((float) scrolledY / ((Number) activity.toolbarHeight$delegate.getValue()).intValue());
            }
        });
    }

    @Override
    public final void bindListeners() {
        ((View) this.closeView$delegate.getValue()).setOnClickListener(new ActivityClickActions(this, 2));
        this.findViewById(R.id.iv_share).setOnClickListener(new ToolbarClickActions(this, 4));
        this.getRecyclerView().setOnTouchListener(new MedalListTouchListener(this));
        // A second scroll listener, separate from the fade listener, which finishes scrolls that
        // scrollToPosition could not complete in one step.
        this.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                MedalListActivity activity = MedalListActivity.this;
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. The flag is cleared before the call,
                // so scrollToPosition can set it again if the target is still below the visible
                // rows.
                if (activity.scrollPending && newState == 0) {
                    activity.scrollPending = false;
                    activity.scrollToPosition(activity.pendingScrollPosition, recyclerView);
                }
            }
        });
        // The intent that started the page is handled here; later intents come through
        // onNewIntent.
        this.handleIntent(this.getIntent());
    }

    public final void handleIntent(Intent intent) {
        if (intent != null) {
            try {
                String extra = intent.getStringExtra(z0_2.e("", ""));
                // Without this extra, nothing is tracked.
                if (extra == null) {
                    return;
                }

                String targetPath = extra;
                EventTracker.Companion.trackSource(this, targetPath);
            } catch (Exception e) {
                e.printStackTrace();
                EventTracker.Companion.trackFailure(this, z0_2.e("", ""));
                PageLogger.Companion.logError(this, z0_2.e("", ""), e);
            }
        }

    }

    /**
     * Runs on the main thread through the event bus, so finish is called from the UI thread.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventMessage(FinishPageEvent msg) {
        PageLogger.Companion.log(this, z0_2.e("", ""));
        this.finish();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. The back press is logged, the page finishes, and
        // returning true stops the default handling.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        } else {
            PageLogger.Companion.log(this, z0_2.e("", ""));
            this.finish();
            return true;
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventMessage(MedalsChangedEvent msg) {
        // Reloads the list the same way as onResume when the medals change.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadMedalsBlock(this, null));
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventMessage(ClosePageEvent msg) {
        PageLogger.Companion.log(this, z0_2.e("", ""));
        this.finish();
    }

    public static final class Launcher {
        /**
         * Reports the launch to analytics and to the event tracker before it builds the intent,
         * then passes medalId as a string extra.
         */
        public static void start(Context ctx, String medalId) {
            AnalyticsReporter.report("", "", ctx, "", "Pukfsemp", medalId);
            EventTracker.Companion.trackLaunch(ctx, z0_2.e("", ""));
            Intent intent = new Intent(ctx, MedalListActivity.class);
            intent.putExtra(z0_2.e("", ""), medalId);
            ctx.startActivity(intent);
        }

        public static void startDefault(Launcher launcher, Context ctx) {
            // Opens the page through the static start with an empty medal id.
            start(ctx, "");
        }
    }
}
