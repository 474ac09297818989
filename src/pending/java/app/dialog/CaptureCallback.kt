/*
 * Returns J_2.b's answer for each capture result, called with true.
 */
package app.dialog

import android.hardware.camera2.TotalCaptureResult
import app.camera.J_2

class CaptureCallback : J_2.f_2.a_2 {

	override fun a(totalCaptureResult: TotalCaptureResult): Boolean {
		return J_2.b(totalCaptureResult, true)
	}

}
