/*
 * Shows an explanation screen with a toolbar, a close icon, a got-it button and three advantage
 * texts rendered from HTML. Callers open it through startActivity, which puts one boolean extra on
 * the intent. The lazy launchParams delegate reads a boolean extra from the launching intent and
 * falls back to false when it is absent. The back key closes the screen directly.
 */
package priritix.zero.fastingtracker.weightloss.page.plan;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import priritix.zero.fastingtracker.weightloss.R;

import codec.StringDecoder;

import kotlin.Lazy;

import intents.IntentExtras;

import base.BaseActivity2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import common.ShowDarkModeDialogClickListener;
import common.ShowExitAdDialogClickListener;

import kotlin.LazyKt;

public final class WhyChooseWeeklyPlanActivity extends BaseActivity2 {
    public static final int DEFAULT_VALUE;
    public final Lazy launchParams$delegate = LazyKt.lazy(new LaunchParamsLoader());

    static {
        DEFAULT_VALUE = 0;
    }

    private final class LaunchParamsLoader extends Lambda implements Function0 {

        LaunchParamsLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return IntentExtras.getBooleanExtra("", "", WhyChooseWeeklyPlanActivity.this.getIntent(), false);
        }
    }

    /**
     * Pass an activity context, because the intent carries no FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when starting an activity from other contexts.
     */
    public static final void startActivity(Context context, boolean extra) {
        StringDecoder.decode("", "");
        Intent intent = new Intent(context, WhyChooseWeeklyPlanActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), extra);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_why_choose_weekly_plan;
    }

    @Override
    public void initView() {
        // After the toolbar is set up, the three advantage strings are parsed with Html.fromHtml,
        // so markup in the string resources shows as styled text.
        setupToolbar(R.id.ll_toolbar);
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(new ShowDarkModeDialogClickListener(this, 11));
        ((AppCompatTextView) findViewById(R.id.why_choose_weekly_plan_got_it)).setOnClickListener(new ShowExitAdDialogClickListener(this, 15));
        ((AppCompatTextView) findViewById(R.id.tv2)).setText(Html.fromHtml(getString(R.string.weekly_plan_advantage_1)));
        ((AppCompatTextView) findViewById(R.id.tv3)).setText(Html.fromHtml(getString(R.string.weekly_plan_advantage_2)));
        ((AppCompatTextView) findViewById(R.id.tv4)).setText(Html.fromHtml(getString(R.string.weekly_plan_advantage_3)));
    }

    /**
     * There is nothing to load here, because initView sets all the content.
     */
    @Override
    public void initData() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. finish() runs first, and the event is still passed
        // on to the superclass.
        if (keyCode == 4) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
