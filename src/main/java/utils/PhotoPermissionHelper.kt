package utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle

/**
 * The photo part of a page: a photo taken for the page comes back to [onPhoto]; a granted photo
 * permission opens the picker through [onPermissionGranted]. Gap of the first commit, written from
 * its caller (GalneVelFeedBackActivity).
 */
class PhotoPermissionHelper(
    private val onPhoto: (Uri) -> Unit,
    private val onPermissionGranted: () -> Unit
) {
    /** Where the camera writes the photo being taken. */
    var captureUri: Uri? = null

    fun onSaveState(outState: Bundle) {
        outState.putParcelable(KEY_CAPTURE_URI, captureUri)
    }

    fun onRestoreState(savedState: Bundle?) {
        if (savedState != null) captureUri = savedState.getParcelable(KEY_CAPTURE_URI)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CAPTURE && resultCode == Activity.RESULT_OK) {
            (data?.data ?: captureUri)?.let(onPhoto)
            captureUri = null
        }
    }

    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_PERMISSION && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED } && !activity.isFinishing
        ) {
            onPermissionGranted()
        }
    }

    companion object {
        const val REQUEST_CAPTURE = 1111
        const val REQUEST_PERMISSION = 1112
        private const val KEY_CAPTURE_URI = "photo_capture_uri"
    }
}
