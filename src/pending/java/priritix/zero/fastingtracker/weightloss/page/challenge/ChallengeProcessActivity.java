package priritix.zero.fastingtracker.weightloss.page.challenge;

import data.AppSettings;
import data.ChallengeManager;

import util.ActivityHelper;
import util.LazyKt;

import al.h_2;
import al.k_2;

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

import c8.j0_2;

import catalog.ChallengeType;

import cl.b0_2;
import cl.n0_2;

import components.InsightAdapter;
import components.MedalCheckTask;
import components.MedalPanel;
import components.MedalResultCallback;
import components.ResultDialogListener;
import components.ScrollListener;
import components.SummaryPanel;

import decoration.SpacingItemDecoration;

import events.PlanUpdatedEvent;

import ik.e_2;
import ik.g_2;

import java.util.ArrayList;
import java.util.Iterator;

import model.ChallengeResultData;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;
import base.BaseDialog;

import styles.ProgressTextStyle;

import support.ChallengeUtils;

import theme.ThemeMapping;

import viewext.ViewClicks;

/**
 * 挑战赛进度页
 */
public final class ChallengeProcessActivity extends BaseActivity {
    public static final int DEFAULT_ZERO = 0;
    public ConfirmDialog resultDialog;

    public final e_2 divideView = LazyKt.lazy(() -> findViewById(R.id.view_divide));

    public final e_2 closeIcon = LazyKt.lazy(() -> (ImageView) findViewById(R.id.iv_close));

    public final e_2 scrollView = LazyKt.lazy(() -> (NestedScrollView) findViewById(R.id.scroll_view));

    public final e_2 medalIconView = LazyKt.lazy(() -> (MedalIconView) findViewById(R.id.icon_view_one));

    public final e_2 titleProgressText = LazyKt.lazy(() -> (TextView) findViewById(R.id.title_progress_tv));
    public final e_2 challengeProgressBar = LazyKt.lazy(() -> (MineMedalProgressBar) findViewById(R.id.challenge_progress_bar));
    public final e_2 challengeProgressText = LazyKt.lazy(() -> (TextView) findViewById(R.id.challenge_progress_tv));

    public final e_2 processInfoText = LazyKt.lazy(() -> (TextView) findViewById(R.id.process_info_tv));

    public final e_2 endChallengeText = LazyKt.lazy(() -> (TextView) findViewById(R.id.end_challenge_tv));
    public final e_2 challengeTitleText = LazyKt.lazy(() -> (TextView) findViewById(R.id.challenge_title_tv));
    public final e_2 userJoinText = LazyKt.lazy(() -> (TextView) findViewById(R.id.user_join_tv));
    public final e_2 workTwoNumText = LazyKt.lazy(() -> (TextView) findViewById(R.id.work_two_num_tv));
    public final e_2 workTwoNumIcon = LazyKt.lazy(() -> (ImageView) findViewById(R.id.work_two_num_iv));
    public final e_2 smallMedalThreeView = LazyKt.lazy(() -> findViewById(R.id.small_medal_three_iv));
    public final e_2 smallMedalTwoView = LazyKt.lazy(() -> findViewById(R.id.small_medal_two_iv));
    public final e_2 challengeContentLayout = LazyKt.lazy(() -> (LinearLayout) findViewById(R.id.challenge_content_ll));

    public final e_2 insightRecyclerView = LazyKt.lazy(() -> (RecyclerView) findViewById(R.id.insight_rv));

    public final e_2 userSettings = LazyKt.lazy(() -> AppSettings.Companion.getInstance(this).isAlternateMedalText());

    public final e_2 challengeRecord = LazyKt.lazy(
            () -> (ChallengeResultData) getIntent().getSerializableExtra(ActivityHelper.decode("", "")));
    public final e_2 medalAdapter = LazyKt.lazy(() -> new MedalPanel(this, getChallengeRecord(), false));

    public final e_2 summaryAdapter = LazyKt.lazy(() -> LazyKt.createSummaryPanel(this, getChallengeRecord(), false));

    public final e_2 insightAdapter = LazyKt.lazy(() -> new InsightAdapter(new InsightClickListener(this)));

    public ChallengeManager.Progress progressData;
    public boolean loadingInProgress;
    /** 每10秒检查一次挑战是否已结束 */
    public final Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ChallengeProcessActivity.showResultDialog(ChallengeProcessActivity.this);
                sendEmptyMessageDelayed(1, 10 * 1000);
            }
        }
    };

    /** 显示挑战赛结果弹窗 */
    public static final void showResultDialog(ChallengeProcessActivity activity) {
        if (activity.resultDialog == null) {
            ChallengeManager.Companion.getInstance(activity);
            if (ChallengeManager.isFinished(activity.getChallengeRecord())) {
                String string = activity.getString(R.string.good_effort);
                String string2 = activity.getString(R.string.challenge_over);
                String string3 = activity.getString(R.string.got_it);
                String string4 = activity.getString(R.string.try_again);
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
        ChallengeManager.Companion.getInstance(activity)
                .checkResult(activity.getChallengeRecord(), new MedalResultCallback(activity));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        refreshHandler.removeCallbacksAndMessages(null);
    }

    @ml.i_2(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PlanUpdatedEvent event) {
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
        int challengeType = getChallengeRecord().type;
        int ordinal = (challengeType != 1
                ? challengeType != 2 ? challengeType != 3 ? challengeType != 4 ? challengeType != 5
                ? ChallengeType.TOTAL_FASTING_HOURS : ChallengeType.FASTS_20_4 : ChallengeType.FASTS
                : ChallengeType.FASTS_16_8 : ChallengeType.WEIGHT_RECORD
                : ChallengeType.FASTING_HOURS).ordinal();

        // 当前挑战对应的勋章组
        Integer[] chooseChallengeGroup;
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
                throw new j0_2();
        }
        int length = chooseChallengeGroup.length;

        for (int index = 0; index < length; index++) {
            int element = chooseChallengeGroup[index].intValue();
            if (!list.contains(element)) {
                unDoneList.add(Integer.valueOf(element));
            }
        }

        if (unDoneList.size() > 0) {
            ((TextView) workTwoNumText.a()).setVisibility(View.VISIBLE);
            ((ImageView) workTwoNumIcon.a()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) workTwoNumText.a()).setVisibility(View.INVISIBLE);
            ((ImageView) workTwoNumIcon.a()).setVisibility(View.VISIBLE);
        }

        // 已获得的本组勋章追加到未完成勋章之后
        Iterator<Integer> iterator = list.iterator();
        while (iterator.hasNext()) {
            int id = iterator.next().intValue();
            if (jk.g_2.J0(chooseChallengeGroup, id) && !unDoneList.contains(id)) {
                unDoneList.add(Integer.valueOf(id));
            }
        }

        a.a_2.m0(b0_2.a(n0_2.b), null, new MedalCheckTask(unDoneList, this, null), 3);
    }

    @Override
    public final void setupToolbar() {
        bindToolbar(R.id.ll_toolbar);
    }

    @Override
    public final void initViews() {
        ActivityHelper.trackEvent(this, ActivityHelper.decode("", "") + getChallengeRecord().type);
        ((NestedScrollView) scrollView.a()).setOnScrollChangeListener(new ScrollListener(this, 0));
        ((ImageView) closeIcon.a()).setOnClickListener(new IndexedClickListener(this, 23));

        RecyclerView recyclerView = getInsightRecyclerView();
        int outerSpace = (int) getResources().getDimension(R.dimen.dp_30);
        int innerSpace = (int) getResources().getDimension(R.dimen.dp_10);
        recyclerView.addItemDecoration(new SpacingItemDecoration(outerSpace, innerSpace, this));
        getInsightRecyclerView().setLayoutManager(new LinearLayoutManager(this, 0, false));
        getInsightRecyclerView().setNestedScrollingEnabled(false);
        getInsightRecyclerView().setFocusableInTouchMode(false);
        getInsightRecyclerView().setAdapter((InsightAdapter) insightAdapter.a());
        getInsightRecyclerView().setVisibility(View.GONE);
        ((MedalIconView) medalIconView.a()).setProgressTextStyle(ProgressTextStyle.CHALLENGE);
        ((MineMedalProgressBar) challengeProgressBar.a()).setRightMargin(false);
        MineMedalProgressBar progressBar = (MineMedalProgressBar) challengeProgressBar.a();
        int barColor;
        switch (ThemeMapping.ordinalOf("", "", themeMode)) {
            case 0:
                barColor = -1381380;
                break;
            case 1:
                barColor = -13484974;
                break;
            default:
                throw new j0_2();
        }

        progressBar.setBgColor(barColor);

        int infoResId;
        switch (ChallengeUtils.getType(getChallengeRecord().type).ordinal()) {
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
                throw new j0_2();
        }
        String info = getString(infoResId);

        // 截取标记之间的文字，去掉标记后加粗并着色
        String targetNumStr = info.subSequence(k_2.T0(info, ActivityHelper.decode("", ""), 0, false, 6) + 3,
                k_2.T0(info, ActivityHelper.decode("", ""), 0, false, 6)).toString();
        String plainInfo = h_2.M0(h_2.M0(info, ActivityHelper.decode("", ""), ""), ActivityHelper.decode("", ""), "");
        TextView infoView = (TextView) processInfoText.a();
        SpannableString spannable = new SpannableString(plainInfo);
        StyleSpan boldSpan = new StyleSpan(1);
        int boldStart = k_2.T0(plainInfo, targetNumStr, 0, false, 6);
        int boldEnd = k_2.T0(plainInfo, targetNumStr, 0, false, 6);
        spannable.setSpan(boldSpan, boldStart, targetNumStr.length() + boldEnd, 33);

        int colorResId;
        switch (ThemeMapping.ordinalOf("", "", themeMode)) {
            case 0:
                colorResId = R.color.light_theme_textColorPrimary;
                break;
            case 1:
                colorResId = R.color.dark_theme_textColorPrimary;
                break;
            default:
                throw new j0_2();
        }

        int color = getColor(colorResId);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        int colorStart = k_2.T0(plainInfo, targetNumStr, 0, false, 6);
        int colorEnd = k_2.T0(plainInfo, targetNumStr, 0, false, 6);
        spannable.setSpan(colorSpan, colorStart, targetNumStr.length() + colorEnd, 33);
        infoView.setText(spannable);
        ((MedalPanel) medalAdapter.a()).init();
        ((TextView) challengeTitleText.a()).setText(ChallengeUtils.getTitle(this, getChallengeRecord().type));
        TextView joinView = (TextView) userJoinText.a();
        View smallMedalTwo = (View) smallMedalTwoView.a();
        View smallMedalThree = (View) smallMedalThreeView.a();
        ChallengeUtils.bindJoinInfo(joinView, smallMedalTwo, smallMedalThree, getChallengeRecord().type, true);
        ((LinearLayout) challengeContentLayout.a()).removeAllViews();
        ((LinearLayout) challengeContentLayout.a()).addView(((SummaryPanel) summaryAdapter.a()).getView());
        loadChallengeData();
        TextView endView = (TextView) endChallengeText.a();
        ViewClicks.setOnClick(endView, clicked -> {
            ChallengeManager.Progress progress = progressData;
            if (progress != null) {
                int current = progress.current;
                int type = getChallengeRecord().type;
                int target = (type != 1
                        ? type != 2 ? type != 3 ? type != 4 ? type != 5
                        ? ChallengeType.TOTAL_FASTING_HOURS : ChallengeType.FASTS_20_4 : ChallengeType.FASTS
                        : ChallengeType.FASTS_16_8 : ChallengeType.WEIGHT_RECORD
                        : ChallengeType.FASTING_HOURS).target;
                BaseDialog dialog;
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
            return g_2.a;
        });
        refreshHandler.sendEmptyMessageDelayed(1, 10 * 1000);
    }

    /** 加载挑战进度并刷新页面 */
    public final void loadChallengeData() {
        if (loadingInProgress) {
            return;
        }
        loadingInProgress = true;
        ChallengeManager.Companion.getInstance(this).loadProgress(this, getChallengeRecord(), result -> {
            ChallengeManager.Progress progress = (ChallengeManager.Progress) result;
            progressData = progress;
            MedalIconView iconView = (MedalIconView) medalIconView.a();
            e_2 settings = userSettings;
            String medalTitle = ((Boolean) settings.a()).booleanValue()
                    ? ChallengeUtils.getAlternateMedalTitle(this, getChallengeRecord().type)
                    : ChallengeUtils.getMedalTitle(this, getChallengeRecord().type);
            String medalSubtitle = ChallengeUtils.getMedalSubtitle(this, getChallengeRecord().type);
            iconView.bindMedal(ChallengeUtils.getPercent(progress.goal, progress.current), 2, -9078022,
                    medalTitle, medalSubtitle, (Boolean) settings.a());
            TextView titleView = (TextView) titleProgressText.a();
            int type = getChallengeRecord().type;
            String count = String.valueOf(progress.current);

            int resId;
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
                    throw new j0_2();
            }

            String allInfo = getString(resId, count + "" + ChallengeUtils.getType(type).target);
            SpannableString spannable = new SpannableString(allInfo);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5F);
            int sizeStart = k_2.T0(allInfo, count, 0, false, 6);
            int sizeEnd = k_2.T0(allInfo, count, 0, false, 6);
            spannable.setSpan(sizeSpan, sizeStart, count.length() + sizeEnd, 17);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(-9012486);
            int colorStart = k_2.T0(allInfo, count, 0, false, 6);
            int colorEnd = k_2.T0(allInfo, count, 0, false, 6);
            spannable.setSpan(colorSpan, colorStart, count.length() + colorEnd, 17);
            titleView.setText(spannable);
            int percent = ChallengeUtils.getPercent(progress.goal, progress.current);
            ((MineMedalProgressBar) challengeProgressBar.a()).setProgress(percent / 100.0F, -9078022);
            ((TextView) challengeProgressText.a())
                    .setText(getString(R.string.x_percent, String.valueOf(percent)));
            ((MedalPanel) medalAdapter.a()).update(progress.details);
            ((SummaryPanel) summaryAdapter.a()).bind(progress);
            ChallengeProcessActivity.showResultDialog(this);
            loadingInProgress = false;
            return g_2.a;
        });
    }

    public final RecyclerView getInsightRecyclerView() {
        return (RecyclerView) this.insightRecyclerView.a();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_challenge_process;
    }

    public final ChallengeResultData getChallengeRecord() {
        return (ChallengeResultData) this.challengeRecord.a();
    }

    public static final class Starter {
        public static void start(FragmentActivity activity, ChallengeResultData challengeRecord, boolean enableAnim) {
            Intent intent = new Intent(activity, ChallengeProcessActivity.class);
            intent.putExtra(ActivityHelper.decode("", ""), challengeRecord);
            activity.startActivity(intent);
            if (!enableAnim) {
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
