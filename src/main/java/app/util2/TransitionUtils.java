/*
 * Hands out a new AutoTransition on each call and holds no shared state.
 */
package app.util2;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;

/**
 * Transitions for TransitionManager.beginDelayedTransition.
 */
public class TransitionUtils {
    /**
     * A fresh AutoTransition (fade out, move and resize, fade in) each call, so a caller may set its
     * duration without affecting others.
     */
    public static Transition createTransition() {
        return new AutoTransition();
    }
}
