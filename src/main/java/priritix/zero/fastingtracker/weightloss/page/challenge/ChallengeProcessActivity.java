/*
 * Shows the progress of one challenge whose record arrives as a Serializable extra in the
 * launching Intent: a medal icon, a progress bar with percent, a styled headline and info line,
 * medal and summary panels, and an end-challenge button. Views are found lazily on first use, and
 * initViews wires them, then starts a main-looper handler that checks every ten seconds whether
 * the challenge is finished. loadChallengeData asks ChallengeManager for progress, keeps it in
 * progressData for the end button and repaints every widget, with loadingInProgress dropping
 * overlapping loads. onResume reloads as well and passes this challenge's medal ids, unearned
 * first, to a background MedalCheckTask. Starter and Companion build the Intent that carries the
 * record.
 */
package priritix.zero.fastingtracker.weightloss.page.challenge;

import data.AppSettings;
import app.repository.ChallengeManager;

import util.ActivityHelper;
import kotlin.LazyKt;

import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.MineMedalProgressBar;
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView;

import ui.ConfirmDialog;
import ui.IndexedClickListener;

import kotlin.NoWhenBranchMatchedException;

import catalog.ChallengeType;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import o3.InsightAdapter;
import components.MedalCheckTask;
import components.MedalPanel;
import components.MedalResultCallback;
import components.ResultDialogListener;
import components.ScrollListener;
import components.SummaryPanel;

import s3.SpaceItemDecoration;

import events.PlanUpdatedEvent;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.ChallengeModel;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;
import kotlinx.coroutines.Dispatchers;

import style.ProgressTextStyle;

import support.ChallengeUtils;

import theme.ThemeMapping;

import util.ViewClickHelper;

/**
 * 挑战赛进度页
 */
public final class ChallengeProcessActivity extends BaseActivity {
    public static final int DEFAULT_ZERO = 0;
    /**
     * Assigned only by showResultDialog after it shows the finished dialog; while it is non-null
     * no further result dialog is built, so the periodic check shows it at most once per activity
     * instance.
     */
    public ConfirmDialog resultDialog;

    /**
     * Each view holder runs findViewById on its first getValue and reuses that view afterwards, so
     * none may be read before the layout is set.
     */
    public final Lazy divideView = LazyKt.lazy(() -> findViewById(R.id.view_divide));

    public final Lazy closeIcon = LazyKt.lazy(() -> (ImageView) findViewById(R.id.iv_close));

    public final Lazy scrollView = LazyKt.lazy(() -> (NestedScrollView) findViewById(R.id.scroll_view));

    public final Lazy medalIconView = LazyKt.lazy(() -> (MedalIconView) findViewById(R.id.icon_view_one));

    public final Lazy titleProgressText = LazyKt.lazy(() -> (TextView) findViewById(R.id.title_progress_tv));
    public final Lazy challengeProgressBar = LazyKt.lazy(() -> (MineMedalProgressBar) findViewById(R.id.challenge_progress_bar));
    public final Lazy challengeProgressText = LazyKt.lazy(() -> (TextView) findViewById(R.id.challenge_progress_tv));

    public final Lazy processInfoText = LazyKt.lazy(() -> (TextView) findViewById(R.id.process_info_tv));

    public final Lazy endChallengeText = LazyKt.lazy(() -> (TextView) findViewById(R.id.end_challenge_tv));
    public final Lazy challengeTitleText = LazyKt.lazy(() -> (TextView) findViewById(R.id.challenge_title_tv));
    public final Lazy userJoinText = LazyKt.lazy(() -> (TextView) findViewById(R.id.user_join_tv));
    public final Lazy workTwoNumText = LazyKt.lazy(() -> (TextView) findViewById(R.id.work_two_num_tv));
    public final Lazy workTwoNumIcon = LazyKt.lazy(() -> (ImageView) findViewById(R.id.work_two_num_iv));
    public final Lazy smallMedalThreeView = LazyKt.lazy(() -> findViewById(R.id.small_medal_three_iv));
    public final Lazy smallMedalTwoView = LazyKt.lazy(() -> findViewById(R.id.small_medal_two_iv));
    public final Lazy challengeContentLayout = LazyKt.lazy(() -> (LinearLayout) findViewById(R.id.challenge_content_ll));

    public final Lazy insightRecyclerView = LazyKt.lazy(() -> (RecyclerView) findViewById(R.id.insight_rv));

    /**
     * Read once from AppSettings on first use; loadChallengeData uses it to choose the alternate
     * medal title and also passes it to the icon view.
     */
    public final Lazy userSettings = LazyKt.lazy(() -> AppSettings.Companion.getInstance(this).isAlternateMedalText());

    /**
     * Reads the extra under the same key that start and Starter write; every page method here
     * calls getChallengeId on it, so the extra has to be present.
     */
    public final Lazy challengeRecord = LazyKt.lazy(
            () -> (ChallengeModel) getIntent().getSerializableExtra(ActivityHelper.decode("", "")));
    public final Lazy medalAdapter = LazyKt.lazy(() -> new MedalPanel(this, getChallengeRecord(), false));

    public final Lazy summaryAdapter = LazyKt.lazy(() -> SummaryPanel.create(this, getChallengeRecord(), false));

    /**
     * Insight item clicks go to InsightClickListener, which is handed this activity.
     */
    public final Lazy insightAdapter = LazyKt.lazy(() -> new InsightAdapter(new InsightClickListener(this)));

    /**
     * Latest result from loadProgress; null until the first callback, and the end button does
     * nothing while it is null.
     */
    public ChallengeManager.Progress progressData;
    /**
     * True from the start of a load until its callback finishes; a load requested in between, such
     * as a PlanUpdatedEvent arriving during the onResume load, is dropped rather than queued.
     */
    public boolean loadingInProgress;
    /** 每10秒检查一次挑战是否已结束 */
    public final Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is handled: it tries the result dialog, then posts itself again
            // 10,000 ms later, so the loop keeps running until onDestroy clears the queue;
            // initViews sends the first message.
            if (msg.what == 1) {
                ChallengeProcessActivity.showResultDialog(ChallengeProcessActivity.this);
                sendEmptyMessageDelayed(1, 10 * 1000);
            }
        }
    };

    /** 显示挑战赛结果弹窗 */
    public static final void showResultDialog(ChallengeProcessActivity activity) {
        // Returns at once if a dialog already exists, and builds one only when ChallengeManager
        // reports the record finished; it runs on every ten-second tick and at the end of every
        // progress load.
        if (activity.resultDialog == null) {
            ChallengeManager.Companion.getInstance(activity);
            if (ChallengeManager.isFinished(activity.getChallengeRecord())) {
                String string = activity.getString(R.string.good_effort);
                String string2 = activity.getString(R.string.challenge_over);
                String string3 = activity.getString(R.string.got_it);
                String string4 = activity.getString(R.string.try_again);
                // The listener receives the activity so its button handling can act on this page.
                ConfirmDialog dialog = ConfirmDialog.Factory.create(string, string2, string3, string4,
                        new ResultDialogListener(activity));
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                dialog.showDialog(supportFragmentManager);
                activity.resultDialog = dialog;
            }
        }
    }

    /** 查询挑战赛结果 */
    public static final void observeMedalData(ChallengeProcessActivity activity) {
        // The outcome of the result check is delivered to MedalResultCallback, which holds this
        // activity.
        ChallengeManager.Companion.getInstance(activity)
                .checkResult(activity.getChallengeRecord(), new MedalResultCallback(activity));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, including the self-reposting ten-second
        // tick, so the handler no longer calls into a destroyed activity.
        refreshHandler.removeCallbacksAndMessages(null);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PlanUpdatedEvent event) {
        // Reloads only while the page is in the foreground; a page in the background catches up in
        // onResume, which always reloads.
        if (isForeground) {
            loadChallengeData();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadChallengeData();
        ArrayList<Integer> unDoneList = new ArrayList<>();
        ArrayList<Integer> list = ChallengeManager.Companion.getInstance(this).getEarnedMedalIds();
        int challengeType = getChallengeRecord().getChallengeId();
        // Maps the challenge id to a ChallengeType: 1 to FASTING_HOURS, 2 to WEIGHT_RECORD, 3 to
        // FASTS_16_8, 4 to FASTS, 5 to FASTS_20_4, and any other id to TOTAL_FASTING_HOURS; the
        // ordinal then picks the medal group.
        int ordinal = (challengeType != 1
                ? challengeType != 2 ? challengeType != 3 ? challengeType != 4 ? challengeType != 5
                ? ChallengeType.TOTAL_FASTING_HOURS : ChallengeType.FASTS_20_4 : ChallengeType.FASTS
                : ChallengeType.FASTS_16_8 : ChallengeType.WEIGHT_RECORD
                : ChallengeType.FASTING_HOURS).ordinal();

        // 当前挑战对应的勋章组
        Integer[] chooseChallengeGroup;
        // Ordinals 0 to 5 each select a fixed group of medal ids and any other ordinal throws;
        // ordinal 5 gives an empty group, so nothing is unearned and the icon is shown instead of
        // the count.
        switch (ordinal) {
            case 0:
                chooseChallengeGroup = new Integer[]{57, 58, 59};
                break;
            case 1:
                chooseChallengeGroup = new Integer[]{53, 54, 55, 56};
                break;
            case 2:
                chooseChallengeGroup = new Integer[]{50, 51, 52};
                break;
            case 3:
                chooseChallengeGroup = new Integer[]{7, 87, 88, 89};
                break;
            case 4:
                chooseChallengeGroup = new Integer[]{82, 83, 84, 85, 86};
                break;
            case 5:
                chooseChallengeGroup = new Integer[]{};
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        int length = chooseChallengeGroup.length;

        // Collects the group's ids that are missing from the earned list and keeps the group's
        // order; with group 50, 51, 52 and earned ids 50 and 52, unDoneList becomes [51].
        for (int index = 0; index < length; index++) {
            int element = chooseChallengeGroup[index].intValue();
            if (!list.contains(element)) {
                unDoneList.add(Integer.valueOf(element));
            }
        }

        // Any unearned medal shows the count text and hides the icon, while a fully earned group
        // does the reverse; INVISIBLE keeps the hidden view's space, so the layout does not shift.
        if (unDoneList.size() > 0) {
            ((TextView) workTwoNumText.getValue()).setVisibility(View.VISIBLE);
            ((ImageView) workTwoNumIcon.getValue()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) workTwoNumText.getValue()).setVisibility(View.INVISIBLE);
            ((ImageView) workTwoNumIcon.getValue()).setVisibility(View.VISIBLE);
        }

        // 已获得的本组勋章追加到未完成勋章之后
        Iterator<Integer> iterator = list.iterator();
        // Appends this group's earned ids in the order of the earned list, skipping ids already
        // present; the example above ends as [51, 50, 52].
        while (iterator.hasNext()) {
            int id = iterator.next().intValue();
            if (ArraysKt.contains(chooseChallengeGroup, id) && !unDoneList.contains(id)) {
                unDoneList.add(Integer.valueOf(id));
            }
        }

        // The ordered ids and this activity go to MedalCheckTask, launched on a fresh
        // CoroutineScope with the Default dispatcher, so the task runs off the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MedalCheckTask(unDoneList, this, null));
    }

    @Override
    public final void setupToolbar() {
        bindToolbar(R.id.ll_toolbar);
    }

    @Override
    public final void initViews() {
        // The tracked event name ends with the challenge id.
        ActivityHelper.trackEvent(this, ActivityHelper.decode("", "") + getChallengeRecord().getChallengeId());
        ((NestedScrollView) scrollView.getValue()).setOnScrollChangeListener(new ScrollListener(this, 0));
        ((ImageView) closeIcon.getValue()).setOnClickListener(new IndexedClickListener(this, 23));

        RecyclerView recyclerView = getInsightRecyclerView();
        // Both dimensions are converted to pixels and truncated to int before they become the
        // outer and inner spacing of the insight items.
        int outerSpace = (int) getResources().getDimension(R.dimen.dp_30);
        int innerSpace = (int) getResources().getDimension(R.dimen.dp_10);
        recyclerView.addItemDecoration(new SpaceItemDecoration(outerSpace, innerSpace, this));
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the items unreversed.
        getInsightRecyclerView().setLayoutManager(new LinearLayoutManager(this, 0, false));
        // With nested scrolling off, the list does not hand scroll gestures to the surrounding
        // NestedScrollView.
        getInsightRecyclerView().setNestedScrollingEnabled(false);
        getInsightRecyclerView().setFocusableInTouchMode(false);
        getInsightRecyclerView().setAdapter((InsightAdapter) insightAdapter.getValue());
        // The insight list starts GONE and takes no space.
        getInsightRecyclerView().setVisibility(View.GONE);
        ((MedalIconView) medalIconView.getValue()).setProgressTextStyle(ProgressTextStyle.CHALLENGE);
        ((MineMedalProgressBar) challengeProgressBar.getValue()).setRightMargin(false);
        MineMedalProgressBar progressBar = (MineMedalProgressBar) challengeProgressBar.getValue();
        int barColor;
        // Theme ordinal 0 or 1 picks one of two background colors for the bar, and any other
        // ordinal throws.
        switch (ThemeMapping.ordinalOf("", "", themeMode)) {
            case 0:
                barColor = -1381380;
                break;
            case 1:
                barColor = -13484974;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        progressBar.setBgColor(barColor);

        int infoResId;
        // The challenge type's ordinal picks one of six progress description strings, and any
        // other ordinal throws.
        switch (ChallengeUtils.getType(getChallengeRecord().getChallengeId()).ordinal()) {
            case 0:
                infoResId = R.string.challenge_1_progress;
                break;
            case 1:
                infoResId = R.string.challenge_2_progress;
                break;
            case 2:
                infoResId = R.string.challenge_3_progress;
                break;
            case 3:
                infoResId = R.string.challenge_4_progress;
                break;
            case 4:
                infoResId = R.string.challenge_5_progress;
                break;
            case 5:
                infoResId = R.string.challenge_6_progress;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String info = getString(infoResId);

        // 截取标记之间的文字，去掉标记后加粗并着色
        String targetNumStr = info.subSequence(StringsKt.indexOf(info, ActivityHelper.decode("", ""), 0, false) + 3,
                StringsKt.indexOf(info, ActivityHelper.decode("", ""), 0, false)).toString();
        // Both marker strings are removed, so the span indices below are measured in the text that
        // is actually displayed.
        String plainInfo = info.replace(ActivityHelper.decode("", ""), "").replace(ActivityHelper.decode("", ""), "");
        TextView infoView = (TextView) processInfoText.getValue();
        SpannableString spannable = new SpannableString(plainInfo);
        // Style 1 is Typeface.BOLD.
        StyleSpan boldSpan = new StyleSpan(1);
        // Start and end both use the first occurrence of targetNumStr, and the span runs from
        // there for its length; indexOf returns -1 when the text is absent, so the target has to
        // occur in plainInfo.
        int boldStart = StringsKt.indexOf(plainInfo, targetNumStr, 0, false);
        int boldEnd = StringsKt.indexOf(plainInfo, targetNumStr, 0, false);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the span does
        // not become bold.
        spannable.setSpan(boldSpan, boldStart, targetNumStr.length() + boldEnd, 33);

        int colorResId;
        // Theme ordinal 0 or 1 picks the primary text color for the light or dark theme, and any
        // other ordinal throws.
        switch (ThemeMapping.ordinalOf("", "", themeMode)) {
            case 0:
                colorResId = R.color.light_theme_textColorPrimary;
                break;
            case 1:
                colorResId = R.color.dark_theme_textColorPrimary;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        int color = getColor(colorResId);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        int colorStart = StringsKt.indexOf(plainInfo, targetNumStr, 0, false);
        int colorEnd = StringsKt.indexOf(plainInfo, targetNumStr, 0, false);
        // The color covers the same range as the bold span, so the target appears both bold and
        // colored.
        spannable.setSpan(colorSpan, colorStart, targetNumStr.length() + colorEnd, 33);
        infoView.setText(spannable);
        ((MedalPanel) medalAdapter.getValue()).init();
        ((TextView) challengeTitleText.getValue()).setText(ChallengeUtils.getTitle(this, getChallengeRecord().getChallengeId()));
        TextView joinView = (TextView) userJoinText.getValue();
        View smallMedalTwo = (View) smallMedalTwoView.getValue();
        View smallMedalThree = (View) smallMedalThreeView.getValue();
        // Fills the join text and the two small medal views for this challenge id.
        ChallengeUtils.bindJoinInfo(joinView, smallMedalTwo, smallMedalThree, getChallengeRecord().getChallengeId(), true);
        ((LinearLayout) challengeContentLayout.getValue()).removeAllViews();
        ((LinearLayout) challengeContentLayout.getValue()).addView(((SummaryPanel) summaryAdapter.getValue()).getView());
        // Runs after the panels and views are set up, because the load callback writes to all of
        // them.
        loadChallengeData();
        TextView endView = (TextView) endChallengeText.getValue();
        ViewClickHelper.setOnClick(endView, clicked -> {
            ChallengeManager.Progress progress = progressData;
            // Taps before the first progress result arrives are ignored.
            if (progress != null) {
                int current = progress.current;
                int type = getChallengeRecord().getChallengeId();
                // The same id-to-ChallengeType mapping as in onResume, here used to read the
                // type's target.
                int target = (type != 1
                        ? type != 2 ? type != 3 ? type != 4 ? type != 5
                        ? ChallengeType.TOTAL_FASTING_HOURS : ChallengeType.FASTS_20_4 : ChallengeType.FASTS
                        : ChallengeType.FASTS_16_8 : ChallengeType.WEIGHT_RECORD
                        : ChallengeType.FASTING_HOURS).target;
                ConfirmDialog dialog;
                FragmentManager supportFragmentManager;
                // 未达成目标时确认是否放弃，否则提示挑战已结束
                if (current < target) {
                    String string = getString(R.string.are_you_sure);
                    String string1 = getString(R.string.quit_not_save);
                    String string2 = getString(R.string.end_challenge);
                    String string3 = getString(R.string.action_continue);
                    dialog = ConfirmDialog.Factory.create(string, string1, string2, string3,
                            new EndChallengeListener(this));
                    supportFragmentManager = getSupportFragmentManager();
                } else {
                    String string = getString(R.string.good_effort);
                    String string1 = getString(R.string.challenge_over);
                    String string2 = getString(R.string.got_it);
                    String string3 = getString(R.string.try_again);
                    dialog = ConfirmDialog.Factory.create(string, string1, string2, string3,
                            new FinishedDialogListener(this));
                    supportFragmentManager = getSupportFragmentManager();
                }
                dialog.showDialog(supportFragmentManager);
            }
            return Unit.INSTANCE;
        });
        // Schedules the first finish check ten seconds after setup; handleMessage then repeats it.
        refreshHandler.sendEmptyMessageDelayed(1, 10 * 1000);
    }

    /** 加载挑战进度并刷新页面 */
    public final void loadChallengeData() {
        // A load already in flight makes this call a no-op.
        if (loadingInProgress) {
            return;
        }
        loadingInProgress = true;
        // The flag is cleared only at the end of this callback, so if the callback never runs,
        // every later load is skipped.
        ChallengeManager.Companion.getInstance(this).loadProgress(this, getChallengeRecord(), result -> {
            ChallengeManager.Progress progress = (ChallengeManager.Progress) result;
            progressData = progress;
            MedalIconView iconView = (MedalIconView) medalIconView.getValue();
            Lazy settings = userSettings;
            // When the alternate-text setting is on, the alternate medal title is used instead of
            // the standard one.
            String medalTitle = ((Boolean) settings.getValue()).booleanValue()
                    ? ChallengeUtils.getAlternateMedalTitle(this, getChallengeRecord().getChallengeId())
                    : ChallengeUtils.getMedalTitle(this, getChallengeRecord().getChallengeId());
            String medalSubtitle = ChallengeUtils.getMedalSubtitle(this, getChallengeRecord().getChallengeId());
            // The icon gets the same percent that the bar below shows, computed from goal and
            // current.
            iconView.updateProgress(ChallengeUtils.getPercent(progress.goal, progress.current), 2, -9078022,
                    medalTitle, medalSubtitle, (Boolean) settings.getValue());
            TextView titleView = (TextView) titleProgressText.getValue();
            int type = getChallengeRecord().getChallengeId();
            String count = String.valueOf(progress.current);

            int resId;
            // Picks the headline template by type; ordinals 0 and 5 share the fasting-hours
            // string, and any other ordinal throws.
            switch (ChallengeUtils.getType(type).ordinal()) {
                case 0:
                    resId = R.string.x_fasting_hours;
                    break;
                case 1:
                    resId = R.string.x_weight_record;
                    break;
                case 2:
                    resId = R.string.x_168_fasts;
                    break;
                case 3:
                    resId = R.string.x_fasts;
                    break;
                case 4:
                    resId = R.string.x_204_fasts;
                    break;
                case 5:
                    resId = R.string.x_fasting_hours;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            String allInfo = getString(resId, count + "" + ChallengeUtils.getType(type).target);
            SpannableString spannable = new SpannableString(allInfo);
            // The first occurrence of the count digits is enlarged 1.5 times; if allInfo were "12
            // of 16" with count "12", the span would run from 0 to 2.
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5F);
            int sizeStart = StringsKt.indexOf(allInfo, count, 0, false);
            int sizeEnd = StringsKt.indexOf(allInfo, count, 0, false);
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the start of the span would
            // be enlarged but text inserted at the end would not.
            spannable.setSpan(sizeSpan, sizeStart, count.length() + sizeEnd, 17);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(-9012486);
            int colorStart = StringsKt.indexOf(allInfo, count, 0, false);
            int colorEnd = StringsKt.indexOf(allInfo, count, 0, false);
            // The color span covers the same range as the size span.
            spannable.setSpan(colorSpan, colorStart, count.length() + colorEnd, 17);
            titleView.setText(spannable);
            // The bar takes a fraction, so a percent of 45 becomes 0.45, while the text shows the
            // whole number.
            int percent = ChallengeUtils.getPercent(progress.goal, progress.current);
            ((MineMedalProgressBar) challengeProgressBar.getValue()).updateProgress(percent / 100.0F, -9078022);
            ((TextView) challengeProgressText.getValue())
                    .setText(getString(R.string.x_percent, String.valueOf(percent)));
            ((MedalPanel) medalAdapter.getValue()).update(progress.details);
            ((SummaryPanel) summaryAdapter.getValue()).bind(progress);
            // Checking here means a finished challenge shows its dialog right after a load instead
            // of waiting for the next ten-second tick.
            ChallengeProcessActivity.showResultDialog(this);
            // Cleared last, after every view update, so any load requested while the page was
            // repainting is dropped.
            loadingInProgress = false;
            return Unit.INSTANCE;
        });
    }

    public final RecyclerView getInsightRecyclerView() {
        // Resolves the lazy holder, which finds the view on first call.
        return (RecyclerView) this.insightRecyclerView.getValue();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_challenge_process;
    }

    public final ChallengeModel getChallengeRecord() {
        // Resolves the record from the launching Intent on first call and then reuses it.
        return (ChallengeModel) this.challengeRecord.getValue();
    }

    /** The definition of the challenge this page shows. */
    public final app.model.ChallengeConfig getChallengeConfig() {
        // Looks up the challenge definition by the record's id and falls back to a default.
        return app.challenge.ChallengeDataHelper.Companion.getChallengeOrDefault(getChallengeRecord().getChallengeId(), this);
    }

    /** Opens the progress page of the challenge; origin names the page that opened it. */
    public static void start(android.app.Activity activity, ChallengeModel challenge, ChallengeStartActivity.ChallengeOrigin origin) {
        // Stores the record under the same key that challengeRecord reads.
        Intent intent = new Intent(activity, ChallengeProcessActivity.class);
        intent.putExtra(ActivityHelper.decode("", ""), challenge);
        activity.startActivity(intent);
    }

    public static final Companion Companion = new Companion();

    public static final int DEFAULT_VALUE = 0;

    public static final class Companion {
        public static void start(android.app.Activity activity, ChallengeModel challenge, ChallengeStartActivity.ChallengeOrigin origin) {
            // Delegates to the outer class's start with the same arguments.
            ChallengeProcessActivity.start(activity, challenge, origin);
        }

        /** Opens the progress page of the challenge that the user runs (the challenge list's tap on it). */
        public static void start(FragmentActivity activity, model.ChallengeProgress progress, boolean enableAnim) {
            // Opens the page with the record taken from the progress entry and passes the
            // animation choice through.
            Starter.start(activity, progress.record, enableAnim);
        }
    }

    public static final class Starter {
        public static void start(FragmentActivity activity, ChallengeModel challengeRecord, boolean enableAnim) {
            Intent intent = new Intent(activity, ChallengeProcessActivity.class);
            intent.putExtra(ActivityHelper.decode("", ""), challengeRecord);
            activity.startActivity(intent);
            // When animation is off, overridePendingTransition(0, 0) shows the page without an
            // opening transition.
            if (!enableAnim) {
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
