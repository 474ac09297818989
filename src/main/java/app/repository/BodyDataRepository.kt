package app.repository

import app.fasting.ui.DataPoint
import java.util.ArrayList

/** The user's body measurements. */
class BodyDataRepository {
    /** The measurements of one page, by body part, oldest first. */
    class BodyDataPage {
        val bustList = ArrayList<DataPoint>()
        val waistList = ArrayList<DataPoint>()
        val hipsList = ArrayList<DataPoint>()
        val thighList = ArrayList<DataPoint>()
    }
}
