/*
 * Shows one of two fragments in fl_container. On each showContentFragment call,
 * FastingStatusHelper.shouldShowTimer chooses between a ProcessingFragment kept in timerFragment
 * and a PlanTabsFragment kept in fastsFragment. Each fragment is created at most once and is only
 * shown again on later calls. Every exit goes through exitWithConfirm. The back key and
 * onFragmentClick pass true so ActivityHelper.interceptExit can take the exit over. Event-bus
 * messages, close requests found in onResume, closePage and onPlanChosen finish at once.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts;

import manager.FastingStatusHelper;

import util.ActivityHelper;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import priritix.zero.fastingtracker.weightloss.R;

import actions.ActivityAction;

import java.util.LinkedHashMap;

import app.ui.listeners.PlanTabsFragment;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment;

import org.greenrobot.eventbus.Subscribe;

import events.MessageEvent;

import org.greenrobot.eventbus.ThreadMode;

import closing.CloseRequestManager;
import closing.CloseSignal;

import app.analytics.ReportHelper;

import base.BaseActivity;
import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FastsActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * Both branches of showContentFragment add their fragment to the container under this same
     * tag.
     */
    public static final String TAG = ActivityHelper.decodeString("", "");
    /**
     * Null until showContentFragment first takes the non-timer branch; once set, later calls show
     * this instance instead of adding a second one.
     */
    public PlanTabsFragment fastsFragment;
    public ProcessingFragment timerFragment;

    public FastsActivity() {
        new LinkedHashMap();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fasts;
    }

    @Override
    public final void onBackPressed() {
        // Passes true so that interceptExit can consume the back key instead of the page finishing
        // straight away.
        exitWithConfirm(true);
    }

    /**
     * EventBus delivers this on the main thread, so finish() runs on the UI thread; any
     * MessageEvent closes the page without a confirmation step, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(MessageEvent event) {
        Intrinsics.checkNotNullParameter(event, ActivityHelper.decodeString("", ""));
        exitWithConfirm(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityHelper.decodeString("", "");
        // a pending close request from either source closes this page
        boolean shouldExit = false;
        // Each source is checked and handled on its own, so when both are pending both get their
        // handle call, and the page then exits only once.
        if (CloseRequestManager.Companion.getInstance(this).hasRequest()) {
            CloseRequestManager.Companion.getInstance(this).handle(this);
            shouldExit = true;
        }
        if (CloseSignal.Companion.getInstance().active) {
            CloseSignal.Companion.getInstance().handle(this);
            shouldExit = true;
        }
        if (shouldExit) {
            exitWithConfirm(false);
        }
    }

    @Override
    public final void share() {
        String label = ActivityHelper.decodeString("", "");
        ActivityHelper.decodeString("", "");
        ActivityHelper.decodeString("", "");
        ReportHelper.getInstance(this);
        ReportHelper.report(this, ActivityHelper.decodeString("", ""), label, true);
    }

    @Override
    public final void showContentFragment() {
        // This call is outside the try block, so an exception from prepareView reaches the caller
        // instead of being printed.
        prepareView(viewConfig);
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.getClass();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            ActivityHelper.decodeString("", "");
            FastingStatusHelper.Companion.getClass();
            boolean showTimer = FastingStatusHelper.Companion.shouldShowTimer(this);
            BaseFragment existing;
            if (showTimer) {
                existing = this.timerFragment;
                if (existing != null) {
                    transaction.show(existing);
                } else {
                    ProcessingFragment.class.getClass();
                    ProcessingFragment newTimerFragment = new ProcessingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt(ActivityHelper.decodeString("", ""), 1);
                    newTimerFragment.setArguments(bundle);
                    // Stored before the commit, so the next call finds it non-null and takes the
                    // show path rather than adding again.
                    this.timerFragment = newTimerFragment;
                    transaction.add(R.id.fl_container, newTimerFragment, TAG);
                }
            } else {
                existing = this.fastsFragment;
                if (existing != null) {
                    transaction.show(existing);
                } else {
                    PlanTabsFragment.class.getClass();
                    PlanTabsFragment newFastsFragment = new PlanTabsFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt(ActivityHelper.decodeString("", ""), 1);
                    newFastsFragment.setArguments(bundle2);
                    this.fastsFragment = newFastsFragment;
                    transaction.add(R.id.fl_container, newFastsFragment, TAG);
                }
            }
            // commitAllowingStateLoss does not throw if the activity has already saved its state;
            // the cost is that this change can be lost when that state is restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // Any failure while building or committing the transaction is only printed; the
            // activity keeps running and nothing is retried.
            e.printStackTrace();
        }
    }

    /**
     * With confirm true, interceptExit receives an ActivityAction(this, 3) and a key; a true
     * result means it has taken the exit over and the page stays open for now. In every other case
     * the activity finishes at once.
     */
    public final void exitWithConfirm(boolean confirm) {
        if (confirm) {
            String key = ActivityHelper.decodeString("", "");
            if (ActivityHelper.interceptExit(this, new ActivityAction(this, 3), key)) {
                return;
            }
        }
        finish();
    }

    // A tap on the fasts list's footer (DispatchClickListener kind 0): leaves the page, after the exit ad if one is ready.
    public static void onFragmentClick(FastsActivity activity) {
        activity.exitWithConfirm(true);
    }

    // Closes the page.
    public final void closePage() {
        exitWithConfirm(false);
    }

    // A plan was picked from the list on this page: the plan's own page takes over.
    public final void onPlanChosen() {
        exitWithConfirm(false);
    }

    public static void start(FragmentActivity activity) {
        Companion.start(activity);
    }

    public static final class Companion {
        public static void start(FragmentActivity activity) {
            ActivityHelper.decodeString("", "");
            // The launching activity can tell this launch apart in onActivityResult by request
            // code 2001.
            activity.startActivityForResult(new Intent(activity, FastsActivity.class), 2001);
        }
    }
}
