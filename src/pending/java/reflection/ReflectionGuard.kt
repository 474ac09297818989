/*
 * Supplies an elapsed-time source and helpers for reflective lookups. runGuarded turns a missing
 * class or method into a logged false, and isReturnTypeOf checks a method's exact return class.
 */
package reflection

import android.os.SystemClock
import android.util.Log
import java.lang.reflect.Method
import kotlin.reflect.KClass
import q6.a_2

class ReflectionGuard : a_2 {

    /**
     * Milliseconds since boot, counting deep sleep, so wall-clock changes don't affect it.
     */
    override fun a(): Long {
        return SystemClock.elapsedRealtime()
    }

    companion object {

        @JvmStatic
        inline fun runGuarded(
                error: String? = null,
                body:() -> Boolean
        ): Boolean {
            // A false result is logged only when error is given; other exception types propagate.
            return try {
                body().also { result ->
                    if(!result) {
                        error?.let { Log.e(TAG,it) }
                    }
                }
            }catch (e:ClassNotFoundException) {
                Log.e(TAG,"ClassNotFound: "+(error?:""))
                false
            }catch (e: NoSuchMethodException) {
                Log.e(TAG,"NoSuchMethod: "+(error?:""))
                false
            }
        }

        @JvmStatic
        fun Method.isReturnTypeOf(type: KClass<*>):Boolean {
            // Needs an exact class match: Int::class gives primitive int, so a method returning
            // Integer does not match.
            return returnType == type.java
        }

        const val TAG = "ReflectionGuard"
    }
}
