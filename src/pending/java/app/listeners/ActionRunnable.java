/*
 * Runs one of seven actions chosen by kind, casting the target to the type each case expects. Kind
 * 0 hides a fragment's bottom label, and kind 1 calls the likes screen's pagingHelper.a() and then
 * binding.f.a(false). Kind 2 rotates a guide view 270° and shifts it by half the difference
 * between its width and height. Kinds 3 to 5 call into V8_2, an s_2 task and an
 * ArticleDetailActivity field. Any other kind passes an o1.v_2 to its callback r, unless its M
 * flag is set.
 */
package app.listeners;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2;
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideNoOnePerfectActivity;

import app.ui2.ViewExtensionsKt;
import com.google.android.insight.ui.detail.ArticleDetailActivity;
import com.google.firebase.storage.s_2;
import com.inmobi.media.V8_2;

public final class ActionRunnable implements Runnable {
    // selects which action run() performs
    public final int kind;
    public final Object target;

    public ActionRunnable(Object actionHost, int actionCode) {
        this.kind = actionCode; this.target = actionHost;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: ViewExtensionsKt.hide(((FastingProcessingFragment2) this.target).getBottomLabel()); break;
            case 1: {
                LearnInsightLikesActivity activity = (LearnInsightLikesActivity) this.target;
                activity.pagingHelper.a();
                activity.binding.f.a(false);
                break;
            }
            case 2: {
                YGuideNoOnePerfectActivity.Companion companion = YGuideNoOnePerfectActivity.Companion;
                YGuideNoOnePerfectActivity activity = (YGuideNoOnePerfectActivity) this.target;
                int width = activity.getGuideView().getWidth();
                int height = activity.getGuideView().getHeight();
                activity.getGuideView().setRotation(270.0f);
                View view = activity.getGuideView();
                // Integer division happens before the subtraction: width 300 and height 100 give
                // 150 − 50 = 100, so translationX is 100 and translationY is −100.
                float offset = (width / 2) - (height / 2);
                view.setTranslationX(offset);
                activity.getGuideView().setTranslationY(-offset);
                // getWidth() and getHeight() ignore rotation and translation, so this recomputes
                // the same offset from the view's current size.
                activity.getGuideView().setTranslationY(-(activity.getGuideView().getWidth() / 2 - activity.getGuideView().getHeight() / 2));
                break;
            }
            case 3: V8_2.z((V8_2) this.target); break;
            case 4: {
                s_2 task = (s_2) this.target;
                try {
                    // The finally block makes c() run even when h() throws; the exception still
                    // propagates after c().
                    task.h();
                } finally {
                    task.c();
                }
                break;
            }
            case 5: {
                ((ArticleDetailActivity) this.target).x.getClass(); break;
            }
            default: {
                o1.v_2 period = (o1.v_2) this.target;
                // When M is set, the callback is skipped.
                if (!period.M) {
                    o1.A_2.a_2 callback = period.r;
                    // getClass() throws before c() is called if the callback is null.
                    callback.getClass();
                    callback.c(period);
                    break;
                }
                break;
            }
        }
    }
}
