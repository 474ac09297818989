/*
 * Coroutine body for the feedback activity that turns a text value into a Uri through
 * PrefillUriCoroutine. If a Uri comes back, it applies it with applyImageUri(uri, true). It uses
 * the two-state suspend-lambda pattern: state 0 starts the lookup and state 1 resumes with its
 * result. create makes a fresh state-0 instance with the same activity and text.
 */
package app.galnevel;

import android.net.Uri;

import app.food.coroutines.ImageHelper;
import app.image.PrefillUriCoroutine;
import app.text.Strings;

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity$prefillFromIntent$1", f = "GalneVelFeedBackActivity.kt", l = {607}, m = "invokeSuspend")
public final class PrefillIntentCoroutine extends Xc.j_2
        implements ed.p_2 {
    public final GalneVelFeedBackActivity activity;
    public final String text;
    // 0 before the lookup starts, 1 once it has been issued; both the direct path and the resumed
    // path reach the Uri cast below.
    public int state;

    public PrefillIntentCoroutine(GalneVelFeedBackActivity activity, String str, Vc.e_2<? super PrefillIntentCoroutine> continuation) {
        super(2, (Vc.e_2) continuation);
        this.activity = activity;
        this.text = str;
    }

    @Override
    public final Vc.e_2<Qc.q_2> create(Object value, Vc.e_2<?> continuation) {
        return (Vc.e_2<Qc.q_2>) (Vc.e_2) new PrefillIntentCoroutine(activity, text, (Vc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PrefillIntentCoroutine) (Object) create((od.H_2) scope, (Vc.e_2) continuation)).invokeSuspend(Qc.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Wc.a_2 suspended = Wc.a_2.COROUTINE_SUSPENDED;
        int currentState = state;
        if (currentState != 0) {
            if (currentState != 1) {
                // Only thrown when invokeSuspend runs with a state other than 0 or 1.
                throw new IllegalStateException(Strings.decode("",
            ""));
            }
            // On resume, a failed lookup is rethrown here; otherwise result already holds the
            // lookup's value.
            Qc.k_2.b(result);
        } else {
            Qc.k_2.b(result);
            ImageHelper helper = ImageHelper.instance;
            // Set before the lookup so that, if it suspends, the resume enters the state 1 branch
            // rather than starting the lookup again.
            state = 1;
            // Resolves the Uri for the given text on a background dispatcher
            result = od.h_2.d(od.Y_2.b, new PrefillUriCoroutine(null, activity, text), this);
            if (result == suspended) {
                return suspended;
            }
        }
        // In both paths result now holds the lookup's value; a null Uri leaves the activity
        // unchanged.
        Uri uri = (Uri) result;
        if (uri != null) {
            GalneVelFeedBackActivity.FeedBackCompanion companion = GalneVelFeedBackActivity.Companion;
            activity.applyImageUri(uri, true);
        }
        return Qc.q_2.a;
    }
}
