/*
 * Function1 invoked with a clicked view, branching on kind. Kind 0 starts the share-card flow from
 * a dialog: on API 29 and above it runs at once, and on older versions it first asks for one
 * runtime permission. Any other kind tells a fasting-plan adapter's listener which plan was
 * chosen. The first and second fields are cast according to kind.
 */
package app.ui.lookup;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ShareCardDialogFragment;
import app.fasting.dispatch.FastingPlanAdapter;
import app.permission.PermissionRequest;
import app.text.Strings;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class PermissionAction implements Function1 {
    public final Object first;
    public final Object second;
    public final int kind;

    public PermissionAction(int i10, Object obj, Object obj2) {
        this.kind = i10;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        int n = this.kind;
        View view = (View) object;
        switch (n) {
            case 0:
                ShareCardDialogFragment shareCardDialog = (ShareCardDialogFragment) this.first;
                FragmentActivity activity = shareCardDialog.getActivity();
                // A dialog not attached to an activity has nothing to request permissions from, so
                // the click is ignored.
                if (activity != null) {
                    // Built before the version check so both branches use the same action, which
                    // is either run directly or run later by the result listener when the
                    // permission is granted.
                    PermissionRequestAction permissionRequestAction = new PermissionRequestAction(shareCardDialog, (View) this.second, activity);
                    // Newer Android versions need no storage permission
                    if (Build.VERSION.SDK_INT > 28) {
                        permissionRequestAction.invoke();
                    } else {
                        // PermissionRequest takes an array, so the single permission name becomes
                        // a one-element String array.
                        String[] stringArray = (String[]) CollectionsKt.listOf(new String[]{Strings.decode("", "")}).toArray(new String[0]);
                        PermissionRequest permissionRequest = new PermissionRequest(activity);
                        permissionRequest.permissions(stringArray);
                        PermissionResultListener permissionResultListener = new PermissionResultListener(permissionRequestAction, activity);
                        // PermissionResultListener runs the action on a grant and shows a toast on
                        // a denial.
                        permissionRequest.request(permissionResultListener);
                    }
                }
                return Unit.INSTANCE;
            default:
                ((FastingPlanAdapter) this.first).getListener().onPlanSelected((FastingPlanType) this.second);
                return Unit.INSTANCE;
        }
    }
}
