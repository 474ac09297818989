/*
 * Displays a timeline of water entries starting from a time passed in the intent. initViews binds
 * the divider, list and empty-state image, adds the scroll listener and item spacing, and wires
 * the close and share buttons. It then launches a TimeLineLoader coroutine, handing it the start
 * time and a ListUpdater callback. The callback receives the loaded entries as an ArrayList and
 * either shows the empty image and hides the list, or builds a HistoryAdapter, attaches it with a
 * vertical layout and fills it. The adapter, recyclerView and emptyView fields are shared between
 * initViews and that callback, so the views must be bound before the loader reports back.
 */
package priritix.zero.fastingtracker.weightloss.page.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import priritix.zero.fastingtracker.weightloss.R;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import codec.StringDecoder;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import app.fasting.ui.HistoryAdapter;

import base.BaseActivity2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import loader.TimeLineLoader;

import listener.EditSaveDialogClickListener;
import listener.ShowGuidePageClickListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class TimeLineWaterActivity extends BaseActivity2 {
    /**
     * Intent extra key holding the timeline start time in epoch milliseconds; if the extra is
     * absent, the current time is used instead.
     */
    public static final String EXTRA_START_TIME = StringDecoder.decode("", "");
    public static final Companion Companion = new Companion(null);
    /**
     * Created only when the loader returns at least one entry, so it stays null while the empty
     * view is showing.
     */
    public HistoryAdapter adapter;
    public View emptyView;
    /**
     * Assigned in initViews and read again by the ListUpdater callback after loading finishes.
     */
    public FastScrollRecyclerView recyclerView;

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_line;
    }

    public TimeLineWaterActivity() {
        new LinkedHashMap();
    }

    @Override
    public void initViews() {
        // The divider is handed to ScrollVisibilityListener, which shows it only while the list is
        // scrolled away from the top.
        final View findViewById = findViewById(R.id.view_divide);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecoder.decode("", ""));
        View findViewById2 = findViewById(R.id.rcv_time_line);
        Intrinsics.checkNotNullExpressionValue(findViewById2, StringDecoder.decode("", ""));
        this.recyclerView = (FastScrollRecyclerView) findViewById2;
        View findViewById3 = findViewById(R.id.iv_empty);
        Intrinsics.checkNotNullExpressionValue(findViewById3, StringDecoder.decode("", ""));
        this.emptyView = findViewById3;
        FastScrollRecyclerView fastScrollRecyclerView = this.recyclerView;
        if (fastScrollRecyclerView != null) {
            fastScrollRecyclerView.addOnScrollListener(new ScrollVisibilityListener(findViewById));
            FastScrollRecyclerView fastScrollRecyclerView2 = this.recyclerView;
            if (fastScrollRecyclerView2 != null) {
                fastScrollRecyclerView2.addItemDecoration(new ItemSpacingDecoration());
                findViewById(R.id.iv_close).setOnClickListener(new EditSaveDialogClickListener(this, 10));
                ((TextView) findViewById(R.id.tv_title)).setText(R.string.water);
                findViewById(R.id.iv_share).setOnClickListener(new ShowGuidePageClickListener(this, 11));
                // A missing extra falls back to the current time, so the timeline starts from now.
                final long longExtra = getIntent().getLongExtra(EXTRA_START_TIME, System.currentTimeMillis());
                // Receives the loader's result as an ArrayList and returns Unit; it reads and
                // writes the activity's fields, which initViews has already set.
                final class ListUpdater extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object value) {
                        ArrayList arrayList = (ArrayList) value;
                        boolean z = false;
                        Intrinsics.checkNotNullParameter(arrayList, StringDecoder.decode("", ""));
                        // An empty result shows iv_empty as VISIBLE (0) and hides the list as GONE
                        // (8); no adapter is created or attached.
                        if (arrayList.isEmpty()) {
                            View emptyView = TimeLineWaterActivity.this.emptyView;
                            if (emptyView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                                throw null;
                            }
                            emptyView.setVisibility(0);
                            ViewGroup recyclerView2 = TimeLineWaterActivity.this.recyclerView;
                            if (recyclerView2 != null) {
                                recyclerView2.setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                                throw null;
                            }
                        } else {
                            TimeLineWaterActivity timeLineWaterActivity = TimeLineWaterActivity.this;
                            // A new adapter is built on each call, so a repeated callback replaces
                            // the previously attached one.
                            timeLineWaterActivity.adapter = new HistoryAdapter(timeLineWaterActivity);
                            TimeLineWaterActivity timeLineWaterActivity2 = TimeLineWaterActivity.this;
                            FastScrollRecyclerView fastScrollRecyclerView = timeLineWaterActivity2.recyclerView;
                            if (fastScrollRecyclerView != null) {
                                // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps
                                // the normal top-to-bottom order.
                                fastScrollRecyclerView.setLayoutManager(new LinearLayoutManager(timeLineWaterActivity2, 1, false));
                                TimeLineWaterActivity timeLineWaterActivity3 = TimeLineWaterActivity.this;
                                FastScrollRecyclerView fastScrollRecyclerView2 = timeLineWaterActivity3.recyclerView;
                                if (fastScrollRecyclerView2 != null) {
                                    HistoryAdapter timeLineAdapter = timeLineWaterActivity3.adapter;
                                    if (timeLineAdapter != null) {
                                        fastScrollRecyclerView2.setAdapter(timeLineAdapter);
                                        FastScrollRecyclerView fastScrollRecyclerView3 = TimeLineWaterActivity.this.recyclerView;
                                        if (fastScrollRecyclerView3 != null) {
                                            // Fast scrolling is enabled only for more than 50 entries.
                                            if (arrayList.size() > 50) {
                                                z = true;
                                            }
                                            // With 50 entries the fast-scroll scrubber stays off;
                                            // with 51 it is turned on.
                                            fastScrollRecyclerView3.setFastScrollEnabled(z);
                                            TimeLineWaterActivity timeLineWaterActivity4 = TimeLineWaterActivity.this;
                                            Objects.requireNonNull(timeLineWaterActivity4);
                                            if (!arrayList.isEmpty()) {
                                                HistoryAdapter timeLineAdapter2 = timeLineWaterActivity4.adapter;
                                                if (timeLineAdapter2 != null) {
                                                    StringDecoder.decode("", "");
                                                    // The loaded list itself becomes the adapter's
                                                    // items, and notifyDataSetChanged makes the list
                                                    // rebind every row.
                                                    timeLineAdapter2.items = arrayList;
                                                    timeLineAdapter2.notifyDataSetChanged();
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                                throw null;
                            }
                        }
                        return Unit.INSTANCE;
                    }

                    public ListUpdater() {
                        super(1);
                    }
                }
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                // The loader coroutine runs on GlobalScope with the default start, so it is not
                // tied to this activity's lifecycle; it receives the activity, the start time and
                // the callback.
                BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeLineLoader(this, longExtra, new ListUpdater(), null));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
        throw null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
