package app.food.coroutines

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListener(val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(obj: Any?) {
        this.callback(obj)
    }
}
