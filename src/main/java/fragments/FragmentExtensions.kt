package fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import extensions.navigateSafely
import extensions.observe

/** The fragment helpers of extensions under the names LoginFragment calls them by. */
object FragmentExtensions {
    @JvmStatic
    fun safeNavigate(fragment: Fragment, directions: NavDirections) = fragment.navigateSafely(directions)

    /**
     * Observes for the view's lifetime. Values are passed on as they are, null included: the
     * events observed this way carry null.
     */
    @JvmStatic
    fun <T> safeObserveNonNull(fragment: Fragment, liveData: LiveData<T>, onChanged: (T) -> Unit) =
        fragment.observe(liveData, onChanged)
}
