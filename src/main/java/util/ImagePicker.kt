/*
 * Starts a gallery pick with request code 3101 and accepts only results carrying that code. The
 * class registers nothing itself, so the host activity must forward onActivityResult,
 * onRequestPermissionsResult, saveState and restoreState to it. pickedUri outlives recreation
 * through one bundle key.
 */
package util

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle

/** Picks a photo from the gallery for [activity] and hands its uri to [onPicked]. */
class ImagePicker(private val activity: Activity, private val onPicked: (Uri) -> Unit) {

    /** The photo picked last. */
    var pickedUri: Uri? = null

    fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    fun saveState(outState: Bundle) {
        outState.putParcelable(KEY_PICKED_URI, pickedUri)
    }

    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // A null bundle, as on first creation, leaves pickedUri as it was.
            pickedUri = savedInstanceState.getParcelable(KEY_PICKED_URI)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result with another request code, or a cancelled pick, keeps pickedUri and skips
        // onPicked.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK) return
        val uri = data?.data ?: return
        pickedUri = uri
        onPicked(uri)
    }

    /** Picks the photo once the permission asked for it is granted. */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty grant array counts as refusal, and any single denial also stops the pick.
        if (requestCode == REQUEST_PICK_IMAGE && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            pickImage()
        }
    }

    companion object {
        const val REQUEST_PICK_IMAGE = 3101
        private const val KEY_PICKED_URI = "image_picker_uri"
    }
}
