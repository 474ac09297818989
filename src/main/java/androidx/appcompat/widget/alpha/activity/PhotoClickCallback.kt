package androidx.appcompat.widget.alpha.activity

/** A photo cell was tapped: the page offers to take, pick or remove a photo for it. */
class PhotoClickCallback(private val activity: FeedbackActivity) : (Int, Boolean) -> Unit {
    override fun invoke(index: Int, hasPhoto: Boolean) {
        FeedbackActivity.showPhotoOptionsDialog(activity, hasPhoto, if (hasPhoto) index else -1)
    }
}
