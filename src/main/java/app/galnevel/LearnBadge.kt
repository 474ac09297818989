package app.galnevel

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui2.InstallDateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The learn tab's badge of [fragment]: by the day of use (days since the app was installed).
 * Gap of the first commit, written from its caller (WaterLearnTabsFragment.initData).
 */
suspend fun refreshLearnBadge(fragment: WaterLearnTabsFragment, context: Context) {
    val installTime = withContext(Dispatchers.IO) { InstallDateHelper.getInstallTime(context) }
    val day = if (installTime <= 0L) 0 else ((System.currentTimeMillis() - installTime) / 86_400_000L).toInt()
    withContext(Dispatchers.Main) {
        if (fragment.isAdded) fragment.refreshVisibility(day, true)
    }
}

/** Asks for the permission to post notifications (Android 13+) when the app lacks it. */
fun requestMsgPermission(activity: Activity, fragment: Fragment) {
    if (Build.VERSION.SDK_INT < 33 || !fragment.isAdded) return
    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_MSG_PERMISSION)
    }
}

private const val REQUEST_MSG_PERMISSION = 1301
