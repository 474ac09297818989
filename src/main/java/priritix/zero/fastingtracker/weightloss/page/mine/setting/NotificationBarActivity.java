/*
 * Shows one switch for the notification bar and keeps it in step with both the app's stored
 * preference and the system's notification permission. The switch state is re-read on every resume
 * and, on one device maker within an API range, whenever the window regains focus. Views are
 * looked up once and kept in a map by id.
 */
package priritix.zero.fastingtracker.weightloss.page.mine.setting;

import settings.NotificationPrefs;

import util.ActivityHelper;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import priritix.zero.fastingtracker.weightloss.R;

import java.util.LinkedHashMap;

import actions.ActionClickListener;
import actions.RootClickListener;

import base.BaseActivity;

public final class NotificationBarActivity extends BaseActivity {
    /**
     * Cache from view id to view, filled by findViewCached.
     */
    public final LinkedHashMap viewCache;

    public NotificationBarActivity() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_notificationbar;
    }



    @Override
    public final void initData() {

    }

    @Override
    public final void initViews() {
        ((SwitchCompat) findViewCached(R.id.sc_notification_bar)).setOnClickListener(new RootClickListener(this, 18));
        ((AppCompatImageView) findViewCached(R.id.iv_close)).setOnClickListener(new ActionClickListener(this, 15));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-read on every resume so that a change made in system settings shows when the user
        // comes back.
        refreshSwitchState();
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (z) {
            // On API 30-32 for one manufacturer the switch state is re-read when focus returns
            boolean inSdkRange = Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT <= 32;
            // && keeps the manufacturer check inside the API range, and the name comparison
            // ignores case.
            boolean isTargetManufacturer = inSdkRange && ActivityHelper.decode("", "").equalsIgnoreCase(Build.MANUFACTURER);
            if (isTargetManufacturer) {
                refreshSwitchState();
            }
        }
    }

    /**
     * Returns the cached view or looks it up. Only non-null results are stored, so a missing id is
     * searched again on every call and returns null.
     */
    public final View findViewCached(int i2) {
        LinkedHashMap<Integer, View> linkedHashMap = this.viewCache;
        View view = linkedHashMap.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(i2), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void refreshSwitchState() {
        SwitchCompat sw = (SwitchCompat) findViewCached(R.id.sc_notification_bar);
        boolean isCustomOpen = NotificationPrefs.Companion.getInstance(this).isNotificationBarOpen();
        ActivityHelper.decode("", "");
        boolean isSystemOpen = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // Checked only when both the app's own setting and the system notification permission are
        // on. The non-short-circuit & still evaluates both values.
        sw.setChecked(isCustomOpen & isSystemOpen);
    }
}
