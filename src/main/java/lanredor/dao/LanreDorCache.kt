package lanredor.dao

/**
 * The water module's cache, marked when the water data is deleted. Gap of the first commit, written from
 * its one caller (app/repository/DeleteAllWaterDataContinuation); nothing reads the mark, so none is kept.
 */
class LanreDorCache private constructor() {
    fun setCleared(cleared: Boolean) {
    }

    companion object {
        @JvmStatic
        val instance = LanreDorCache()
    }
}
