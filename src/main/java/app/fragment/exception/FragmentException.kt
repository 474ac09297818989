/*
 * Base for fragment runtime exceptions, keeping the offending fragment beside the message.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

abstract class FragmentException(val fragment: Fragment, s: String) : RuntimeException(s)
