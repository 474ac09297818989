// Stand-in for an outside runtime-permission library (obfuscated, named as the app's import names it; no registry
// serves it): asks the system for runtime permissions through a headless fragment and hands the answer on.
package app.permission

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PermissionRequest(private val activity: FragmentActivity) {
    private var asked: Array<String> = emptyArray()

    fun permissions(permissions: Array<String>): PermissionRequest {
        asked = permissions
        return this
    }

    fun request(callback: PermissionCallback) {
        val missing = asked.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            callback.onGranted(true)
            return
        }
        activity.supportFragmentManager.beginTransaction()
            .add(RequestFragment(missing.toTypedArray(), callback), null)
            .commitNowAllowingStateLoss()
    }

    class RequestFragment() : Fragment() {
        private var permissions: Array<String> = emptyArray()
        private var callback: PermissionCallback? = null

        constructor(permissions: Array<String>, callback: PermissionCallback) : this() {
            this.permissions = permissions
            this.callback = callback
        }

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val denied = ArrayList(result.filterValues { !it }.keys)
            val answer = callback
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (answer == null) return@registerForActivityResult
            if (denied.isEmpty()) {
                answer.onGranted(true)
            } else {
                answer.onDenied(denied, denied.none { shouldShowRequestPermissionRationale(it) })
            }
        }

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            if (callback == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            else launcher.launch(permissions)
        }
    }
}
