package app.jalribex

/**
 * A list of food photos whose tap hands the tapped log on. Gap of the first commit, written from its one caller,
 * `ClickDispatcher` kind 0 (a photo's tap), with the one member that it reads; nothing builds such a list yet.
 */
class ImageAdapter {
    @JvmField
    var itemClickListener: FoodClickAction? = null
}
