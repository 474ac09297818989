/*
 * Signals that a <fragment> tag tried to add a fragment to a container, which may be null.
 */
package app.fragment.exception

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentContainerException(fragment: Fragment, val container: ViewGroup?) :
    FragmentException(fragment, "Attempting to use <fragment> tag to add fragment $fragment to container $container")
