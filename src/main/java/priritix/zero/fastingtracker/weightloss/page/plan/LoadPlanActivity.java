/*
 * Runs a full-screen progress animation that fills a circular progress bar from 0 to 100 over four
 * seconds and mirrors each value into a percentage label. When the animation ends, the activity
 * writes a false flag to PreferenceStore and posts a delayed runnable, unless the user has already
 * left. Pressing back calls goToMealTime, which opens MealTimeActivity with extras and finishes
 * this screen. The shared leaving flag links these two paths: goToMealTime sets it, and the end
 * listener checks it so nothing more is scheduled once the screen is closing.
 */
package priritix.zero.fastingtracker.weightloss.page.plan;

import util.ActivityHelper;
import kotlin.LazyKt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity;
import priritix.zero.fastingtracker.weightloss.views.CircleProgressBar;

import c3.DescriptionPostRunnable;

import app.ui2.PreferenceStore;
import util.ViewClickHelper;

import g4.ProgressInterpolator;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.List;

import base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import u2.PlanConstants;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 计算计划动画视图
 */
public final class  LoadPlanActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set to true only by goToMealTime and read by AnimationEndListener. initViews resets it to
     * false.
     */
    public boolean leaving;
    /**
     * Maps a view id, boxed as an Integer key, to the View found for it, so repeated lookups skip
     * findViewById.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Read once on first access. It resolves to false when the launching intent lacks the extra.
     */
    public final Lazy fromMealTime = LazyKt.lazy(new FromMealTimeProvider());

    public final class FromMealTimeProvider extends Lambda implements Function0 {
        public FromMealTimeProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return LoadPlanActivity.this.getIntent().getBooleanExtra(ActivityHelper.decodeString("", ""), false);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_load_plan;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == 4) {// KeyEvent.KEYCODE_BACK
            goToMealTime();
        }
        // The framework back handling still runs after goToMealTime has already called finish.
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final void initViews() {
        // Starts each new instance in the not-leaving state, so the end-of-animation work can run.
        this.leaving = false;

        this.setupToolbar(R.id.ll_toolbar);

        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(new util.ActivityClickListener(this, 13));
    }

    @Override
    public final void startProgressAnimation() {
        ((CircleProgressBar) _$_findCachedViewById(R.id.progress_bar)).setChangeProgressListener(new ProgressChangeListener());

        // Drives a named float property on the ring from 0 to 100. The ring reports each change to
        // ProgressChangeListener, which updates the label.
        ObjectAnimator animator = ObjectAnimator.ofFloat((CircleProgressBar) _$_findCachedViewById(R.id.progress_bar),
                ActivityHelper.decodeString("", ""), 0f, 100f);
        Intrinsics.checkNotNullExpressionValue(animator, ActivityHelper.decodeString("", ""));
        // Over 4000 ms, 100 units average 40 ms per percent. ProgressInterpolator then reshapes
        // that pacing.
        animator.setDuration(4000L);
        animator.setInterpolator(new ProgressInterpolator());
        animator.start();
        // The listener still receives the end event, because the animation runs asynchronously
        // after start returns.
        animator.addListener(new AnimationEndListener());
    }

    /**
     * A null result is not cached, so looking up an id that is absent calls findViewById again
     * each time.
     */
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                linkedHashMap.put(id, view);
            }
        }
        return view;
    }

    /** The percentage text under the progress ring (the first commit's UiCallbackFunction kind 3 writes it). */
    public final AppCompatTextView getProgressTextView() {
        return (AppCompatTextView) _$_findCachedViewById(R.id.number_tv);
    }

    public final void goToMealTime() {
        this.leaving = true;
        // Forwards the original launch flag to MealTimeActivity alongside a fixed true extra.
        boolean has = (Boolean) this.fromMealTime.getValue();
        ActivityHelper.decodeString("", "");

        Intent intent = new Intent(this, MealTimeActivity.class);
        intent.putExtra(ActivityHelper.decodeString("", ""), true);
        intent.putExtra(ActivityHelper.decodeString("", ""), has);
        startActivity(intent);
        // Plays the slide transition before finish, so the new screen enters from the left.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    public final class ProgressChangeListener extends Lambda implements Function1 {
        public ProgressChangeListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // The callback argument arrives as a boxed Number and is unwrapped before formatting.
            float floatValue = ((Number) obj).floatValue();
            ((AppCompatTextView) _$_findCachedViewById(R.id.number_tv)).setText(getString(R.string.x_percent,
                    ViewClickHelper.formatFloat(floatValue, 0)));
            return Unit.INSTANCE;
        }
    }

    public final class AnimationEndListener extends AnimatorListenerAdapter {
        public static final int ANIMATION_FLAG = 0;

        public AnimationEndListener() {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Throws immediately if the framework passes a null animator.
            Intrinsics.checkNotNullParameter(animator, ActivityHelper.decodeString("", ""));
            super.onAnimationEnd(animator);
            // After goToMealTime, the activity is finishing, so the preference write and the
            // delayed post are skipped.
            if (leaving) {
                return;
            }
            PreferenceStore.Companion aVar = PreferenceStore.Companion;

            LoadPlanActivity loadPlanActivity = LoadPlanActivity.this;
            PreferenceStore analytics = aVar.getInstance(loadPlanActivity);
            List<String> values = PlanConstants.KEYS;
            // Writes false to the preference store, then schedules DescriptionPostRunnable with
            // argument 4 to run 400 ms later on this thread's Handler.
            analytics.putBoolean("", false);
            (new Handler()).postDelayed(new DescriptionPostRunnable(loadPlanActivity, 4), 400L);
        }
    }
}
