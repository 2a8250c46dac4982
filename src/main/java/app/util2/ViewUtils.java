/*
 * Moves a ProgressBar to a new value, making it visible first; an animated run that reaches 100
 * hides it.
 */
package app.util2;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ProgressBar;

public class ViewUtils {
    public static void setProgressSmoothly(ProgressBar progressBar, int progress) {
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // A lower value is set at once. A higher one animates over 250 ms from the current value;
        // for example, 40 to 100 steps upward, and the final frame at 100 hides the bar.
        if (progressBar.getProgress() > progress) {
            progressBar.setProgress(progress);
        } else {
            ValueAnimator animator = ValueAnimator.ofInt(progressBar.getProgress(), progress);
            animator.addUpdateListener(animation -> {
                progressBar.setProgress((Integer) animation.getAnimatedValue());
                if (progressBar.getProgress() == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            });
            animator.setDuration(250);
            animator.start();
        }
    }
}
