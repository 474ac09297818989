package app.food.coroutines

import android.content.Context

/**
 * The signed-in user's session token for the food server. Sign-in goes through the Firebase
 * stand-in, which never has a user here, so there is no token: the empty text (the food
 * requests then go without one).
 */
object SessionTokenProvider {
    fun fetchToken(context: Context): String = ""
}
