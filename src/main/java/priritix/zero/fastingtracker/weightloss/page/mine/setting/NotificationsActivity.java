/*
 * Shows a settings page with five fasting-notification toggles. getLayoutId supplies the layout,
 * and initViews does all the setup. It stores each switch in a public field and attaches a click
 * listener to each row, passing this activity. It then sets every switch from NotificationSettings
 * and links the scroll view to the divider view. getNotificationSwitch exposes the fasting-start
 * switch, so it is only meaningful after initViews has assigned the fields.
 */
package priritix.zero.fastingtracker.weightloss.page.mine.setting;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import priritix.zero.fastingtracker.weightloss.R;

import codec.StringDecoder;

import j3.DividerScrollListener;

import l.EndFastingClickListener;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import s2.NotificationSettings;

import u2.CrashCatchClickListener;
import u2.HalfwayThroughClickListener;
import u2.NotificationsCloseClickListener;
import u2.OneHourBeforeEndClickListener;
import u2.OneHourBeforeStartClickListener;

/**
 * 通知设置Activity.
 *
 * 功能：
 * 1. 控制各种断食相关通知的开关
 * 2. 监听滚动以显示分隔线
 *
 * 可配置的通知类型：
 * - 开始前1小时提醒
 * - 断食开始通知
 * - 断食中途提醒
 * - 断食结束通知
 * - 结束前1小时提醒
 */
public final class NotificationsActivity extends BaseActivity {

    // ==================== 静态常量 ====================
    /** 初始值 */
    public static final int INITIAL_VALUE = 0;

    // ==================== 字段 ====================
    /** 开始前1小时通知开关 */
    public SwitchCompat oneHourBeforeStartSwitch;

    /** 开始时通知开关 */
    public SwitchCompat startFastingSwitch;

    /** 中途提醒开关 */
    public SwitchCompat halfwayThroughSwitch;

    /** 结束时通知开关 */
    public SwitchCompat endFastingSwitch;

    /** 结束前1小时通知开关 */
    public SwitchCompat oneHourBeforeEndSwitch;

    /** The page's main notification switch (fasting start), which callbacks set after a permission answer. */
    public SwitchCompat getNotificationSwitch() {
        // Returns the fasting-start field as is, so before initViews runs this is still null.
        return startFastingSwitch;
    }

    /**
     * 构造函数.
     */
    public NotificationsActivity() {
    }

    /**
     * 返回使用的布局ID.
     *
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        // The layout must contain every ID looked up in initViews, because each lookup is
        // null-checked and then cast to a concrete type.
        return R.layout.activity_notifications;
    }

    /**
     * 初始化数据.
     * 当前无需初始化操作.
     */
    @Override
    public void initData() {
        // 数据在initViews中初始化
    }

    /**
     * 初始化所有视图组件.
     *
     * 包括：
     * - 各通知开关引用
     * - 关闭按钮点击事件
     * - 各通知项点击事件
     * - 从设置加载当前开关状态
     * - 滚动分隔线效果
     */
    @Override
    public void initViews() {
        // ========== 初始化SwitchCompat引用 ==========
        View oneHourStartView = this.findViewById(R.id.sc_one_hour_before_the_start);
        // Throws a Kotlin null-pointer error at once if the ID is missing, rather than storing a
        // null field that would fail later when the settings are loaded.
        Intrinsics.checkNotNull(oneHourStartView, StringDecoder.decode("", ""));
        // The cast throws ClassCastException if the layout gives this ID to a view that is not a
        // SwitchCompat.
        this.oneHourBeforeStartSwitch = (SwitchCompat) oneHourStartView;

        View startFastingView = this.findViewById(R.id.sc_start_fasting);
        Intrinsics.checkNotNull(startFastingView, StringDecoder.decode("", ""));
        this.startFastingSwitch = (SwitchCompat) startFastingView;

        View halfwayView = this.findViewById(R.id.sc_halfway_through);
        Intrinsics.checkNotNull(halfwayView, StringDecoder.decode("", ""));
        this.halfwayThroughSwitch = (SwitchCompat) halfwayView;

        View endFastingView = this.findViewById(R.id.sc_end_fasting);
        Intrinsics.checkNotNull(endFastingView, StringDecoder.decode("", ""));
        this.endFastingSwitch = (SwitchCompat) endFastingView;

        View oneHourEndView = this.findViewById(R.id.sc_one_hour_before_the_end);
        Intrinsics.checkNotNull(oneHourEndView, StringDecoder.decode("", ""));
        this.oneHourBeforeEndSwitch = (SwitchCompat) oneHourEndView;

        // ========== 关闭按钮 ==========
        this.findViewById(R.id.iv_close).setOnClickListener(new NotificationsCloseClickListener(this, 10));

        // ========== 通知项点击事件 ==========
        this.findViewById(R.id.ll_one_hour_before_the_start).setOnClickListener(new OneHourBeforeStartClickListener(this, 9));
        // Click listeners go on the row containers (ll_ IDs), not on the switches. Each receives
        // this activity, through which it can reach the public switch fields, plus an integer
        // argument that only the listener class interprets.
        this.findViewById(R.id.ll_start_fasting).setOnClickListener(new CrashCatchClickListener(this, 12));
        this.findViewById(R.id.ll_halfway_through).setOnClickListener(new HalfwayThroughClickListener(this, 14));
        this.findViewById(R.id.ll_end_fasting).setOnClickListener(new EndFastingClickListener(this, 10));
        this.findViewById(R.id.ll_one_hour_before_the_end).setOnClickListener(new OneHourBeforeEndClickListener(this, 10));

        // ========== 从设置加载开关状态 ==========
        SwitchCompat currentSwitch = this.oneHourBeforeStartSwitch;
        // The field was assigned from a checked non-null view just above. This guard mirrors
        // Kotlin's lateinit access and throws the uninitialized-property error if the field is
        // null.
        if (currentSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
        }
        // settings.get(this) is called again for each switch, so each checked state reflects
        // whatever the settings object reports at that call.
        NotificationSettings.Companion settings = NotificationSettings.companion;
        // Only the checked state is set here, and this method registers no change listener on the
        // switches themselves. Loading happens after the row listeners are attached.
        currentSwitch.setChecked(settings.get(this).isOneHourBeforeStartEnabled());

        currentSwitch = this.startFastingSwitch;
        if (currentSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
        }
        currentSwitch.setChecked(settings.get(this).isStartFastingEnabled());

        currentSwitch = this.halfwayThroughSwitch;
        if (currentSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
        }
        currentSwitch.setChecked(settings.get(this).isHalfwayThroughEnabled());

        currentSwitch = this.endFastingSwitch;
        if (currentSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
        }
        currentSwitch.setChecked(settings.get(this).isEndFastingEnabled());

        currentSwitch = this.oneHourBeforeEndSwitch;
        if (currentSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
        }
        currentSwitch.setChecked(settings.get(this).isOneHourBeforeEndEnabled());

        // ========== 设置滚动分隔线 ==========
        View scrollView = this.findViewById(R.id.nsv_root);
        // The same fail-fast check applies to the scroll container. A missing nsv_root stops setup
        // before any scroll listener is attached.
        Intrinsics.checkNotNull(scrollView, StringDecoder.decode("", ""));
        NestedScrollView nestedScrollView = (NestedScrollView) scrollView;

        View dividerView = this.findViewById(R.id.view_divide);
        Intrinsics.checkNotNull(dividerView, StringDecoder.decode("", ""));
        // The divider view and an integer argument go to the scroll listener. How the divider
        // reacts is therefore driven by scroll changes of nsv_root and decided inside that
        // listener.
        nestedScrollView.setOnScrollChangeListener(new DividerScrollListener(dividerView, 1));
    }
}
