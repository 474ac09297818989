/*
 * Lets the user enter a past fast by hand: initData builds a custom quick-fast plan whose first
 * record both starts and ends on the requested day at the current hour and minute, and initViews
 * wires the close and start buttons plus two editors that open date-time pickers for start and
 * end. updateStartTime and updateEndTime write a chosen time into both the plan and its first
 * record, push the other bound so start never passes end, and redraw through refreshTimes. The
 * config field is the shared state: every handler and refresh dereferences it and its first
 * record, so it must exist before they run.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import base.BaseActivity;
import app.base.BaseDialogFragment;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

import callback.EndTimeListener;
import callback.StartTimeListener;

import util.ActivityHelper;
import common.CommonUtils;

import config.FastingDefaults;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import model.FastRecord;
import model.PlanConfig;

import plan.PlanStateUpdater;

import app.repository.FastingManager;

import app.dialog.FastRecordDialog;
import ui.DateTimePickerHelper;
import app.fasting.handlers.ActionClickListener;
import handlers.StartClickListener;

import util.ViewClickHelper;

/**
 * 手动: 新建历史一条禁食计划
 */
public final class CreateFastRecordlActivity extends BaseActivity {
  /**
   * 用于打开页面的静态类
   */
  // What the confirm dialog acts on: the page that asked.
  public static final class Callback {
    public final CreateFastRecordlActivity activity;

    public Callback(CreateFastRecordlActivity activity) {
      this.activity = activity;
    }

    public final CreateFastRecordlActivity getActivity() {
      return activity;
    }
  }

  /** The page's content view (the scrolling form). */
  public final View contentView() {
    return findViewById(android.R.id.content);
  }

  // Opens the page for a new record on the day dateCode (yyyyMMdd).
  public static void start(Context origin, long dateCode) {
    // Always opens in create mode; the day code travels as Launcher's defaultTime.
    Launcher.start(origin, dateCode, false);
  }

  public static final class Launcher {
    public static void start(Context origin, long defaultTime, boolean isEdit) {
      // defaultTime is meant to be a yyyyMMdd number, the form that initialTime and initData
      // decode back into year, month and day.
      Intent intent = new Intent(origin, CreateFastRecordlActivity.class);
      intent.putExtra(ActivityHelper.decode("", ""), defaultTime);
      intent.putExtra(ActivityHelper.decode("", ""), isEdit);
      origin.startActivity(intent);
    }
  }

  // 记录计划配置信息对象
  public PlanConfig config;


  // 时间选择控件
  public DateTimePickerHelper timePicker;

  // =========[ 视图绑定] ========================================================

  // 始计时间文本
  public final Lazy startTimeView = CommonUtils.lazy(
      new Function0<TextView>() {
        @Override
        public TextView invoke() {
          // Resolved by findViewById on the first getValue, so it must not be read before the
          // layout is in place or it yields null.
          return findViewById(R.id.tv_start_fasting_time);
        }
      });

  // 止计时间文本
  public final Lazy endTimeView = CommonUtils.lazy(new Function0<TextView>() {
    @Override
    public TextView invoke() {
      return findViewById(R.id.tv_end_fasting_time);
    }
  });

  // 调整"始计时间"的容器按钮
  public final Lazy startEditView = CommonUtils.lazy(new Function0<View>() {
    @Override
    public View invoke() {
      return findViewById(
          R.id.view_start_fasting_edit_view);
    }
  });

  // 调整"止计时间"的容器按钮
  public final Lazy endEditView = CommonUtils.lazy(new Function0<View>() {
    @Override
    public View invoke() {
      return findViewById(R.id.view_end_fasting_edit_view);
    }
  });

  // =========[ 页面参数初始化 ] ======================================================

  // 页面加载需要的默认时间参数(yyyyMMdd), 缺省为今天
  public final Lazy initialTime = CommonUtils.lazy(new Function0<Long>() {
    @Override
    public Long invoke() {
      Intent intent = getIntent();
      String key = ActivityHelper.decode("", "");
      // When no extra is present the fallback is year*10000 + month*100 + day; Calendar.MONTH is
      // 0-based, so 1 is added, e.g. month index 2 contributes 300.
      Calendar today = Calendar.getInstance();
      long year = today.get(Calendar.YEAR);
      return intent.getLongExtra(key,
          (today.get(Calendar.MONTH) + 1L) * 100 + year * 10000 + today.get(Calendar.DAY_OF_MONTH));
    }
  });

  // 页面传入的布尔参数
  public final Lazy isEdit = CommonUtils.lazy(new Function0<Boolean>() {
    @Override
    public Boolean invoke() {
      // Missing extra means false, i.e. create mode.
      return getIntent().getBooleanExtra(ActivityHelper.decode("", ""), false);
    }
  });

  // 弹出确认对话框
  public static final void showConfirmDialog(CreateFastRecordlActivity activity) {
    // Wraps this page in a Callback for the dialog and shows it on the activity's support fragment
    // manager.
    Callback listener = new Callback(activity);
    FastRecordDialog dialog = new FastRecordDialog();
    dialog.setCallback(listener);
    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
    dialog.showDialog(supportFragmentManager);
  }

  // 当前有进行中的禁食时, 判断给定时间是否落在该次禁食区间内
  public static final boolean isInCurrentFast(CreateFastRecordlActivity activity, long time) {
    FastingManager.Companion timer = FastingManager.Companion;
    boolean fasting = timer.getInstance(activity).isFasting();
    boolean inCurrentFast = false;
    if (fasting) {
      // The running fast's start is now minus its elapsed time, cut down to the whole minute so a
      // time picked at minute precision still matches it.
      long fastStart = System.currentTimeMillis() - timer.getInstance(activity).getElapsedMillis();
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(fastStart);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      long fastStartMillis = calendar.getTimeInMillis();
      // True only for time in [fastStartMinute, now): e.g. at 10:30:45 with 90 minutes elapsed the
      // start is 09:00:45, truncated to 09:00:00, so 09:00:10 counts and any time from now on does
      // not.
      if (time < System.currentTimeMillis() && fastStartMillis <= time) {
        inCurrentFast = true;
      }
    }
    return inCurrentFast;
  }

  // 设置止计时间, 早于始计时间时同步调整始计时间
  public static final void updateEndTime(CreateFastRecordlActivity activity, long endTime) {
    // Requires at least one record; records.get(0) throws on an empty list.
    PlanConfig config = activity.config;
    config.endTime = endTime;
    config.records.get(0).endTime = endTime;
    // An end before the start drags the record's start down to it, giving a zero-length record
    // instead of a negative one; config.startTime is left untouched here.
    if (endTime < activity.config.records.get(0).startTime) {
      activity.config.records.get(0).startTime = endTime;
    }
    activity.refreshTimes();
  }

  // 设置始计时间, 晚于止计时间时同步调整止计时间
  public static final void updateStartTime(CreateFastRecordlActivity activity, long startTime) {
    PlanConfig config = activity.config;
    config.startTime = startTime;
    config.records.get(0).startTime = startTime;
    // Mirror of updateEndTime: a start after the end pushes the record's end up to it, so the
    // record never has end before start.
    if (startTime > activity.config.records.get(0).endTime) {
      activity.config.records.get(0).endTime = startTime;
    }
    activity.refreshTimes();
  }

  // =========[ 加载视图,获取数据 ] ===================================================

  @Override
  public final int getLayoutResId() {
    return R.layout.activity_create_fast_record;
  }

  @Override
  public final void initData() {
    // 获取当前默认时间
    Calendar defaultTime = Calendar.getInstance();
    long initialTime = ((Number) this.initialTime.getValue()).longValue();
    // Decodes the yyyyMMdd code: for one ending in 0305, day = 5, month index = 3 - 1 = 2, and the
    // year comes from the digits above.
    int day = (int) (initialTime % 100);
    int month = (int) (initialTime / 100 % 100) - 1;
    int year = (int) (initialTime / 10000 % 10000);
    Calendar time = Calendar.getInstance();
    // clear drops the fields getInstance filled from the current time, so only the fields set
    // below make up the result.
    time.clear();
    time.set(year, month, day);
    // The chosen day gets the current hour and minute, with seconds and milliseconds zeroed to
    // match the pickers' minute precision.
    time.set(Calendar.HOUR_OF_DAY, defaultTime.get(Calendar.HOUR_OF_DAY));
    time.set(Calendar.MINUTE, defaultTime.get(Calendar.MINUTE));
    time.set(Calendar.SECOND, 0);
    time.set(Calendar.MILLISECOND, 0);

    this.config = PlanStateUpdater.createPlan(this, FastingPlanType.QUICK_FAST_CUSTOM, time.getTimeInMillis(), FastingDefaults.DEFAULT);

    FastRecord entry = this.config.records.get(0);
    // The record starts with zero length; the user then moves the end forward with the end picker.
    entry.endTime = this.config.records.get(0).startTime;
  }

  // 加载视图
  @Override
  public final void initViews() {

    // 关闭按钮
    findViewById(R.id.iv_close).setOnClickListener(
        new ActionClickListener(this, 0));

    // 启动按钮
    findViewById(R.id.tv_bt_start).setOnClickListener(
        new StartClickListener(this, 28));

    // 监听: 调整"始计时间"的容器按钮
    ViewClickHelper.setClickListener((View) startEditView.getValue(), new Function1<View, Unit>() {
      @Override
      public Unit invoke(View it) {
        // 计划数据为空时禁止操作
        if (config.records.isEmpty()) {
          return Unit.INSTANCE;
        }

        Calendar initialStartTimeCal = Calendar.getInstance();
        initialStartTimeCal.setTimeInMillis(config.records.get(0).startTime);

        // Rebuilds the requested day, as in initData, at the record's current start hour and
        // minute, then goes 30 days back to get the picker's earliest allowed time.
        long initialTime = ((Number) CreateFastRecordlActivity.this.initialTime.getValue()).longValue();
        int day = (int) (initialTime % 100);
        int month = (int) (initialTime / 100 % 100) - 1;
        int year = (int) (initialTime / 10000 % 10000);
        Calendar time = Calendar.getInstance();
        time.clear();
        time.set(year, month, day);
        time.set(Calendar.HOUR_OF_DAY, initialStartTimeCal.get(Calendar.HOUR_OF_DAY));
        time.set(Calendar.MINUTE, initialStartTimeCal.get(Calendar.MINUTE));
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);

        time.add(Calendar.DAY_OF_YEAR, -30);

        // Closes any picker still open before replacing it, so the field only ever holds one live
        // picker.
        if (timePicker != null) {
          timePicker.dismiss();
        }

        timePicker = DateTimePickerHelper.Builder
            .create(
                // 上下文
                CreateFastRecordlActivity.this,
                // 当前值(毫秒)
                config.records.get(0).startTime,
                // 设置标题
                getString(R.string.start_fasting),
                // 最小日期(毫秒)
                time.getTimeInMillis(),
                // 最大日期(毫秒)
                System.currentTimeMillis(),
                // 监听时间变化(毫秒)
                new StartTimeListener(CreateFastRecordlActivity.this));
        timePicker.show();


        return Unit.INSTANCE;
      }
    });

    // 监听: 调整"止计时间"的容器按钮
    ViewClickHelper.setClickListener((View) endEditView.getValue(), new Function1<View, Unit>() {
      @Override
      public Unit invoke(View it) {
        // 计划数据为空时禁止操作
        if (config.records.isEmpty()) {
          return Unit.INSTANCE;
        }
        // Closes any picker still open before replacing it, so the field only ever holds one live
        // picker.
        if (timePicker != null) {
          timePicker.dismiss();
        }
        // The lower bound is the record's current start, so this picker cannot choose an end
        // before the start; the upper bound is the current time.
        timePicker = DateTimePickerHelper.Builder
            .create(CreateFastRecordlActivity.this,
                // 当前值(毫秒)
                config.records.get(0).endTime,
                // 设置标题
                getString(R.string.end_fasting),
                // 最小日期(毫秒)
                config.records.get(0).startTime,
                // 最大日期(毫秒)
                System.currentTimeMillis(),
                // 监听时间变化(毫秒)
                new EndTimeListener(CreateFastRecordlActivity.this));
        timePicker.show();

        return Unit.INSTANCE;
      }
    });


    // 刷新时间
    refreshTimes();
  }


  public static final int DEFAULT_FLAG = 0;

  // 刷新始计/止计时间显示
  public final void refreshTimes() {
    // Nothing to show without a record, and get(0) would throw.
    if (this.config.records.isEmpty()) {
      return;
    }
    FastRecord entry = this.config.records.get(0);
    ((TextView) this.startTimeView.getValue()).setText(CommonUtils.formatTime(this, entry.startTime));
    ((TextView) this.endTimeView.getValue()).setText(CommonUtils.formatTime(this, entry.endTime));
  }

}
