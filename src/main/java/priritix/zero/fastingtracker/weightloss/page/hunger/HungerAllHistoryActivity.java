/*
 * Shows every hunger log between a start and an end time taken from the launching intent in a
 * RecyclerView, and swaps in an empty-state image when no log comes back. Views, intent extras and
 * the adapter are all built lazily on first use, so none of them is touched until initViews or
 * refreshList asks for it. refreshList runs from initViews, from every onResume and on every
 * HungerChangedEvent, and each load replaces the adapter's data in full. selectedId is kept across
 * recreation through the saved-state bundle and is handed back to the caller on back when the page
 * was opened with PageSource.FOR_RESULT; pendingId marks one record to scroll to after the next
 * load and is then reset to -1.
 */
package priritix.zero.fastingtracker.weightloss.page.hunger;

import app.repository.HungerRepository;

import util.ActivityHelper;
import kotlin.LazyKt;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import java.io.Serializable;
import java.util.ArrayList;

import o3.SharedClickListener;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;



import w2.PageSource;

import app.model.HungerLog;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HungerAllHistoryActivity extends BaseActivity {
    public static final int ZERO;
    /**
     * Id of the record chosen in the screen opened for result; null until onActivityResult or a
     * restored bundle sets it. confirmAndFinish returns it only when it is 0 or more.
     */
    public Long selectedId;
    /**
     * Id to scroll to once a load contains it; it is set together with selectedId and becomes -1
     * after the first match, so the scroll happens only once.
     */
    public Long pendingId;
    /**
     * Each Lazy runs its provider from the constructor on the first getValue and then caches the
     * result, so a lookup must not happen before the layout is in place or a null view would be
     * cached.
     */
    public final Lazy closeButtonLazy;
    public final Lazy recyclerViewLazy;
    public final Lazy emptyViewLazy;
    /**
     * The start and end bounds default to -1 when the intent lacks the extra, and both are passed
     * unchanged to the repository query.
     */
    public final Lazy startTimeLazy;
    public final Lazy endTimeLazy;
    public final Lazy filterTypeLazy;
    public final Lazy adapterLazy;

    static {
        ZERO = 0;
    }

    /**
     * Only the Lazy holders are created here; no view or intent is read until a provider first
     * runs.
     */
    public HungerAllHistoryActivity() {
        super();
        final class CloseButtonProvider extends Lambda implements Function0 {
            public CloseButtonProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HungerAllHistoryActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.iv_close);
            }
        }
        closeButtonLazy = LazyKt.lazy(new CloseButtonProvider());
        final class RecyclerViewProvider extends Lambda implements Function0 {
            public RecyclerViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (RecyclerView) HungerAllHistoryActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.hostory_rv);
            }
        }
        recyclerViewLazy = LazyKt.lazy(new RecyclerViewProvider());
        final class EmptyViewProvider extends Lambda implements Function0 {
            public EmptyViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ImageView) HungerAllHistoryActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.null_hunger_iv);
            }
        }
        emptyViewLazy = LazyKt.lazy(new EmptyViewProvider());
        final class StartTimeProvider extends Lambda implements Function0 {
            public StartTimeProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HungerAllHistoryActivity.this.getIntent().getLongExtra(ActivityHelper.decode("", ""), -1L);
            }
        }
        startTimeLazy = LazyKt.lazy(new StartTimeProvider());
        final class EndTimeProvider extends Lambda implements Function0 {
            public EndTimeProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HungerAllHistoryActivity.this.getIntent().getLongExtra(ActivityHelper.decode("", ""), -1L);
            }
        }
        endTimeLazy = LazyKt.lazy(new EndTimeProvider());
        final class FilterTypeProvider extends Lambda implements Function0 {
            public FilterTypeProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Serializable serializableExtra = HungerAllHistoryActivity.this.getIntent()
                        .getSerializableExtra(ActivityHelper.decode("", ""));
                // A missing extra throws here instead of yielding null, so every launching intent
                // must carry a PageSource.
                Intrinsics.checkNotNull(serializableExtra,
                        ActivityHelper.decode("",
                        ""));
                return (PageSource) serializableExtra;
            }
        }
        filterTypeLazy = LazyKt.lazy(new FilterTypeProvider());
        final class AdapterProvider extends Lambda implements Function0 {
            public AdapterProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                HungerAllHistoryActivity activity;
                // The adapter receives the inherited themeType and two callbacks that each hold
                // this activity.
                return new q3.HungerHistoryAdapter((activity = HungerAllHistoryActivity.this).themeType,
                        new priritix.zero.fastingtracker.weightloss.page.hunger.HistorySelectCallback(activity),
                        new priritix.zero.fastingtracker.weightloss.page.hunger.HistoryDetailCallback(activity));
            }
        }
        adapterLazy = LazyKt.lazy(new AdapterProvider());
    }

    @Override
    public final int getLayoutId() {
        return priritix.zero.fastingtracker.weightloss.R.layout.activity_hunger_all_history;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only this request/result pair with a non-null intent is accepted; any other return
        // leaves both ids unchanged.
        if (requestCode == 1810 && resultCode == 1811 && intent != null) {
            long longExtra = intent.getLongExtra(ActivityHelper.decode("", ""), -1L);
            // A missing id comes back as -1 and is ignored, so a negative value never overwrites
            // an earlier selection.
            if (longExtra >= 0L) {
                selectedId = longExtra;
                pendingId = longExtra;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Read before super.onCreate so the id is already in place for anything the base class
        // runs during creation; if the key is absent, getLong yields -1, which confirmAndFinish
        // treats as no selection.
        if (bundle != null) {
            selectedId = bundle.getLong(ActivityHelper.decode("", ""), -1L);
        }
        super.onCreate(bundle);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(u2.HungerChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, ActivityHelper.decode("", ""));
        // The event's content is not used; any change triggers a full reload.
        refreshList();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; consuming it sends back presses through confirmAndFinish so
        // a result can be set before the activity closes.
        if (keyCode == 4) {
            confirmAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every return to the foreground brings in changes made while another screen
        // was on top.
        refreshList();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, ActivityHelper.decode("", ""));
        super.onSaveInstanceState(bundle);
        // Only a non-null id is written; a null id leaves the key absent, and onCreate then reads
        // -1.
        Number selectedId = this.selectedId;
        if (selectedId != null) {
            long longValue = selectedId.longValue();
            bundle.putLong(ActivityHelper.decode("", ""), longValue);
        }
    }

    @Override
    public final void initToolbar() {
        setupToolbarContainer(priritix.zero.fastingtracker.weightloss.R.id.ll_toolbar);
    }

    @Override
    public final void initViews() {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            public final int topSpace;
            public final int bottomSpace;

            {
                // Both gaps are resolved once, when the decoration is created, and truncated to
                // whole pixels.
                topSpace = (int) HungerAllHistoryActivity.this.getResources()
                        .getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.dp_26);
                bottomSpace = (int) HungerAllHistoryActivity.this.getResources()
                        .getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.dp_40);
            }

            @Override
            public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, ActivityHelper.decode("", ""));
                Intrinsics.checkNotNullParameter(view, ActivityHelper.decode("", ""));
                Intrinsics.checkNotNullParameter(parent, ActivityHelper.decode("", ""));
                Intrinsics.checkNotNullParameter(state, ActivityHelper.decode("", ""));
                // Every item except the first gets the top gap, so space appears only between
                // items; with three items, positions 1 and 2 get dp_26 above them.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = topSpace;
                }
                if (parent.getAdapter() != null) {
                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    RecyclerView.Adapter adapter = parent.getAdapter();
                    Intrinsics.checkNotNull(adapter);
                    // Only the last position gets the bottom gap: with 3 items, itemCount - 1 is
                    // 2, so position 2 gets dp_40. The null check above keeps itemCount from being
                    // read before an adapter is set.
                    if (childAdapterPosition >= adapter.getItemCount() - 1) {
                        outRect.bottom = bottomSpace;
                    }
                }
            }
        });
        // The adapter is attached before the first refreshList, so the load callback fills the
        // adapter the list actually shows.
        getRecyclerView().setAdapter((q3.HungerHistoryAdapter) adapterLazy.getValue());
        refreshList();
        ((View) closeButtonLazy.getValue()).setOnClickListener(new SharedClickListener(this, 2));
    }

    public final void confirmAndFinish() {
        // Only FOR_RESULT pages return the selection; other sources just close.
        if ((PageSource) filterTypeLazy.getValue() == PageSource.FOR_RESULT) {
            Long selectedId = this.selectedId;
            // A null or negative id sets no result, so only a real record id reaches the caller.
            if ((selectedId != null ? selectedId.longValue() : -1L) >= 0L) {
                Intent intent = new Intent();
                intent.putExtra(ActivityHelper.decode("", ""), this.selectedId);
                Unit unit = Unit.INSTANCE;
                setResult(1911, intent);
            }
        }
        finish();
    }

    /** The picture shown when no hunger log is there. */
    public final View getEmptyImageView() {
        return (View) emptyViewLazy.getValue();
    }

    /** The list's adapter. */
    public final q3.HungerHistoryAdapter getAdapter() {
        return (q3.HungerHistoryAdapter) adapterLazy.getValue();
    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView) recyclerViewLazy.getValue();
    }

    public final void refreshList() {
        final class RecordsLoadedCallback extends Lambda implements Function1 {
            public RecordsLoadedCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object result) {
                ArrayList list = (ArrayList) result;
                Intrinsics.checkNotNullParameter(list, ActivityHelper.decode("", ""));
                int size = list.size();
                int index = 0;
                HungerAllHistoryActivity activity = HungerAllHistoryActivity.this;
                // An empty list shows the image and hides the list (0 is View.VISIBLE, 8 is
                // View.GONE); a non-empty list does the reverse.
                if (size <= 0) {
                    ((ImageView) activity.emptyViewLazy.getValue()).setVisibility(0);
                    activity.getRecyclerView().setVisibility(8);
                } else {
                    ((ImageView) activity.emptyViewLazy.getValue()).setVisibility(8);
                    activity.getRecyclerView().setVisibility(0);
                }
                q3.HungerHistoryAdapter adapter = (q3.HungerHistoryAdapter) activity.adapterLazy.getValue();
                adapter.getClass();
                ActivityHelper.decode("", "");
                ArrayList dataList = adapter.dataList;
                // The adapter's own list is cleared and refilled in place, and
                // notifyDataSetChanged then redraws every row because no per-item diff is
                // computed.
                dataList.clear();
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                Long pendingId = activity.pendingId;
                // The scan runs only for a non-negative pending id. Each item is cast to
                // HungerLog, and after the first match pendingId becomes -1, so no later item can
                // match; for example, a pendingId of 42 found at index 3 scrolls to position 3.
                if ((pendingId != null ? pendingId.longValue() : -1L) >= 0L) {
                    // Scroll to the record that was just edited, then clear the pending id
                    for (Object item : list) {
                        int nextIndex = index + 1;
                        // Guards the running index against int overflow once the count passes
                        // Integer.MAX_VALUE.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        long recordId = ((HungerLog) item).getRecordId();
                        Long currentPendingId = activity.pendingId;
                        if (currentPendingId != null && recordId == currentPendingId.longValue()) {
                            activity.getRecyclerView().scrollToPosition(index);
                            activity.pendingId = -1L;
                        }
                        index = nextIndex;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // The -1 and the two time bounds go straight to the repository, and the results arrive in
        // RecordsLoadedCallback as an ArrayList.
        HungerRepository.Companion.getInstance(this).collectHungersAsync(-1, ((Number) startTimeLazy.getValue()).longValue(), ((Number) endTimeLazy.getValue()).longValue(), new RecordsLoadedCallback());
    }
}
