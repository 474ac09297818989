package priritix.zero.fastingtracker.weightloss.views

import android.net.Uri

/** What the share cards tell their page: a card was tapped (share the picture at [uri]), or the fasting program was asked for. */
interface ShareCardCallback {
    fun onClickShareItem(uri: Uri)

    fun onShowFastingProgram()
}
