/*
 * Adapts a Kotlin function to a Play services OnSuccessListener, passing on each result.
 */
package app.food.coroutines

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListener(val callback: (Any?) -> Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(obj: Any?) {
        this.callback(obj)
    }
}
