/*
 * Deferred share action that launches ShareCardJob for a share-card dialog. It runs either
 * straight away or after the permission request is granted, and it returns Unit in both cases.
 */
package app.ui.lookup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import ad.helper.AdHelper;
import app.dialog.ShareCardDialogFragment;
import app.dialog.ShareCardJob;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import priritix.zero.fastingtracker.weightloss.views.ShareCardView;

public final class PermissionRequestAction implements Function0 {
    public final View anchor;
    public final FragmentActivity host;
    public final ShareCardDialogFragment owner;

    public PermissionRequestAction(ShareCardDialogFragment shareCardDialog, View view, FragmentActivity fragmentActivity) {
        this.owner = shareCardDialog;
        this.anchor = view;
        this.host = fragmentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ShareCardDialogFragment owner = this.owner;
        // The job runs in the dialog's lifecycle coroutine scope, so it is cancelled with that
        // lifecycle instead of outliving the dialog.
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) AdHelper.getLifecycleScope(owner);
        // The anchor view must be a ShareCardView, or this cast throws before anything is
        // launched.
        ShareCardJob kRecipeImageShareJob = new ShareCardJob((ShareCardView) this.anchor, owner, this.host, null);
        // CoroutineStart.DEFAULT schedules the job right away on the scope's dispatcher, with no
        // extra context elements.
        BuildersKt.launch(lifecycleCoroutineScopeImpl, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, kRecipeImageShareJob);
        return Unit.INSTANCE;
    }
}
