/*
 * Shows a brief loading screen with a recommended-plan title and description, marks it shown in
 * GoalStore, and after three seconds moves on to GuideIapActivity. The delayed launch is posted on
 * a handler that onDestroy clears. Back presses are swallowed, so the user cannot leave during the
 * wait. Views are looked up through a small per-activity cache.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import priritix.zero.fastingtracker.weightloss.R;

import base.BaseActivity;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;
import analytics.PageTracker;

import java.util.HashMap;
import java.util.List;

public final class GuideLoadPlanActivity extends BaseActivity {
    public static final int companion;
    public HashMap _$_findViewCache;
    /**
     * The handler is bound to the looper of the thread that constructs the activity, and the
     * delayed launch runs there.
     */
    private final Handler loadHandler = new Handler();

    static {
        companion = 0;
    }

    public GuideLoadPlanActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_loadplan;
    }

    @Override
    public void registerTracker() {
    }
    /**
     * Empty and without a call to super, so back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        // Drops the pending three-second launch, so a destroyed activity neither starts
        // GuideIapActivity nor calls finish.
        this.loadHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    public void initView() {

        PageTracker.companion.trackPage(this, "loadplan");
        // Finishing after the launch keeps this screen off the back stack.
        this.loadHandler.postDelayed((Runnable)(new Runnable() {
            public final void run() {
                Context context = GuideLoadPlanActivity.this;
                context.startActivity(new Intent(context, GuideIapActivity.class));
                GuideLoadPlanActivity.this.finish();
            }

        }), 3000L);
        GoalStore.companion.markShown(this);

        try {
            String info = this.getString(R.string.based_on_goal_recommend_plan);
            Intrinsics.checkNotNullExpressionValue(info, "getString(R.string.based_on_goal_recommend_plan)");
            // The string is split on a blank line: the first part is the HTML title, the second
            // the plain description. If there is no blank line, get(1) throws. The catch then
            // shows the whole string as the title and hides the description.
            List infoList = (List)StringsKt.split(info, new String[]{"\n\n"}, false, 0);
            AppCompatTextView textView = (AppCompatTextView)this.getViewById(R.id.title_tv);
            Intrinsics.checkNotNullExpressionValue(textView, "title_tv");
            textView.setText(Html.fromHtml((String)infoList.get(0)));
            textView = (AppCompatTextView)this.getViewById(R.id.des_tv);
            Intrinsics.checkNotNullExpressionValue(textView, "des_tv");
            textView.setText((CharSequence)infoList.get(1));
        } catch (Exception e) {
            e.printStackTrace();
            AppCompatTextView titleTv = (AppCompatTextView)this.getViewById(R.id.title_tv);
            Intrinsics.checkNotNullExpressionValue(titleTv, "title_tv");
            titleTv.setText(Html.fromHtml(this.getString(R.string.based_on_goal_recommend_plan)));
            AppCompatTextView desTv = (AppCompatTextView)this.getViewById(R.id.des_tv);
            Intrinsics.checkNotNullExpressionValue(desTv, "des_tv");
            desTv.setVisibility(View.GONE);
        }

    }

    /**
     * Caches each view by id on first lookup. A null result is stored too, but it reads back as
     * null, so that id is looked up again next time.
     */
    public View getViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

}
