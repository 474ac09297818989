package app.jalribex

import app.model.DiaryEntry

/** What a photo's tap in an [ImageAdapter] runs with the tapped log. Gap, written from `ClickDispatcher` kind 0. */
fun interface FoodClickAction {
    fun invoke(entry: DiaryEntry)
}
