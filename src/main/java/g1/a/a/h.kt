package g1.a.a

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The water-plan module's base page (gap of the first commit, written from LanreDorActivity's calls): it shows
 * its fragments in one container and finds them again.
 */
open class h : AppCompatActivity() {

    /** The container that [a] last showed a fragment in. */
    private var containerId = 0

    /** Shows [fragment] in [containerId], on the back stack when [addToBackStack]; [animate] fades it in. */
    fun a(containerId: Int, fragment: Fragment, addToBackStack: Boolean, animate: Boolean) {
        this.containerId = containerId
        val transaction = supportFragmentManager.beginTransaction()
        if (animate) transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        transaction.replace(containerId, fragment, fragment.javaClass.name)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.name)
        transaction.commitAllowingStateLoss()
    }

    /** Shows [fragment] in the page's container, in place of the one shown there. */
    fun a(fragment: Fragment, addToBackStack: Boolean) = a(containerId, fragment, addToBackStack, false)

    /** The page's fragment of class [cls], if one is shown. */
    fun <T : Fragment> a(cls: Class<T>): T? = cls.cast(supportFragmentManager.findFragmentByTag(cls.name))
}
