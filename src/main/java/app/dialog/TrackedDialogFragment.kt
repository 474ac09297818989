/*
 * A dialog fragment for the challenge with the given index. It logs display events when its view
 * is created and fills its texts on an IO coroutine through ChallengeUiTextLambda. It logs one
 * more event on dismissal when neither flag is set.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.analytics.AnalyticsLogger2
import app.analytics.CoreEventAnalyticsHelper
import app.base.BaseDialogFragment
import app.challenge.ChallengeUiTextLambda
import app.dialog.ChallengeDialogBinder as ViewActionHandler
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrackedDialogFragment(val index: Int) : BaseDialogFragment() {

    /**
     * Both flags are read in onDismiss. clicked is set by CopyClickListener before it dismisses
     * the fragment.
     */
    var tracked = false
    var clicked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.aio, container)
        // The flag is reset on every view creation, so a rebuilt view starts untracked.
        tracked = false

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)

        if (view != null) {
            val ctx = view.context
            AnalyticsLogger2.EventLogger.trackChallengeTanchuang(ctx, Strings.decode("", "") + index)
            AnalyticsLogger2.EventLogger.trackChallengeCloudJoin(ctx, Strings.decode("", "") + index)
            CoreEventAnalyticsHelper.getInstance(ctx).logDialogEvent(
                Strings.decode("", ""),
                index
            )
            // The text lookup runs off the main thread, and the ChallengeDialogBinder is handed
            // the view and this fragment to apply the result.
            CoroutineScope(Dispatchers.IO).launch(
                block = ChallengeUiTextLambda(ctx, index, ViewActionHandler(view, this, 1))
            )
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            // The extra event is logged only when nothing set either flag first. Any exception,
            // including one from super.onDismiss, is swallowed.
            if (!tracked && !clicked) {
                context?.let { ctx ->
                    AnalyticsLogger2.EventLogger.trackChallengeCloudJoin(ctx, Strings.decode("", "") + index)
                }
            }
            super.onDismiss(dialog)
        } catch (_: Exception) {
        }
    }

}
