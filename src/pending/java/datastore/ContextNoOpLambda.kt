package datastore

import android.content.Context

object ContextNoOpLambda: (Context) -> List<@JvmSuppressWildcards I0.d_2<L0.f_2>> {
    override fun invoke(context: Context): List<I0.d_2<L0.f_2>> {
        return emptyList()
    }
}
