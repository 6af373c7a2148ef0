package extensions

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import androidx.transition.Transition
import com.cyrelio.ui.BaseFragment
import ui.fragment2.FragmentUtils

/*
 * The fragment helpers under the names the screens call them by; each hands on to FragmentUtils
 * or to the library call it stands for.
 */

fun Fragment.navigateSafely(directions: NavDirections) = FragmentUtils.navigateSafely(this, directions)

fun Fragment.navSafely(directions: NavDirections) = navigateSafely(directions)

fun Fragment.safelyNavigate(directions: NavDirections) = navigateSafely(directions)

fun Fragment.navigate(directions: NavDirections) = FragmentUtils.getNavController(this).navigate(directions)

/** Observers bound to the view's lifecycle; null values are passed on as they are. */
fun <T> Fragment.observe(liveData: LiveData<T>, onChanged: (T) -> Unit) =
    liveData.observe(viewLifecycleOwner) { onChanged(it) }

fun <T> Fragment.observeLiveData(liveData: LiveData<T>, onChanged: (T) -> Unit) = observe(liveData, onChanged)

fun <T> Fragment.observeEvent(liveData: LiveData<T>, onChanged: (T) -> Unit) = observe(liveData, onChanged)

fun <T> Fragment.observeSafely(liveData: LiveData<T>, onChanged: (T) -> Unit) = observe(liveData, onChanged)

/** The fragment's parent, its parent's parent and so on, nearest first. */
@Suppress("UNCHECKED_CAST")
fun Fragment.getParentFragments(): List<Fragment> = FragmentUtils.getParentFragments(this) as List<Fragment>

fun Fragment.parentFragments(): List<Fragment> = getParentFragments()

@get:JvmName("parentFragmentList")
val Fragment.parentFragments: List<Fragment> get() = getParentFragments()

fun Fragment.showDialog(dialog: DialogFragment) = FragmentUtils.showDialog(this, dialog)

fun Fragment.hideKeyboard() = FragmentUtils.hideKeyboard(this)

fun Fragment.showKeyboard(view: View) = FragmentUtils.showKeyboard(this, view)

/** Hides the keyboard and takes the focus from the focused view. */
fun Fragment.clearFocus() = hideKeyboard()

fun BaseFragment.dialPhoneNumber(phoneNumber: String) = FragmentUtils.dial(this, phoneNumber)

/** Animates the next layout changes of the fragment's view. */
fun Fragment.animateConstraints(transition: Transition) = FragmentUtils.beginTransition(this, transition)

fun Fragment.beginDelayedTransition(transition: Transition) = FragmentUtils.beginTransition(this, transition)

fun Fragment.applyDefaultTransition() = FragmentUtils.beginDefaultTransition(this)

@get:JvmName("viewLayoutInflater")
val View.layoutInflater: LayoutInflater get() = LayoutInflater.from(context)
