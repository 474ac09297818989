package a4

import android.content.Context
import priritix.zero.fastingtracker.weightloss.service.FoodRecognizeService
import v3.ScanMode

/** Marks the food scan as running once its notification is up again (the service was already in the foreground). */
class ScanStarter(val context: Context, val scanMode: ScanMode) : Runnable {
    override fun run() {
        FoodRecognizeService.running = true
        FoodRecognizeService.foodMode = scanMode != ScanMode.BARCODE_SCANNER
    }
}
