package priritix.zero.fastingtracker.weightloss.page.fasts;

import manager.FastingStatusHelper;

import utils.ActivityHelper;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import priritix.zero.fastingtracker.weightloss.R;

import actions.ActivityAction;

import java.util.LinkedHashMap;

import fragments.FastsFragment;
import fragments.TimerFragment;

import eventbus.Subscribe;

import events.MessageEvent;

import org.greenrobot.eventbus.ThreadMode;

import closing.CloseRequestManager;
import closing.CloseSignal;

import report.ReportHelper;

import base.BaseActivity;
import base.BaseFragment;

import internal.Intrinsics;

public final class FastsActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    public static final String TAG = ActivityHelper.decodeString("", "");
    public FastsFragment fastsFragment;
    public TimerFragment timerFragment;

    public FastsActivity() {
        new LinkedHashMap();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fasts;
    }

    @Override
    public final void onBackPressed() {
        exitWithConfirm(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(MessageEvent event) {
        Intrinsics.e(event, ActivityHelper.decodeString("", ""));
        exitWithConfirm(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityHelper.decodeString("", "");
        // a pending close request from either source closes this page
        boolean shouldExit = false;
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
        ReportHelper.Companion.prepare(this);
        ReportHelper.report(this, ActivityHelper.decodeString("", ""), label);
    }

    @Override
    public final void showContentFragment() {
        prepareView(viewConfig);
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.getClass();
            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
            ActivityHelper.decodeString("", "");
            FastingStatusHelper.Companion.getClass();
            boolean showTimer = FastingStatusHelper.Companion.shouldShowTimer(this);
            BaseFragment existing;
            if (showTimer) {
                existing = this.timerFragment;
                if (existing != null) {
                    transaction.m(existing);
                } else {
                    TimerFragment.Companion.getClass();
                    TimerFragment newTimerFragment = new TimerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt(ActivityHelper.decodeString("", ""), 1);
                    newTimerFragment.c0(bundle);
                    this.timerFragment = newTimerFragment;
                    transaction.doAddOp(R.id.fl_container, newTimerFragment, TAG, 1);
                }
            } else {
                existing = this.fastsFragment;
                if (existing != null) {
                    transaction.m(existing);
                } else {
                    FastsFragment.Companion.getClass();
                    FastsFragment newFastsFragment = new FastsFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt(ActivityHelper.decodeString("", ""), 1);
                    newFastsFragment.c0(bundle2);
                    this.fastsFragment = newFastsFragment;
                    transaction.doAddOp(R.id.fl_container, newFastsFragment, TAG, 1);
                }
            }
            transaction.d();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void exitWithConfirm(boolean confirm) {
        if (confirm) {
            String key = ActivityHelper.decodeString("", "");
            if (ActivityHelper.interceptExit(this, new ActivityAction(this, 3), key)) {
                return;
            }
        }
        finish();
    }

    public static final class Companion {
        public static void start(FragmentActivity activity) {
            ActivityHelper.decodeString("", "");
            activity.startActivityForResult(new Intent(activity, FastsActivity.class), 2001);
        }
    }
}
