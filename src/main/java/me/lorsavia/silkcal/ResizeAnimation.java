/*
 * Animates a view's layout height from its height at construction toward a target, rewriting the
 * layout params on every animation frame.
 */
package me.lorsavia.silkcal;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {
    final int startHeight;
    final int targetHeight;
    View view;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    public ResizeAnimation(View view, int height) {
        this.view = view;
        this.targetHeight = height;
        // Captured once here, so a view not yet laid out reports 0 and the animation grows from
        // zero.
        this.startHeight = view.getHeight();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation truncated to int, e.g. start 100, target 300, time 0.5 gives 200.
        int nHeight = (int) (this.startHeight + (this.targetHeight - this.startHeight) * interpolatedTime);
        this.view.getLayoutParams().height = nHeight;
        this.view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
