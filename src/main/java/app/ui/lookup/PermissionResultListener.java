/*
 * Callback for the share-card permission request. A grant runs the pending share action. A denial
 * shows a short toast, and the message depends on the flag passed with the denial.
 */
package app.ui.lookup;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionCallback;
import app.ui2.InsightConfig;

import java.util.ArrayList;

public final class PermissionResultListener
implements PermissionCallback {
    public final FragmentActivity host;
    public final PermissionRequestAction request;

    public PermissionResultListener(PermissionRequestAction permissionRequestAction, FragmentActivity fragmentActivity) {
        this.request = permissionRequestAction;
        this.host = fragmentActivity;
    }

    @Override
    public final void onGranted(boolean z) {
        // The flag passed with the grant is ignored, so every grant starts the share.
        this.request.invoke();
    }

    @Override
    public final void onDenied(ArrayList arrayList, boolean bl) {
        FragmentActivity host = this.host;
        // Only when the flag is true is InsightConfig.InstallDateHelper told about the denial
        // before the toast.
        if (bl) {
            int mode = InsightConfig.mode;
            InsightConfig.InstallDateHelper.onPermissionDenied(host);
            Toast.makeText(host, host.getString(2131822530), 0).show();
        } else {
            Toast.makeText(host, host.getString(2131821789), 0).show();
        }
    }

}
