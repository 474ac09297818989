package S3

import priritix.zero.fastingtracker.weightloss.service.FoodRecognizeService
import v3.ScanMode

/** Runs on the main thread after the scan service's notification is posted; [kind] selects the action. */
class ScanCallback(private val kind: Int, private val target: Any, private val mode: ScanMode) : Runnable {
    override fun run() {
        when (kind) {
            // The service has just entered the foreground: the scan in [mode] is running.
            1 -> {
                FoodRecognizeService.running = true
                FoodRecognizeService.foodMode = mode != ScanMode.BARCODE_SCANNER
            }
        }
    }
}
