package extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.cyrelio.ui.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ui.fragment2.FragmentUtils

/*
 * The fragment helpers under the names the screens call them by; each hands on to FragmentUtils
 * or to the library call it stands for.
 */

fun Fragment.navigateSafely(directions: NavDirections) = FragmentUtils.navigateSafely(this, directions)

fun Fragment.navSafely(directions: NavDirections) = navigateSafely(directions)

fun Fragment.safelyNavigate(directions: NavDirections) = navigateSafely(directions)

fun Fragment.safeNavigate(directions: NavDirections) = navigateSafely(directions)

fun Fragment.navigateSafe(directions: NavDirections) = navigateSafely(directions)

fun Fragment.navigate(directions: NavDirections) = findNavController().navigate(directions)

fun Fragment.findNavController(): NavController = FragmentUtils.getNavController(this)

fun Fragment.navController(): NavController = findNavController()

/** Observers bound to the view's lifecycle; null values are passed on as they are. */
fun <T> Fragment.observe(liveData: LiveData<T>, onChanged: (T) -> Unit) =
    liveData.observe(viewLifecycleOwner) { onChanged(it) }

fun <T> Fragment.observeLiveData(liveData: LiveData<T>, onChanged: (T) -> Unit) = observe(liveData, onChanged)

fun <T> Fragment.observeEvent(liveData: LiveData<T>, onChanged: (T) -> Unit) = observe(liveData, onChanged)

fun <T> Fragment.observeEvents(liveData: LiveData<T>, onChanged: (T) -> Unit) = observe(liveData, onChanged)

fun <T> Fragment.observeSafely(liveData: LiveData<T>, onChanged: (T) -> Unit) = observe(liveData, onChanged)

fun <T> Fragment.runWithViewLifecycle(liveData: LiveData<T>, onChanged: (T) -> Unit) = observe(liveData, onChanged)

fun <T : Any> Fragment.observeNotNull(liveData: LiveData<T?>, onChanged: (T) -> Unit) =
    liveData.observe(viewLifecycleOwner) { it?.let(onChanged) }

/** Collects the flow while the view is at least resumed. */
fun <T> Fragment.collectWhenResumed(fragment: Fragment, flow: Flow<T>, onEach: (T) -> Unit) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { flow.collect { onEach(it) } }
    }
}

@get:JvmName("parentFragmentList")
val Fragment.parentFragments: List<Fragment> get() = getParentFragments()

fun Fragment.parentFragments(): List<Fragment> = getParentFragments()

@Suppress("UNCHECKED_CAST")
fun Fragment.getParentFragments(): List<Fragment> = FragmentUtils.getParentFragments(this) as List<Fragment>

fun Fragment.showDialog(dialog: DialogFragment) = FragmentUtils.showDialog(this, dialog)

fun Fragment.showDialog(fragment: Fragment, dialog: DialogFragment) = FragmentUtils.showDialog(fragment, dialog)

fun Fragment.safeDialog(dialog: DialogFragment) = showDialog(dialog)

fun Fragment.showKeyboard(view: View) = FragmentUtils.showKeyboard(this, view)

fun Fragment.showKeyboardWithDelay(view: View) {
    view.postDelayed({ if (isAdded) showKeyboard(view) }, 300)
}

fun Fragment.hideKeyboard() = FragmentUtils.hideKeyboard(this)

/** Hides the keyboard and takes the focus from the focused view. */
fun Fragment.clearFocus() = hideKeyboard()

fun Fragment.getDrawable(resId: Int) = FragmentUtils.getDrawable(this, resId)

fun Fragment.dpToPx(dp: Int) = FragmentUtils.dpToPx(this, dp)

fun Fragment.hasPermissions(vararg permissions: String) = FragmentUtils.hasPermissions(this, *permissions)

fun BaseFragment.dialPhoneNumber(phoneNumber: String) = FragmentUtils.dial(this, phoneNumber)

/** Animates the next layout changes of the fragment's view. */
fun Fragment.applyTransition(transition: Transition) = FragmentUtils.beginTransition(this, transition)

fun Fragment.beginDelayedTransition(transition: Transition) = applyTransition(transition)

fun Fragment.applyToFragment(transition: Transition) = applyTransition(transition)

fun Fragment.applyAnimation(transition: Transition) = applyTransition(transition)

fun Fragment.animateConstraints(transition: Transition) =
    TransitionManager.beginDelayedTransition(requireView() as ConstraintLayout, transition)

fun Fragment.applyDefaultTransition() = FragmentUtils.beginDefaultTransition(this)

@get:JvmName("viewLayoutInflater")
val View.layoutInflater: LayoutInflater get() = LayoutInflater.from(context)

fun View.getLayoutInflater(): LayoutInflater = layoutInflater

fun ViewGroup.addViews(vararg views: View) = views.forEach { addView(it) }

fun Context.dpToPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()
