package app.jalribex

import app.model.DiaryEntry

/** Taps on a row of the added foods list: its add button, or the row. Gap of the first commit (FoodSearchAddedAdapter). */
interface MaskClickListener {
    fun onAddClick(position: Int, entry: DiaryEntry)

    fun onItemClick(position: Int, entry: DiaryEntry)
}
