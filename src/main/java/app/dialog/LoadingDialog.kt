/*
 * Shows a loading dialog that cannot be cancelled and plays a looping Lottie animation loaded from
 * assets. onCreate turns off the base class's cancelEnabled, and onCreateView builds the view and
 * blocks cancelling by back key or outside taps. dismissSafely closes the dialog even after the
 * host has saved its state.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.base.BaseDialogFragment
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import com.airbnb.lottie.LottieAnimationView

class LoadingDialog : BaseDialogFragment() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        cancelEnabled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_loading, container)
        val animationView: LottieAnimationView = view.findViewById<View>(R.id.animation) as LottieAnimationView
        animationView.setCacheComposition(false)
        animationView.setImageAssetsFolder(Strings.decode("", ""))
        animationView.setAnimation(Strings.decode("", ""))
        // A repeat count of -1 makes Lottie loop forever, so the animation runs until the dialog
        // is dismissed.
        animationView.setRepeatCount(-1)
        animationView.playAnimation()

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        return view
    }

    /**
     * Left empty so a cancel event does nothing extra in this dialog.
     */
    override fun onCancel(dialog: DialogInterface) {

    }

    /** Closes the dialog if it is shown, also after the host saved its state. */
    fun dismissSafely() {
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object {
        var showing = false
    }
}
