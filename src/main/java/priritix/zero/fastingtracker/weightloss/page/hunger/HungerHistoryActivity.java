/*
 * Shows the user's hunger log history as a short list around a selected time, with a save or add
 * button, a close button, a more link and an optional tips card backed by a stored article.
 * Settings arrive as intent extras, and views are looked up lazily on first use. updateHistory
 * either asks the repository asynchronously for the newest records or runs UpdateHistoryTask,
 * which gathers records after and before the selected time off the UI thread, trims and sorts
 * them, and hands them to HistoryCallback through PostHistoryUpdate on the main thread. The list
 * reloads on resume, on HungerChangedEvent and after an accepted activity result.
 */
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
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.MainCoroutineDispatcher;
import org.greenrobot.eventbus.EventBus;

import q3.HungerHistoryAdapter;
import article.Article;
import base.BaseActivity2;
import priritix.zero.fastingtracker.weightloss.R;
import org.greenrobot.eventbus.Subscribe;
import codec.StringDecoder;
import content.ArticleLoader;
import delegates.ExtraDelegates;
import event.FinishEvent;
import u2.HungerChangedEvent;
import app.model.HungerLog;
import intents.IntentExtras;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import app.repository.HungerRepository;
import util.ExtraDelegate;

public final class HungerHistoryActivity extends BaseActivity2 {
    /**
     * Holds the property reference for the selectedTime delegate; index 0 is passed to every get
     * and set of that delegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion;
    /**
     * Bound to the main looper, so when message 1 arrives checkArticle runs on the UI thread;
     * message 1 is the only one sent, for the delayed tips retry.
     */
    public final HistoryHandler handler;
    public final Lazy selectMode;
    public final Lazy showArticle;
    public final Lazy intentTime;
    /**
     * Unlike the plain Lazy extras, this delegate can be overwritten: onActivityResult stores a
     * new selection here, and a negative value, such as the -1 default, means no record is
     * selected.
     */
    public final ExtraDelegate selectedTime;
    public final Lazy closeView;
    public final Lazy historyRecyclerView;
    public final Lazy moreText;
    public final Lazy tipsImage;
    public final Lazy tipsInfoText;
    public final Lazy tipsCard;
    public final Lazy saveText;
    public final Lazy saveView;
    public final Lazy emptyView;
    public final Lazy scrollView;
    public final Lazy hungerCard;
    public final Lazy gradientBottomView;
    public final Lazy plan;
    /**
     * Starts true and is set true again each time an activity result changes the selection.
     */
    public boolean scrollToSelected;
    public final Lazy historyAdapter;

    static {
        // selectedTime is the single delegated property, so the array has one slot.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl selectedTimeProperty = new MutablePropertyReference1Impl(HungerHistoryActivity.class, StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), 0);
        properties[0] = selectedTimeProperty;
        $$delegatedProperties = properties;
        Companion = new Companion(null);
    }

    /**
     * Static accessor that HistoryCallback uses to reach the scroll view.
     */
    public static final View access$getScrollView(HungerHistoryActivity activity) {
        return (View) activity.scrollView.getValue();
    }

    public final class SelectModeLazy extends Lambda implements Function0 {
        public SelectModeLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Extras are read on the first use of the Lazy and then cached, so later changes to
            // the intent are not seen here; a missing flag reads as false.
            return IntentExtras.getBoolean("", "", HungerHistoryActivity.this.getIntent(), false);
        }
    }

    public final class ShowArticleLazy extends Lambda implements Function0 {
        public ShowArticleLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return IntentExtras.getBoolean("", "", HungerHistoryActivity.this.getIntent(), false);
        }
    }

    public final class IntentTimeLazy extends Lambda implements Function0 {
        public IntentTimeLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            // A missing time reads as -1.
            return IntentExtras.getLong("", "", HungerHistoryActivity.this.getIntent(), -1L);
        }
    }

    public final class SelectedTimeLazy extends Lambda implements Function0 {
        public SelectedTimeLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Seeds the selectedTime delegate; -1 when the extra is absent, which makes
            // updateHistory load the newest records instead of a window around a selection.
            return IntentExtras.getLong("", "", HungerHistoryActivity.this.getIntent(), -1L);
        }
    }

    public final class CloseViewLazy extends Lambda implements Function0 {
        public CloseViewLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            // This and the following view lambdas look up views by id. Lazy caches the first
            // result, so each view must first be read only after the activity's layout is in
            // place.
            return HungerHistoryActivity.this.findViewById(R.id.iv_close);
        }
    }

    public final class HistoryRecyclerLazy extends Lambda implements Function0 {
        public HistoryRecyclerLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (RecyclerView) HungerHistoryActivity.this.findViewById(R.id.hostory_rv);
        }
    }

    public final class MoreTextLazy extends Lambda implements Function0 {
        public MoreTextLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TextView) HungerHistoryActivity.this.findViewById(R.id.more_tv);
        }
    }

    public final class TipsImageLazy extends Lambda implements Function0 {
        public TipsImageLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (ImageView) HungerHistoryActivity.this.findViewById(R.id.hunger_tips_iv);
        }
    }

    public final class TipsInfoTextLazy extends Lambda implements Function0 {
        public TipsInfoTextLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TextView) HungerHistoryActivity.this.findViewById(R.id.hunger_tips_info_tv);
        }
    }

    public final class TipsCardLazy extends Lambda implements Function0 {
        public TipsCardLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (MaterialCardView) HungerHistoryActivity.this.findViewById(R.id.tips_cd);
        }
    }

    public final class SaveTextLazy extends Lambda implements Function0 {
        public SaveTextLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TextView) HungerHistoryActivity.this.findViewById(R.id.save_tv);
        }
    }

    public final class SaveViewLazy extends Lambda implements Function0 {
        public SaveViewLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return HungerHistoryActivity.this.findViewById(R.id.save_view);
        }
    }

    public final class EmptyViewLazy extends Lambda implements Function0 {
        public EmptyViewLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return HungerHistoryActivity.this.findViewById(R.id.null_hunger_iv);
        }
    }

    public final class ScrollViewLazy extends Lambda implements Function0 {
        public ScrollViewLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return HungerHistoryActivity.this.findViewById(R.id.scroll_view);
        }
    }

    public final class HungerCardLazy extends Lambda implements Function0 {
        public HungerCardLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (MaterialCardView) HungerHistoryActivity.this.findViewById(R.id.hunger_cd);
        }
    }

    public final class GradientBottomViewLazy extends Lambda implements Function0 {
        public GradientBottomViewLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            return HungerHistoryActivity.this.findViewById(R.id.gradient_bottom_view);
        }
    }

    public final class PlanLazy extends Lambda implements Function0 {
        public PlanLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            Serializable serializableExtra = HungerHistoryActivity.this.getIntent()
                    .getSerializableExtra(StringDecoder.decode("", ""));
            // The cast accepts null, which Companion.open passes, so getPlan can return null.
            return (FastingPlanType) serializableExtra;
        }
    }

    public final class AdapterLazy extends Lambda implements Function0 {
        public AdapterLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            HungerHistoryActivity activity = HungerHistoryActivity.this;
            // Built on first access, which reads themeType once at that moment.
            return new HungerHistoryAdapter(activity.themeType, new HistorySelectCallback(activity), new HistoryDetailCallback(activity));
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final void start(Context context, boolean selectMode, boolean showArticle, long intentTime,
                long selectedTime, FastingPlanType plan) {
            // Posting FinishEvent before the new page starts closes any subscribed history page
            // that is not in select mode, through onEventMessage(FinishEvent).
            if (selectMode) {
                EventBus.getDefault().post(new FinishEvent());
            }
            Intent intent = new Intent(context, HungerHistoryActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), selectMode);
            intent.putExtra(StringDecoder.decode("", ""), showArticle);
            intent.putExtra(StringDecoder.decode("", ""), selectedTime);
            intent.putExtra(StringDecoder.decode("", ""), intentTime);
            intent.putExtra(StringDecoder.decode("", ""), plan);
            context.startActivity(intent);
        }

        /**
         * Opens the hunger history on the day [dateCode] (yyyyMMdd) with the log of [selectedTime]
         * picked, from the page [fromType]; no article, no plan.
         */
        public static void open(Context context, boolean selectMode, long dateCode, long selectedTime,
                priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType fromType) {
            // selectedTime is passed as both the intent time and the selected time, with
            // showArticle false and a null plan.
            HungerHistoryActivity.Companion.start(context, selectMode, false, selectedTime, selectedTime, null);
        }
    }

    public HungerHistoryActivity() {
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new HistoryHandler(this, mainLooper);
        this.selectMode = LazyKt.lazy(new SelectModeLazy());
        this.showArticle = LazyKt.lazy(new ShowArticleLazy());
        this.intentTime = LazyKt.lazy(new IntentTimeLazy());
        this.selectedTime = ExtraDelegates.create(new SelectedTimeLazy());
        this.closeView = LazyKt.lazy(new CloseViewLazy());
        this.historyRecyclerView = LazyKt.lazy(new HistoryRecyclerLazy());
        this.moreText = LazyKt.lazy(new MoreTextLazy());
        this.tipsImage = LazyKt.lazy(new TipsImageLazy());
        this.tipsInfoText = LazyKt.lazy(new TipsInfoTextLazy());
        this.tipsCard = LazyKt.lazy(new TipsCardLazy());
        this.saveText = LazyKt.lazy(new SaveTextLazy());
        this.saveView = LazyKt.lazy(new SaveViewLazy());
        this.emptyView = LazyKt.lazy(new EmptyViewLazy());
        this.scrollView = LazyKt.lazy(new ScrollViewLazy());
        this.hungerCard = LazyKt.lazy(new HungerCardLazy());
        this.gradientBottomView = LazyKt.lazy(new GradientBottomViewLazy());
        this.plan = LazyKt.lazy(new PlanLazy());
        // Lazy bodies run only on first access, so nothing here reads the intent or views during
        // construction.
        this.scrollToSelected = true;
        this.historyAdapter = LazyKt.lazy(new AdapterLazy());
    }

    @Override
    public void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        // Accepts only the two request and result code pairs shown, and only when result data is
        // present.
        if ((i2 == 1810 && i3 == 1811 && intent != null) || (i2 == 1910 && i3 == 1911 && intent != null)) {
            // Defaulting to the current selection turns a missing extra into a no-op, and the
            // check below ignores negative times.
            long longExtra = intent.getLongExtra(StringDecoder.decode("", ""), getSelectedTime());
            if (longExtra >= 0) {
                ExtraDelegates.setValue(this.selectedTime, $$delegatedProperties[0], longExtra);
                // Also written into the intent, so its extra agrees with the delegate's new value.
                getIntent().putExtra(StringDecoder.decode("", ""), longExtra);
                this.scrollToSelected = true;
                updateHistory();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(FinishEvent finishEvent) {
        // Pages in select mode stay open; others close when a select-mode page is started.
        if (!((Boolean) this.selectMode.getValue()).booleanValue()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int i2, KeyEvent keyEvent) {
        // Only key code 0 is intercepted, and it finishes the page; every other key goes to the
        // default handling.
        if (i2 != 0) {
            return super.onKeyDown(i2, keyEvent);
        }
        finish();
        return true;
    }

    @Override
    public void initViews() {
        // The card is hidden first because checkArticle launches a load only while the card is not
        // VISIBLE.
        setTipsVisible(false);
        // Select mode turns the save button into an OK button with no icon, wired to listener mode
        // 0; otherwise it becomes an Add button with an add icon and mode 1.
        if (((Boolean) this.selectMode.getValue()).booleanValue()) {
            getSaveText().setText(R.string.action_ok);
            getSaveText().setCompoundDrawablesRelative(null, null, null, null);
            ((View) this.saveView.getValue()).setOnClickListener(new HungerHistoryClickListener(this, 0));
            // initViews requests the tips article only in select mode with showArticle set.
            if (((Boolean) this.showArticle.getValue()).booleanValue()) {
                setTipsVisible(false);
                checkArticle();
            }
        } else {
            TextView saveText = getSaveText();
            int i2 = 7;
            saveText.setText(R.string.action_add);
            getSaveText().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.vector_ic_add_white, getTheme()), (Drawable) null, (Drawable) null, (Drawable) null);
            ((View) this.saveView.getValue()).setOnClickListener(new HungerHistoryClickListener(this, 1));
        }
        getHistoryRecycler().setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling and touch focus turned off, the list does not scroll or take focus
        // by itself.
        getHistoryRecycler().setNestedScrollingEnabled(false);
        getHistoryRecycler().setFocusableInTouchMode(false);
        getHistoryRecycler().addItemDecoration(new RecyclerView.ItemDecoration() {
            public final int topOffset;

            {
                this.topOffset = (int) HungerHistoryActivity.this.getResources().getDimension(R.dimen.dp_26);
            }

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                // Every item except adapter position 0 gets a top gap of dp_26, so with five
                // records the four gaps fall between items and none sits above the first.
                if (recyclerView.getChildAdapterPosition(view) != 0) {
                    rect.top = this.topOffset;
                }
            }
        });
        // The adapter is attached before the first updateHistory, so HistoryCallback's setData has
        // a target.
        getHistoryRecycler().setAdapter((HungerHistoryAdapter) this.historyAdapter.getValue());
        updateHistory();
        ((View) this.closeView.getValue()).setOnClickListener(new HungerHistoryClickListener(this, 2));
        ((TextView) this.moreText.getValue()).setOnClickListener(new HungerHistoryClickListener(this, 3));
    }

    public final void setTipsVisible(boolean z) {
        // 0 and 8 are View.VISIBLE and View.GONE; GONE also frees the card's layout space.
        getTipsCard().setVisibility(z ? 0 : 8);
    }

    /** Loads the tips article for the current locale. */
    @DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity$checkArticle$1", f = "HungerHistoryActivity.kt", l = 180, m = "invokeSuspend")
    public final class CheckArticleTask extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Resume point of this state machine: 0 runs the body from the start, and 1 means the
         * main-thread step has finished.
         */
        public int label;

        public CheckArticleTask(Continuation<? super CheckArticleTask> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return new CheckArticleTask((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = label;
            if (state != 0) {
                if (state != 1) {
                    throw new IllegalStateException(StringDecoder.decode("", ""));
                }
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                android.content.Context context = HungerHistoryActivity.this;
                // Android 7.0 (API 24) and later expose a LocaleList, whose first entry is the
                // preferred locale; earlier versions use the single locale field.
                int sdkInt = Build.VERSION.SDK_INT;
                Configuration configuration = context.getResources().getConfiguration();
                Locale locale;
                if (sdkInt >= 24) {
                    locale = configuration.getLocales().get(0);
                } else {
                    locale = configuration.locale;
                }
                // Launched with no dispatcher, this coroutine runs on Dispatchers.Default, so the
                // article is read off the UI thread; a null result is handled in
                // ApplyArticleCoroutine.
                Article article = ArticleLoader.loadArticle(context, 44, locale);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                ApplyArticleCoroutine applyArticle = new ApplyArticleCoroutine(HungerHistoryActivity.this, article, null);
                // The label is set before suspending, so a resume lands in the state 1 branch.
                label = 1;
                if (BuildersKt.withContext(mainDispatcher, applyArticle, this) == suspended) {
                    return suspended;
                }
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new CheckArticleTask((Continuation) continuation);
        }
    }

    public final void checkArticle() {
        // Skips the load while the card is visible, so a shown article is not reloaded; failed
        // loads come back here through message 1.
        if (getTipsCard().getVisibility() != 0) {
            // GlobalScope is not cancelled with the activity, which is why ApplyArticleCoroutine
            // checks isDestroyed before touching views.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckArticleTask(null));
        }
    }

    public final FastingPlanType getPlan() {
        return (FastingPlanType) this.plan.getValue();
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
        // Reads through the delegate, so a value set in onActivityResult wins over the original
        // extra.
        return ((Number) ExtraDelegates.getValue(this.selectedTime, $$delegatedProperties[0])).longValue();
    }

    public final MaterialCardView getTipsCard() {
        return (MaterialCardView) this.tipsCard.getValue();
    }

    public final class HistoryCallback extends Lambda<Object> implements Function2<Object, Object, Object> {
        public HistoryCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object hasMoreValue, Object records) {
            boolean hasMore = (Boolean) hasMoreValue;
            ArrayList list = (ArrayList) records;
            // An empty result shows the empty image and hides the scrolling content; the more link
            // is updated only when records exist.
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
            ((HungerHistoryAdapter) HungerHistoryActivity.this.historyAdapter.getValue()).setData(list);
            return Unit.INSTANCE;
        }
    }

    @DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity$updateHistory$2", f = "HungerHistoryActivity.kt", l = {291, 292, 326}, m = "invokeSuspend")
    public final class UpdateHistoryTask extends SuspendLambda implements Function2<Object, Object, Object> {
        // Holds the newer records across the second repository suspension; it is read back on
        // resume in state 2 and cleared before the last suspension.
        public Object pendingList;
        public int label;
        private final Function2<? super Boolean, ? super ArrayList<HungerLog>, Unit> callback;

        public UpdateHistoryTask(Function2<? super Boolean, ? super ArrayList<HungerLog>, Unit> callback,
                Continuation<? super UpdateHistoryTask> continuation) {
            super(2, (Continuation) continuation);
            this.callback = callback;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return new UpdateHistoryTask(callback, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = label;
            ArrayList newerList;
            Object olderResult;
            load: {
                Object newerResult;
                // States: 0 starts and queries newer records, 1 resumes with them, 2 resumes with
                // the older ones, and 3 resumes after the main-thread update and ends.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                throw new IllegalStateException(StringDecoder.decode("", ""));
                            }
                            ResultKt.throwOnFailure(result);
                            return Unit.INSTANCE;
                        }
                        newerList = (ArrayList) pendingList;
                        ResultKt.throwOnFailure(result);
                        olderResult = result;
                        break load;
                    }
                    ResultKt.throwOnFailure(result);
                    newerResult = result;
                } else {
                    ResultKt.throwOnFailure(result);
                    HungerRepository repository = HungerRepository.Companion.getInstance(HungerHistoryActivity.this);
                    HungerHistoryActivity activity = HungerHistoryActivity.this;
                    // Adding one millisecond keeps the selected record's own time out of the start
                    // of the newer query; the older query below ends at that time instead.
                    long startTime = activity.getSelectedTime() + 1L;
                    long currentTimeMillis = System.currentTimeMillis();
                    label = 1;
                    // Both queries pass 6 and false to the repository; this one spans selectedTime
                    // + 1 up to the current time.
                    newerResult = repository.collectHungers(6, startTime, currentTimeMillis, false, this);
                    if (newerResult == suspended) {
                        return suspended;
                    }
                }
                newerList = (ArrayList) newerResult;
                HungerRepository repository = HungerRepository.Companion.getInstance(HungerHistoryActivity.this);
                HungerHistoryActivity activity = HungerHistoryActivity.this;
                long endTime = activity.getSelectedTime();
                // The newer list must live in a field, not a local, because locals are lost when
                // the method returns at a suspension.
                pendingList = newerList;
                label = 2;
                olderResult = repository.collectHungers(6, 0L, endTime, false, this);
                if (olderResult == suspended) {
                    return suspended;
                }
            }
            ArrayList olderList = (ArrayList) olderResult;
            // Combine records after and before the selected time, keeping at most five.
            ArrayList shownList = new ArrayList<>();
            int newerSize = newerList.size();
            int index = 0;
            // Picks at most five records around the selection. With 4 newer and 6 older, it takes
            // two newer and three older. With 2 newer and 1 older, the older one comes first, then
            // newer records up to five. With 1 newer and 6 older, it takes the newer one plus the
            // first four older. With 0 newer and 2 older, it takes both older.
            if (newerSize >= 2 && olderList.size() >= 3) {
                shownList.add(newerList.get(0));
                shownList.add(newerList.get(1));
                shownList.add(olderList.get(0));
                shownList.add(olderList.get(1));
                shownList.add(olderList.get(2));
            } else if (newerList.size() >= 2) {
                shownList.addAll(olderList);
                for (HungerLog record : (ArrayList<HungerLog>) newerList) {
                    if (shownList.size() < 5) {
                        shownList.add(record);
                    }
                }
            } else {
                int olderSize = olderList.size();
                shownList.addAll(newerList);
                if (olderSize >= 3) {
                    for (HungerLog record : (ArrayList<HungerLog>) olderList) {
                        if (shownList.size() < 5) {
                            shownList.add(record);
                        }
                    }
                } else {
                    shownList.addAll(olderList);
                }
            }
            // Sorting puts the shown records newest first, whichever branch added them.
            if (shownList.size() > 1) {
                CollectionsKt.sortWith(shownList, new TimestampComparator<>());
            }
            kotlin.jvm.internal.Ref.IntRef selectedIndex = new kotlin.jvm.internal.Ref.IntRef();
            // Stays -1 when no shown record has exactly the selected time; if several records
            // match, the last index wins.
            selectedIndex.element = -1;
            HungerHistoryActivity activity = HungerHistoryActivity.this;
            for (Object item : shownList) {
                int next = index + 1;
                // Guards against int overflow of the running index, which cannot happen with at
                // most five records.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                long timestamp = ((HungerLog) item).getDate();
                if (timestamp == activity.getSelectedTime()) {
                    selectedIndex.element = index;
                }
                index = next;
            }
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            // selectedIndex is passed as a shared IntRef, so the scroll runnable reads the same
            // value.
            PostHistoryUpdate update = new PostHistoryUpdate(callback, newerList, olderList, shownList,
                    HungerHistoryActivity.this, selectedIndex, null);
            // Cleared before the last suspension, so the finished state does not keep the list
            // alive.
            pendingList = null;
            label = 3;
            if (BuildersKt.withContext(mainDispatcher, update, this) == suspended) {
                return suspended;
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new UpdateHistoryTask(callback, (Continuation) continuation);
        }
    }

    public final void updateHistory() {
        Function2 callback = new HistoryCallback();
        // A negative selected time, including the -1 default, skips the two-sided window and loads
        // the newest records up to now through HasMoreCallback.
        if (getSelectedTime() < 0) {
            HungerRepository.Companion.getInstance(this).collectHungersAsync(6, -1L, System.currentTimeMillis(), new HasMoreCallback(callback));
        } else {
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateHistoryTask(callback, null));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, so a queued tips retry cannot call
        // checkArticle on a destroyed page.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(HungerChangedEvent historyChangedEvent) {
        // Any hunger change reloads the list.
        updateHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the page, in addition to the call in initViews.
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
