package app.calorie

import androidx.annotation.StringRes

/** The calorie levels that the meal log's header names (app/jalribex/ButtonActionHandler kind 3). Gap of the first commit. */
object CalorieLevels {
    /** A level's title and description texts. */
    class Level(@StringRes val titleRes: Int, @StringRes val descRes: Int)
}
