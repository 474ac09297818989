/*
 * The three Activity callbacks must be forwarded here for the flow to work. request stores the
 * activity and either calls onGranted at once or asks the system. onRequestPermissionsResult turns
 * the answer into a grant, a plain refusal or a trip to the settings page. onActivityResult checks
 * again when that trip ends. onCreate and onSaveInstanceState carry the pending-trip flag across a
 * page recreation.
 */
package utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for access to the user's photos. [onGranted] runs once access is there; [onDenied] when the
 * user refuses. After a refusal for good, the app's settings page is opened (request 1111) and access
 * is checked again on the way back.
 */
class PermissionUtil(private val onGranted: () -> Unit, private val onDenied: () -> Unit) {

    /**
     * Kept from the last request or result because onActivityResult receives no activity; while
     * null, the settings return does nothing.
     */
    private var activity: Activity? = null
    /**
     * True only between opening the settings page and handling its result.
     */
    private var waitingForSettings = false

    /**
     * API 33 and later ask for media images, older versions for external storage.
     */
    private val permission: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    fun request(activity: Activity) {
        this.activity = activity
        if (isGranted(activity)) {
            onGranted()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_PERMISSION)
        }
    }

    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != REQUEST_PERMISSION) return
        this.activity = activity
        // An empty array, as from an interrupted request, counts as not granted.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            waitingForSettings = true
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            activity.startActivityForResult(intent, REQUEST_SETTINGS)
        } else {
            onDenied()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The flag keeps another result that reuses code 1111 from firing either callback.
        if (requestCode != REQUEST_SETTINGS || !waitingForSettings) return
        waitingForSettings = false
        val current = activity ?: return
        // No grant array comes back from the settings page, so the permission is read afresh.
        if (isGranted(current)) onGranted() else onDenied()
    }

    fun onCreate(savedInstanceState: Bundle?) {
        // A null bundle, on first creation, means no settings trip is pending.
        waitingForSettings = savedInstanceState?.getBoolean(KEY_WAITING, false) ?: false
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_WAITING, waitingForSettings)
    }

    private fun isGranted(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    companion object {
        const val REQUEST_PERMISSION = 1110
        const val REQUEST_SETTINGS = 1111
        private const val KEY_WAITING = "permission_waiting_for_settings"
    }
}
