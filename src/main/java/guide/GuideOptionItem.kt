package guide

/** One answer offered on a guide page: its text and the value it stands for. */
data class GuideOptionItem(val titleRes: Int, val value: Int) {
    var checked: Boolean = false
}
