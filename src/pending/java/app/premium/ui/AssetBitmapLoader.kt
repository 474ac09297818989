/*
 * Loads bitmaps for animation assets from the app's assets folder and picks the file by asset
 * type: one type gets a config-dependent image, another a fixed file, and all others their own
 * file name after a text replacement. Each stream is closed once decoding is done, and
 * BitmapFactory's null result for unreadable data is returned as is.
 */
package app.premium.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.images.Asset
import app.images.AssetLoader
import app.text.Strings
import app.text.StringReplacer
import priritix.zero.fastingtracker.weightloss.iap.PremiumYAnimHelper

class AssetBitmapLoader(private val holder: PremiumYAnimHelper) : AssetLoader {

    override fun loadBitmap(asset: Asset): Bitmap? {
        val new = holder.activity
        val appConfig = new.appConfig()
        val selectDl = Strings.decode("", "")
        val type = asset.type
        val sd = if (type == selectDl) {
            // the image file depends on the current config
            val name = when (appConfig.ordinal) {
                2 -> Strings.decode("", "")
                3 -> Strings.decode("", "")
                else -> Strings.decode("", "")
            }
            new.assets.open(Strings.decode("", "") + name).use { _in ->
                BitmapFactory.decodeStream(_in)
            }
        } else if (type == Strings.decode("", "")) {
            val select = Strings.decode("", "")
            new.assets.open(select).use { _in ->
                BitmapFactory.decodeStream(_in)
            }
        } else {
            val assets = new.assets
            val ed = StringReplacer.replace(asset.fileName, Strings.decode("", ""), Strings.decode("", ""))
            assets.open(Strings.decode("", "") + ed).use { _in ->
                BitmapFactory.decodeStream(_in)
            }
        }
        return sd
    }
}
