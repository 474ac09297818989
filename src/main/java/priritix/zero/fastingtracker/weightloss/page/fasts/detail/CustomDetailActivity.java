/*
 * Sets up a new custom fast that begins now: initData creates a quick-fast custom plan starting at
 * the current time, and initViews binds the start-time editor and the start and close buttons.
 * Picking a new start goes through updateStartTime, which shifts the whole record so its duration
 * is kept, then refreshStartText redraws the label. getFastingPlan and getExploreType expose the
 * plan, laid out fresh from config on each call, and the page's source tag. Opening goes through
 * Launcher, which runs two checks on the caller before starting the activity.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

import app.fasting.handlers.DialogSelectionListener;

import util.ActivityHelper;
import common.CommonUtils;

import config.FastingDefaults;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import startup.StartupCheck;

import launch.LaunchCheck;

import app.fasting.handlers.ViewClickDispatcher;

import model.FastRecord;
import model.PlanConfig;

import plan.PlanStateUpdater;

import handlers.StartClickListener;
import app.dialog.DateTimePickerDialog;

import util.ViewClickHelper;

public final class CustomDetailActivity extends BaseActivity {

  public static final int DEFAULT_FLAG = 0;

  // 页面传入的布尔参数
  public final Lazy isEdit = CommonUtils.lazy(
      new Function0<Boolean>() {
        @Override
        public Boolean invoke() {
          // Missing extra means false, i.e. create mode.
          return getIntent().getBooleanExtra(ActivityHelper.decode("", ""),
              false);
        }
      });

  public PlanConfig config;
  public TextView tvStartTime;
  public View startEditView;

  // 修改始计时间, 保持禁食时长不变
  public static final void updateStartTime(CustomDetailActivity activity, long startTime) {
    // The duration must be taken before the start is overwritten: e.g. start 08:00 and end 24 h
    // later, a new start of 10:00 moves the end to 10:00 the next day.
    long endTime = activity.config.records.get(0).endTime;
    long duration = endTime - activity.config.records.get(0).startTime;
    PlanConfig config = activity.config;
    config.startTime = startTime;
    config.records.get(0).startTime = startTime;
    activity.config.records.get(0).endTime = startTime + duration;
    activity.refreshStartText();
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.activity_custom_detail;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Tracking and the event are only sent in edit mode; both start overloads pass false, so pages
    // opened through them skip this.
    if ((Boolean) isEdit.getValue()) {
      ActivityHelper.trackPage(this);
      ActivityHelper.logEvent(this, null,
          ActivityHelper.decode("", ""));
    }
  }


  /**
   * 用于打开页面的静态类
   */
  // Starts the page for a new custom fast; where it was opened from has no effect on the page.
  public static void start(FragmentActivity activity, app.model.ExploreType from) {
    Launcher.start(activity, false);
  }

  /**
   * flags is ignored as well.
   */
  public static void start(FragmentActivity activity, app.model.ExploreType from, int flags) {
    Launcher.start(activity, false);
  }

  public static final class Launcher {

    public static void start(FragmentActivity identifyActivity, boolean isEdit) {
      // Both checks run on the calling activity before the Intent is built.
      StartupCheck.run(identifyActivity);
      LaunchCheck.run(identifyActivity);
      Intent intent = new Intent(identifyActivity, CustomDetailActivity.class);
      intent.putExtra(ActivityHelper.decode("", ""), isEdit);
      identifyActivity.startActivity(intent);
    }
  }

  /** The page's plan, laid out from its times (the first commit's ProcessingStartAction starts it). */
  public final app.model.FastingPlanModel getFastingPlan() {
    // Built anew from config on each call, so it reflects the latest start time; only its periods
    // are returned.
    model.PlanState plan = new model.PlanState(FastingPlanType.QUICK_FAST_CUSTOM);
    plan.applyConfig(config);
    return plan.periods;
  }

  /** Where a fast started on this page comes from (the custom plan: ExploreType.EXPLORE_CUSTOM). */
  public final app.model.ExploreType getExploreType() {
    return app.model.ExploreType.EXPLORE_CUSTOM;
  }

  @Override
  public final void initData() {
    // The plan's start is the moment the page loads its data.
    this.config = PlanStateUpdater.createPlan(this, FastingPlanType.QUICK_FAST_CUSTOM, System.currentTimeMillis(), FastingDefaults.DEFAULT);
  }

  @Override
  public final void initViews() {
    // 时间显示区域
    this.tvStartTime = (TextView) findViewById(R.id.tv_start_fasting_time);
    this.startEditView = findViewById(R.id.view_start_fasting_edit_view);


    // 按钮监听
    findViewById(R.id.iv_close).setOnClickListener(
        new ViewClickDispatcher(this, 0));
    findViewById(R.id.tv_bt_start).setOnClickListener(
        new StartClickListener(this, 23));

    // 监听: 调整"始计时间"的容器按钮
    ViewClickHelper.setClickListener(startEditView, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View it) {
        // 计划数据为空时禁止操作
        if (config.records.isEmpty()) {
          return Unit.INSTANCE;
        }
        // 时间选择控件
        DateTimePickerDialog.Factory.create(
            // 上下文
            CustomDetailActivity.this,
            // 当前值(毫秒)
            config.records.get(0).startTime,
            // 确定按钮点击事件
            new DialogSelectionListener(
                CustomDetailActivity.this)).show();
        return Unit.INSTANCE;
      }
    });

    // 初始化UI
    refreshStartText();
  }

  // 刷新始计时间显示
  public final void refreshStartText() {
    // Nothing to show without a record, and get(0) would throw.
    if (this.config.records.isEmpty()) {
      return;
    }
    FastRecord entry = this.config.records.get(0);
    this.tvStartTime.setText(CommonUtils.formatTime(this, entry.startTime));
  }
}
