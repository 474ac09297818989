package guide

/** One answer offered on a guide page: its text and the value it stands for; checked is the choice list's pick. */
class GuideOptionItem(titleRes: Int, val value: Int) : ItemModel(titleRes) {
    var checked: Boolean
        get() = selected
        set(value) {
            selected = value
        }
}
