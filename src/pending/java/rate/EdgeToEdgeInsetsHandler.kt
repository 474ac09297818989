package rate

import Y0.t_2
import android.os.Bundle
import android.view.View
import app.analytics.Logger
import w0.i0_2
import w0.x_2

class EdgeToEdgeInsetsHandler : x_2, Y0.g_2.a_2<Y0.g_2>, b1.m_2.a_2<g1.b_2> {

    companion object {
        @JvmStatic
        fun appendEntry(value: Long, unit: String, format: String, sb: StringBuilder) {
            sb.append(value)
            sb.append(b3.b_2.b(unit, format))
        }
    }

    /**
     * Only the bottom padding is replaced, with systemBars.d. Each dispatch overwrites it rather
     * than adding to it. The insets are returned as-is, so children still receive them.
     */
    override fun h(v: View, insets: i0_2): i0_2 {
        // 7 selects the system bars insets
        val systemBars = insets.a.f(7)
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.d)
        Logger.debug("BaseBottomSheetDialog: WindowInsets applied - systemBars: " + systemBars)
        return insets
    }

    /**
     * Each option falls back to its default when the key is absent. Duration must be non-negative.
     * Interval must be non-negative or Long.MIN_VALUE.
     */
    override fun b(inputData: Bundle): Y0.g_2 {
        val builder = t_2.b_2.a_2()
        val defaultOptions = t_2.b_2.f
        var duration = defaultOptions.a
        val durationKey = t_2.b_2.g
        duration = inputData.getLong(durationKey, duration)
        G.d_2.b(duration >= 0)
        builder.a = duration
        var interval = defaultOptions.b
        val intervalKey = t_2.b_2.h
        interval = inputData.getLong(intervalKey, interval)
        G.d_2.b(
            interval == Long.MIN_VALUE || interval >= 0
        )
        builder.b = interval
        var network = defaultOptions.c
        network = inputData.getBoolean(t_2.b_2.i, network)
        builder.c = network
        var battery = defaultOptions.d
        battery = inputData.getBoolean(t_2.b_2.j, battery)
        builder.d = battery
        var deviceIdle = defaultOptions.e
        deviceIdle = inputData.getBoolean(t_2.b_2.k, deviceIdle)
        builder.e = deviceIdle
        return t_2.c_2(builder)
    }

    override fun invoke(p1: g1.b_2) {
        p1.javaClass
    }
}
