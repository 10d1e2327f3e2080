package unnamed;

import android.animation.ValueAnimator;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/** Moves a progress bar smoothly from one value to another. */
public final class ProgressAnimations {

    private static final long DURATION_MS = 300L;

    private ProgressAnimations() {
    }

    /** The returned animator is not started yet. */
    public static ValueAnimator animate(MaterialProgressBar progressBar, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> progressBar.setProgress((Integer) animation.getAnimatedValue()));
        return animator;
    }
}
