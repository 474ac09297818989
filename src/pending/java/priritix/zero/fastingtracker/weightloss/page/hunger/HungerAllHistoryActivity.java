package priritix.zero.fastingtracker.weightloss.page.hunger;

import a3.DataManager;

import a5.ActivityHelper;
import a5.q_2;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ik.g_2;

import java.io.Serializable;
import java.util.ArrayList;

import o3.SharedClickListener;

import org.greenrobot.eventbus.ThreadMode;

import t2.BaseActivity;

import tk.l_2;

import uk.j_2;

import w2.PageSource;

import z2.HungerRecord;

public final class HungerAllHistoryActivity extends BaseActivity {
    public static final int ZERO;
    public Long selectedId;
    public Long pendingId;
    public final ik.e_2 closeButtonLazy;
    public final ik.e_2 recyclerViewLazy;
    public final ik.e_2 emptyViewLazy;
    public final ik.e_2 startTimeLazy;
    public final ik.e_2 endTimeLazy;
    public final ik.e_2 filterTypeLazy;
    public final ik.e_2 adapterLazy;

    static {
        ZERO = 0;
    }

    public HungerAllHistoryActivity() {
        super();
        final class CloseButtonProvider extends j_2 implements tk.a_2 {
            public CloseButtonProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return HungerAllHistoryActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.iv_close);
            }
        }
        closeButtonLazy = q_2.F(new CloseButtonProvider());
        final class RecyclerViewProvider extends j_2 implements tk.a_2 {
            public RecyclerViewProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return (RecyclerView) HungerAllHistoryActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.hostory_rv);
            }
        }
        recyclerViewLazy = q_2.F(new RecyclerViewProvider());
        final class EmptyViewProvider extends j_2 implements tk.a_2 {
            public EmptyViewProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return (ImageView) HungerAllHistoryActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.null_hunger_iv);
            }
        }
        emptyViewLazy = q_2.F(new EmptyViewProvider());
        final class StartTimeProvider extends j_2 implements tk.a_2 {
            public StartTimeProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return HungerAllHistoryActivity.this.getIntent().getLongExtra(ActivityHelper.decode("", ""), -1L);
            }
        }
        startTimeLazy = q_2.F(new StartTimeProvider());
        final class EndTimeProvider extends j_2 implements tk.a_2 {
            public EndTimeProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return HungerAllHistoryActivity.this.getIntent().getLongExtra(ActivityHelper.decode("", ""), -1L);
            }
        }
        endTimeLazy = q_2.F(new EndTimeProvider());
        final class FilterTypeProvider extends j_2 implements tk.a_2 {
            public FilterTypeProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                Serializable serializableExtra = HungerAllHistoryActivity.this.getIntent()
                        .getSerializableExtra(ActivityHelper.decode("", ""));
                uk.i_2.c(serializableExtra,
                        ActivityHelper.decode("",
                        ""));
                return (PageSource) serializableExtra;
            }
        }
        filterTypeLazy = q_2.F(new FilterTypeProvider());
        final class AdapterProvider extends j_2 implements tk.a_2 {
            public AdapterProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                HungerAllHistoryActivity activity;
                return new q3.HungerHistoryAdapter((activity = HungerAllHistoryActivity.this).themeType,
                        new priritix.zero.fastingtracker.weightloss.page.hunger.HistorySelectCallback(activity),
                        new priritix.zero.fastingtracker.weightloss.page.hunger.HistoryDetailCallback(activity));
            }
        }
        adapterLazy = q_2.F(new AdapterProvider());
    }

    @Override
    public final int getLayoutId() {
        return priritix.zero.fastingtracker.weightloss.R.layout.activity_hunger_all_history;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1810 && resultCode == 1811 && intent != null) {
            long longExtra = intent.getLongExtra(ActivityHelper.decode("", ""), -1L);
            if (longExtra >= 0L) {
                selectedId = longExtra;
                pendingId = longExtra;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (bundle != null) {
            selectedId = bundle.getLong(ActivityHelper.decode("", ""), -1L);
        }
        super.onCreate(bundle);
    }

    @ml.i_2(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(u2.HungerChangedEvent event) {
        uk.i_2.e(event, ActivityHelper.decode("", ""));
        refreshList();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            confirmAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshList();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        uk.i_2.e(bundle, ActivityHelper.decode("", ""));
        super.onSaveInstanceState(bundle);
        Number selectedId = this.selectedId;
        if (selectedId != null) {
            long longValue = selectedId.longValue();
            bundle.putLong(ActivityHelper.decode("", ""), longValue);
        }
    }

    @Override
    public final void registerListener() {
        initToolbar(priritix.zero.fastingtracker.weightloss.R.id.ll_toolbar);
    }

    @Override
    public final void initViews() {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            public final int topSpace;
            public final int bottomSpace;

            {
                topSpace = (int) HungerAllHistoryActivity.this.getResources()
                        .getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.dp_26);
                bottomSpace = (int) HungerAllHistoryActivity.this.getResources()
                        .getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.dp_40);
            }

            @Override
            public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                uk.i_2.e(outRect, ActivityHelper.decode("", ""));
                uk.i_2.e(view, ActivityHelper.decode("", ""));
                uk.i_2.e(parent, ActivityHelper.decode("", ""));
                uk.i_2.e(state, ActivityHelper.decode("", ""));
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = topSpace;
                }
                if (parent.getAdapter() != null) {
                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    RecyclerView.Adapter adapter = parent.getAdapter();
                    uk.i_2.b(adapter);
                    if (childAdapterPosition >= adapter.getItemCount() - 1) {
                        outRect.bottom = bottomSpace;
                    }
                }
            }
        });
        getRecyclerView().setAdapter((q3.HungerHistoryAdapter) adapterLazy.a());
        refreshList();
        ((View) closeButtonLazy.a()).setOnClickListener(new SharedClickListener(this, 2));
    }

    public final void confirmAndFinish() {
        if ((PageSource) filterTypeLazy.a() == PageSource.FOR_RESULT) {
            Long selectedId = this.selectedId;
            if ((selectedId != null ? selectedId.longValue() : -1L) >= 0L) {
                Intent intent = new Intent();
                intent.putExtra(ActivityHelper.decode("", ""), this.selectedId);
                g_2 unit = g_2.a;
                setResult(1911, intent);
            }
        }
        finish();
    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView) recyclerViewLazy.a();
    }

    public final void refreshList() {
        final class RecordsLoadedCallback extends j_2 implements l_2 {
            public RecordsLoadedCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object result) {
                ArrayList list = (ArrayList) result;
                uk.i_2.e(list, ActivityHelper.decode("", ""));
                int size = list.size();
                int index = 0;
                HungerAllHistoryActivity activity = HungerAllHistoryActivity.this;
                if (size <= 0) {
                    ((ImageView) activity.emptyViewLazy.a()).setVisibility(0);
                    activity.getRecyclerView().setVisibility(8);
                } else {
                    ((ImageView) activity.emptyViewLazy.a()).setVisibility(8);
                    activity.getRecyclerView().setVisibility(0);
                }
                q3.HungerHistoryAdapter adapter = (q3.HungerHistoryAdapter) activity.adapterLazy.a();
                adapter.getClass();
                ActivityHelper.decode("", "");
                ArrayList dataList = adapter.dataList;
                dataList.clear();
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                Long pendingId = activity.pendingId;
                if ((pendingId != null ? pendingId.longValue() : -1L) >= 0L) {
                    // Scroll to the record that was just edited, then clear the pending id
                    for (Object item : list) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            a.a_2.A0();
                            throw null;
                        }
                        long recordId = ((HungerRecord) item).id;
                        Long currentPendingId = activity.pendingId;
                        if (currentPendingId != null && recordId == currentPendingId.longValue()) {
                            activity.getRecyclerView().scrollToPosition(index);
                            activity.pendingId = -1L;
                        }
                        index = nextIndex;
                    }
                }
                return g_2.a;
            }
        }
        DataManager.loadHungerRecords(DataManager.Companion.getInstance(this), 0, ((Number) startTimeLazy.a()).longValue(), ((Number) endTimeLazy.a()).longValue(), new RecordsLoadedCallback(), 9);
    }
}
