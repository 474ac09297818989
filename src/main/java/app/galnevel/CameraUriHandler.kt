/*
 * Takes a Uri and does nothing with it, since invoke has an empty body.
 */
package app.galnevel

import android.net.Uri

class CameraUriHandler : Function1<Uri, kotlin.Unit> {
    override fun invoke(it: Uri) {
    }
}
