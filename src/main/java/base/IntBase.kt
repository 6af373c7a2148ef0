package base

import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet

/**
 * The screens' layout transition: views fade out, move and resize, and fade in. The value is the
 * set's ordering (0 together, 1 one after another).
 */
open class IntBase : TransitionSet() {
    init {
        addTransition(Fade(Fade.OUT)).addTransition(ChangeBounds()).addTransition(Fade(Fade.IN))
        setValue(1)
    }

    fun setValue(value: Int) {
        ordering = value
    }
}
