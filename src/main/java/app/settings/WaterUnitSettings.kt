package app.settings

import lanredor.dao.LanreDorPrefs

/** The water log's unit setting. */
object WaterUnitSettings {
    /** The unit that water amounts are kept and shown in (0: ml, else fl oz). */
    fun waterUnit(): Int = LanreDorPrefs.getCapacityUnit()
}
