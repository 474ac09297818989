package priritix.zero.fastingtracker.weightloss.page.hunger;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import adapter.HistoryAdapter;
import article.Article;
import base.BaseActivity2;
import priritix.zero.fastingtracker.weightloss.R;
import ck.j_2;
import common.StringDecoder;
import content.ArticleLoader;
import delegates.ExtraDelegates;
import event.FinishEvent;
import event.HistoryChangedEvent;
import fb.bj0;
import history.HistoryRecord;
import intents.IntentExtras;
import plan.Plan;
import repository.HistoryRepository;
import util.ExtraDelegate;
import xj.g1_2;
import xj.j0_2;
import xj.s0_2;

public final class HungerHistoryActivity extends BaseActivity2 {
    public static final uj.f_2<Object>[] $$delegatedProperties;
    public static final Companion Companion;
    public final HistoryHandler handler;
    public final fj.d_2 selectMode;
    public final fj.d_2 showArticle;
    public final fj.d_2 intentTime;
    public final ExtraDelegate selectedTime;
    public final fj.d_2 closeView;
    public final fj.d_2 historyRecyclerView;
    public final fj.d_2 moreText;
    public final fj.d_2 tipsImage;
    public final fj.d_2 tipsInfoText;
    public final fj.d_2 tipsCard;
    public final fj.d_2 saveText;
    public final fj.d_2 saveView;
    public final fj.d_2 emptyView;
    public final fj.d_2 scrollView;
    public final fj.d_2 hungerCard;
    public final fj.d_2 gradientBottomView;
    public final fj.d_2 plan;
    public boolean scrollToSelected;
    public final fj.d_2 historyAdapter;

    static {
        uj.f_2[] properties = new uj.f_2[1];
        qj.i_2 selectedTimeProperty = new qj.i_2(HungerHistoryActivity.class, StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), 0);
        properties[0] = selectedTimeProperty;
        $$delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public static final View access$getScrollView(HungerHistoryActivity activity) {
        return (View) activity.scrollView.getValue();
    }

    public final class SelectModeLazy extends qj.g_2 implements pj.a_2 {
        public SelectModeLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return IntentExtras.getBoolean("", "", HungerHistoryActivity.this.getIntent(), false);
        }
    }

    public final class ShowArticleLazy extends qj.g_2 implements pj.a_2 {
        public ShowArticleLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return IntentExtras.getBoolean("", "", HungerHistoryActivity.this.getIntent(), false);
        }
    }

    public final class IntentTimeLazy extends qj.g_2 implements pj.a_2 {
        public IntentTimeLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return com.android.billingclient.api.a_2.d("", "", HungerHistoryActivity.this.getIntent(), -1L);
        }
    }

    public final class SelectedTimeLazy extends qj.g_2 implements pj.a_2 {
        public SelectedTimeLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return com.android.billingclient.api.a_2.d("", "", HungerHistoryActivity.this.getIntent(), -1L);
        }
    }

    public final class CloseViewLazy extends qj.g_2 implements pj.a_2 {
        public CloseViewLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return HungerHistoryActivity.this.findViewById(R.id.iv_close);
        }
    }

    public final class HistoryRecyclerLazy extends qj.g_2 implements pj.a_2 {
        public HistoryRecyclerLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (RecyclerView) HungerHistoryActivity.this.findViewById(R.id.hostory_rv);
        }
    }

    public final class MoreTextLazy extends qj.g_2 implements pj.a_2 {
        public MoreTextLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TextView) HungerHistoryActivity.this.findViewById(R.id.more_tv);
        }
    }

    public final class TipsImageLazy extends qj.g_2 implements pj.a_2 {
        public TipsImageLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (ImageView) HungerHistoryActivity.this.findViewById(R.id.hunger_tips_iv);
        }
    }

    public final class TipsInfoTextLazy extends qj.g_2 implements pj.a_2 {
        public TipsInfoTextLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TextView) HungerHistoryActivity.this.findViewById(R.id.hunger_tips_info_tv);
        }
    }

    public final class TipsCardLazy extends qj.g_2 implements pj.a_2 {
        public TipsCardLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (MaterialCardView) HungerHistoryActivity.this.findViewById(R.id.tips_cd);
        }
    }

    public final class SaveTextLazy extends qj.g_2 implements pj.a_2 {
        public SaveTextLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TextView) HungerHistoryActivity.this.findViewById(R.id.save_tv);
        }
    }

    public final class SaveViewLazy extends qj.g_2 implements pj.a_2 {
        public SaveViewLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return HungerHistoryActivity.this.findViewById(R.id.save_view);
        }
    }

    public final class EmptyViewLazy extends qj.g_2 implements pj.a_2 {
        public EmptyViewLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return HungerHistoryActivity.this.findViewById(R.id.null_hunger_iv);
        }
    }

    public final class ScrollViewLazy extends qj.g_2 implements pj.a_2 {
        public ScrollViewLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return HungerHistoryActivity.this.findViewById(R.id.scroll_view);
        }
    }

    public final class HungerCardLazy extends qj.g_2 implements pj.a_2 {
        public HungerCardLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (MaterialCardView) HungerHistoryActivity.this.findViewById(R.id.hunger_cd);
        }
    }

    public final class GradientBottomViewLazy extends qj.g_2 implements pj.a_2 {
        public GradientBottomViewLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return HungerHistoryActivity.this.findViewById(R.id.gradient_bottom_view);
        }
    }

    public final class PlanLazy extends qj.g_2 implements pj.a_2 {
        public PlanLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            Serializable serializableExtra = HungerHistoryActivity.this.getIntent()
                    .getSerializableExtra(StringDecoder.decode("", ""));
            return (Plan) serializableExtra;
        }
    }

    public final class AdapterLazy extends qj.g_2 implements pj.a_2 {
        public AdapterLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            HungerHistoryActivity activity = HungerHistoryActivity.this;
            return new HistoryAdapter(activity.activityContext, new d_2(activity), new f_2(activity));
        }
    }

    public static final class Companion {
        public Companion(qj.e_2 marker) {
        }

        public final void start(Context context, boolean selectMode, boolean showArticle, long intentTime,
                long selectedTime, Plan plan) {
            if (selectMode) {
                ck.b_2.b().f(new FinishEvent());
            }
            Intent intent = new Intent(context, HungerHistoryActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), selectMode);
            intent.putExtra(StringDecoder.decode("", ""), showArticle);
            intent.putExtra(StringDecoder.decode("", ""), selectedTime);
            intent.putExtra(StringDecoder.decode("", ""), intentTime);
            intent.putExtra(StringDecoder.decode("", ""), plan);
            context.startActivity(intent);
        }
    }

    public HungerHistoryActivity() {
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new HistoryHandler(this, mainLooper);
        this.selectMode = v.a_2.c(new SelectModeLazy());
        this.showArticle = v.a_2.c(new ShowArticleLazy());
        this.intentTime = v.a_2.c(new IntentTimeLazy());
        this.selectedTime = ExtraDelegates.create(new SelectedTimeLazy());
        this.closeView = v.a_2.c(new CloseViewLazy());
        this.historyRecyclerView = v.a_2.c(new HistoryRecyclerLazy());
        this.moreText = v.a_2.c(new MoreTextLazy());
        this.tipsImage = v.a_2.c(new TipsImageLazy());
        this.tipsInfoText = v.a_2.c(new TipsInfoTextLazy());
        this.tipsCard = v.a_2.c(new TipsCardLazy());
        this.saveText = v.a_2.c(new SaveTextLazy());
        this.saveView = v.a_2.c(new SaveViewLazy());
        this.emptyView = v.a_2.c(new EmptyViewLazy());
        this.scrollView = v.a_2.c(new ScrollViewLazy());
        this.hungerCard = v.a_2.c(new HungerCardLazy());
        this.gradientBottomView = v.a_2.c(new GradientBottomViewLazy());
        this.plan = v.a_2.c(new PlanLazy());
        this.scrollToSelected = true;
        this.historyAdapter = v.a_2.c(new AdapterLazy());
    }

    @Override
    public void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        if ((i2 == 1810 && i3 == 1811 && intent != null) || (i2 == 1910 && i3 == 1911 && intent != null)) {
            long longExtra = intent.getLongExtra(StringDecoder.decode("", ""), getSelectedTime());
            if (longExtra >= 0) {
                ExtraDelegates.setValue(this.selectedTime, $$delegatedProperties[0], longExtra);
                getIntent().putExtra(StringDecoder.decode("", ""), longExtra);
                this.scrollToSelected = true;
                updateHistory();
            }
        }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(FinishEvent finishEvent) {
        if (!((Boolean) this.selectMode.getValue()).booleanValue()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int i2, KeyEvent keyEvent) {
        if (i2 != 0) {
            return super.onKeyDown(i2, keyEvent);
        }
        finish();
        return true;
    }

    @Override
    public void initViews() {
        setTipsVisible(false);
        if (((Boolean) this.selectMode.getValue()).booleanValue()) {
            getSaveText().setText(R.string.action_ok);
            getSaveText().setCompoundDrawablesRelative(null, null, null, null);
            ((View) this.saveView.getValue()).setOnClickListener(new u2.b_2(this, 9));
            if (((Boolean) this.showArticle.getValue()).booleanValue()) {
                setTipsVisible(false);
                checkArticle();
            }
        } else {
            TextView saveText = getSaveText();
            int i2 = 7;
            saveText.setText(R.string.action_add);
            getSaveText().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.vector_ic_add_white, getTheme()), (Drawable) null, (Drawable) null, (Drawable) null);
            ((View) this.saveView.getValue()).setOnClickListener(new u2.y0_2(this, i2));
        }
        getHistoryRecycler().setLayoutManager(new LinearLayoutManager(this));
        getHistoryRecycler().setNestedScrollingEnabled(false);
        getHistoryRecycler().setFocusableInTouchMode(false);
        getHistoryRecycler().addItemDecoration(new RecyclerView.ItemDecoration() {
            public final int topOffset;

            {
                this.topOffset = (int) HungerHistoryActivity.this.getResources().getDimension(R.dimen.dp_26);
            }

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                if (recyclerView.getChildAdapterPosition(view) != 0) {
                    rect.top = this.topOffset;
                }
            }
        });
        getHistoryRecycler().setAdapter((HistoryAdapter) this.historyAdapter.getValue());
        updateHistory();
        ((View) this.closeView.getValue()).setOnClickListener(new u2.h_2(this, 6));
        ((TextView) this.moreText.getValue()).setOnClickListener(new u2.g_2(this, 9));
    }

    public final void setTipsVisible(boolean z) {
        getTipsCard().setVisibility(z ? 0 : 8);
    }

    /** Loads the tips article for the current locale. */
    @kj.e_2(c = "priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity$checkArticle$1", f = "HungerHistoryActivity.kt", l = 180, m = "invokeSuspend")
    public final class CheckArticleTask extends kj.h_2 implements pj.p_2 {
        public int label;

        public CheckArticleTask(ij.d_2<? super CheckArticleTask> continuation) {
            super(2, (ij.d_2) continuation);
        }

        @Override
        public Object S(Object scope, Object continuation) {
            return new CheckArticleTask((ij.d_2) continuation).b(fj.j_2.a);
        }

        @Override
        public final Object b(Object result) {
            jj.a_2 suspended = jj.a_2.COROUTINE_SUSPENDED;
            int state = label;
            if (state != 0) {
                if (state != 1) {
                    throw new IllegalStateException(StringDecoder.decode("", ""));
                }
                bj0.p(result);
            } else {
                bj0.p(result);
                e.c_2 context = HungerHistoryActivity.this;
                int sdkInt = Build.VERSION.SDK_INT;
                Configuration configuration = context.getResources().getConfiguration();
                Locale locale;
                if (sdkInt >= 24) {
                    locale = configuration.getLocales().get(0);
                } else {
                    locale = configuration.locale;
                }
                Article article = ArticleLoader.loadArticle(context, 44, locale);
                xj.v_2 dispatcher = j0_2.a;
                g1_2 mainDispatcher = zj.s_2.a;
                ApplyArticleCoroutine applyArticle = new ApplyArticleCoroutine(HungerHistoryActivity.this, article, null);
                label = 1;
                if (hc.f_2.i(mainDispatcher, applyArticle, this) == suspended) {
                    return suspended;
                }
            }
            return fj.j_2.a;
        }

        @Override
        public final ij.d_2<fj.j_2> a(Object value, ij.d_2<?> continuation) {
            return (ij.d_2<fj.j_2>) (ij.d_2) new CheckArticleTask((ij.d_2) continuation);
        }
    }

    public final void checkArticle() {
        if (getTipsCard().getVisibility() != 0) {
            hc.f_2.g(s0_2.a, null, 0, new CheckArticleTask(null), 3, null);
        }
    }

    public final Plan getPlan() {
        return (Plan) this.plan.getValue();
    }

    public final RecyclerView getHistoryRecycler() {
        return (RecyclerView) this.historyRecyclerView.getValue();
    }

    public final TextView getSaveText() {
        return (TextView) this.saveText.getValue();
    }

    public final long getIntentTime() {
        return ((Number) this.intentTime.getValue()).longValue();
    }

    public final long getSelectedTime() {
        return ((Number) ExtraDelegates.getValue(this.selectedTime, $$delegatedProperties[0])).longValue();
    }

    public final MaterialCardView getTipsCard() {
        return (MaterialCardView) this.tipsCard.getValue();
    }

    public final class HistoryCallback extends qj.g_2 implements pj.p_2 {
        public HistoryCallback() {
            super(2);
        }

        @Override
        public Object S(Object hasMoreValue, Object records) {
            boolean hasMore = (Boolean) hasMoreValue;
            ArrayList list = (ArrayList) records;
            if (list.size() <= 0) {
                ((View) HungerHistoryActivity.this.emptyView.getValue()).setVisibility(0);
                HungerHistoryActivity.access$getScrollView(HungerHistoryActivity.this).setVisibility(8);
            } else {
                ((View) HungerHistoryActivity.this.emptyView.getValue()).setVisibility(8);
                HungerHistoryActivity.access$getScrollView(HungerHistoryActivity.this).setVisibility(0);
                if (hasMore) {
                    ((TextView) HungerHistoryActivity.this.moreText.getValue()).setVisibility(0);
                } else {
                    ((TextView) HungerHistoryActivity.this.moreText.getValue()).setVisibility(8);
                }
            }
            ((HistoryAdapter) HungerHistoryActivity.this.historyAdapter.getValue()).setData(list);
            return fj.j_2.a;
        }
    }

    @kj.e_2(c = "priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity$updateHistory$2", f = "HungerHistoryActivity.kt", l = {291, 292, 326}, m = "invokeSuspend")
    public final class UpdateHistoryTask extends kj.h_2 implements pj.p_2 {
        public Object pendingList;
        public int label;
        private final pj.p_2<? super Boolean, ? super ArrayList<HistoryRecord>, fj.j_2> callback;

        public UpdateHistoryTask(pj.p_2<? super Boolean, ? super ArrayList<HistoryRecord>, fj.j_2> callback,
                ij.d_2<? super UpdateHistoryTask> continuation) {
            super(2, (ij.d_2) continuation);
            this.callback = callback;
        }

        @Override
        public Object S(Object scope, Object continuation) {
            return new UpdateHistoryTask(callback, (ij.d_2) continuation).b(fj.j_2.a);
        }

        @Override
        public final Object b(Object result) {
            jj.a_2 suspended = jj.a_2.COROUTINE_SUSPENDED;
            int state = label;
            ArrayList newerList;
            Object olderResult;
            load: {
                Object newerResult;
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                throw new IllegalStateException(StringDecoder.decode("", ""));
                            }
                            bj0.p(result);
                            return fj.j_2.a;
                        }
                        newerList = (ArrayList) pendingList;
                        bj0.p(result);
                        olderResult = result;
                        break load;
                    }
                    bj0.p(result);
                    newerResult = result;
                } else {
                    bj0.p(result);
                    HistoryRepository repository = HistoryRepository.Companion.getInstance(HungerHistoryActivity.this);
                    HungerHistoryActivity activity = HungerHistoryActivity.this;
                    long startTime = activity.getSelectedTime() + 1L;
                    long currentTimeMillis = System.currentTimeMillis();
                    label = 1;
                    newerResult = repository.load(6, startTime, currentTimeMillis, false, this);
                    if (newerResult == suspended) {
                        return suspended;
                    }
                }
                newerList = (ArrayList) newerResult;
                HistoryRepository repository = HistoryRepository.Companion.getInstance(HungerHistoryActivity.this);
                HungerHistoryActivity activity = HungerHistoryActivity.this;
                long endTime = activity.getSelectedTime();
                pendingList = newerList;
                label = 2;
                olderResult = HistoryRepository.loadDefault(repository, 6, 0L, endTime, false, this, 8);
                if (olderResult == suspended) {
                    return suspended;
                }
            }
            ArrayList olderList = (ArrayList) olderResult;
            // Combine records after and before the selected time, keeping at most five.
            ArrayList shownList = new ArrayList<>();
            int newerSize = newerList.size();
            int index = 0;
            if (newerSize >= 2 && olderList.size() >= 3) {
                shownList.add(newerList.get(0));
                shownList.add(newerList.get(1));
                shownList.add(olderList.get(0));
                shownList.add(olderList.get(1));
                shownList.add(olderList.get(2));
            } else if (newerList.size() >= 2) {
                shownList.addAll(olderList);
                for (HistoryRecord record : (ArrayList<HistoryRecord>) newerList) {
                    if (shownList.size() < 5) {
                        shownList.add(record);
                    }
                }
            } else {
                int olderSize = olderList.size();
                shownList.addAll(newerList);
                if (olderSize >= 3) {
                    for (HistoryRecord record : (ArrayList<HistoryRecord>) olderList) {
                        if (shownList.size() < 5) {
                            shownList.add(record);
                        }
                    }
                } else {
                    shownList.addAll(olderList);
                }
            }
            if (shownList.size() > 1) {
                gj.e_2.r(shownList, new TimestampComparator<>());
            }
            qj.p_2 selectedIndex = new qj.p_2();
            selectedIndex.a = -1;
            HungerHistoryActivity activity = HungerHistoryActivity.this;
            for (Object item : shownList) {
                int next = index + 1;
                if (index < 0) {
                    c1.c_2.p();
                    throw null;
                }
                long timestamp = ((HistoryRecord) item).timestamp;
                if (timestamp == activity.getSelectedTime()) {
                    selectedIndex.a = index;
                }
                index = next;
            }
            xj.v_2 dispatcher = j0_2.a;
            g1_2 mainDispatcher = zj.s_2.a;
            PostHistoryUpdate update = new PostHistoryUpdate(callback, newerList, olderList, shownList,
                    HungerHistoryActivity.this, selectedIndex, null);
            pendingList = null;
            label = 3;
            if (hc.f_2.i(mainDispatcher, update, this) == suspended) {
                return suspended;
            }
            return fj.j_2.a;
        }

        @Override
        public final ij.d_2<fj.j_2> a(Object value, ij.d_2<?> continuation) {
            return (ij.d_2<fj.j_2>) (ij.d_2) new UpdateHistoryTask(callback, (ij.d_2) continuation);
        }
    }

    public final void updateHistory() {
        pj.p_2 callback = new HistoryCallback();
        if (getSelectedTime() < 0) {
            HistoryRepository.fetch$default(HistoryRepository.Companion.getInstance(this), 6, 0L, 0L, false, new HasMoreCallback(callback), 14);
        } else {
            hc.f_2.g(s0_2.a, null, 0, new UpdateHistoryTask(callback, null), 3, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(HistoryChangedEvent historyChangedEvent) {
        updateHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hunger_history;
    }

    @Override
    public void initToolbar() {
        setupToolbarContainer(R.id.ll_toolbar);
    }
}
