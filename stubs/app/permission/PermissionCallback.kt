// Stand-in for an outside runtime-permission library (obfuscated, named as the app's import names it; no registry
// serves it): the answer to a request.
package app.permission

interface PermissionCallback {
    /** Every asked permission is granted. */
    fun onGranted(allGranted: Boolean)

    /** Some were refused; [never] when the system will not ask again. */
    fun onDenied(denied: ArrayList<String>, never: Boolean)
}
