package app.ui.lookup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import ad.helper.AdHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

public final class PermissionRequestAction implements Function0 {
    public final View anchor;
    public final FragmentActivity host;
    public final ShareCardDialog owner;

    public PermissionRequestAction(ShareCardDialog shareCardDialog, View view, FragmentActivity fragmentActivity) {
        this.owner = shareCardDialog;
        this.anchor = view;
        this.host = fragmentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ShareCardDialog owner = this.owner;
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = AdHelper.getLifecycleScope(owner);
        KRecipeImageShareJob kRecipeImageShareJob = new KRecipeImageShareJob(owner, this.anchor, this.host, null);
        BuildersKt.b(lifecycleCoroutineScopeImpl, null, kRecipeImageShareJob, 3);
        return Unit.INSTANCE;
    }
}
