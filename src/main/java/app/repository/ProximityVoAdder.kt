/*
 * A callable filter that appends items to the caller's list in place.
 */
package app.repository

import kotlin.math.abs

/**
 * 列表中没有与其距离小于 minDistance 的项时才添加
 */
class ProximityVoAdder(
    private val voList: ArrayList<MedalManager.CountdownItem>,
    private val minDistance: Float
) : (MedalManager.CountdownItem) -> Unit {

    override fun invoke(vo: MedalManager.CountdownItem) {
        for (item in voList) {
            // The comparison is strict. With minDistance 0.5 and an existing 1.0, an item of 1.3
            // is rejected but 1.5 is added.
            if (abs(vo.speedFactor - item.speedFactor) < minDistance.toFloat()) {
                return
            }
        }
        voList.add(vo)
    }
}
