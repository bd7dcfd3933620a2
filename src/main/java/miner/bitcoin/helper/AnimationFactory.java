/*
 * Builds ready-to-start Android property animators for views, text, progress bars and the status
 * bar. Every method returns its animator without starting it, so callers decide when to call start
 * and can attach more listeners first. Durations come from the shared constants, and most methods
 * pick their own interpolator. The one piece of shared state is the status bar animator, which
 * lets a new status bar color change cancel one still in flight.
 */
package miner.bitcoin.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.IntRange;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AnimationFactory {

    public static final long DEFAULT_DURATION = 400;
    public static final long ROTATE_DURATION = 2000;
    public static final long SCALE_DURATION = 300;
    public static final long COLOR_CHANGE_ANIMATION = 600;
    public static final long SLIDE_DURATION = 1500;
    public static final long BOUNCE_DURATION = 15;
    public static final long FADE_OUT_DURATION = 2000;
    public static final long FLIGHT_DURATION = 400;
    public static final long FILL_BAR_DURATION = 1200;
    /**
     * Progress bar steps per displayed percent; with 2 the bar runs from 0 to 200, so it moves in
     * half-percent steps while the counter text shows whole percents.
     */
    public static final int PROGRESS_ACCURACY = 2;
    /**
     * Status bar color animator that has started and not yet ended, or null. It is set and cleared
     * only by the listener in changeStatusBarColor and is read there to cancel an earlier change.
     * Being static, it is shared across all activities.
     */
    private static ValueAnimator statusBarAnimator;

    /**
     * Scales both axes together with a bounce interpolator over SCALE_DURATION, so the view
     * overshoots and settles rather than easing smoothly.
     */
    public static Animator scaleView(View view, float from, float to) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, from, to);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(SCALE_DURATION);
        return animatorSet;
    }

    /**
     * Resets the bar's max to 200 before animating, so from and to are percentages scaled by
     * PROGRESS_ACCURACY. For example, from 40 to 75 animates ints 80 to 150; at value 125 the bar
     * shows 125 of 200 and the counter, by integer division, shows "62%".
     */
    public static ValueAnimator fillProgress(final ProgressBar progressBar, final TextView counter, @IntRange(from = 0, to = 100) int from, @IntRange(from = 0, to = 100) int to) {
        progressBar.setMax(100 * PROGRESS_ACCURACY);
        final ValueAnimator objectAnimator = ObjectAnimator.ofInt(from * PROGRESS_ACCURACY, to * PROGRESS_ACCURACY).setDuration(FILL_BAR_DURATION);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                progressBar.setProgress(progress);
                counter.setText(String.format("%1d%%", progress / PROGRESS_ACCURACY));
            }
        });
        return objectAnimator;
    }

    public static ValueAnimator changeBackgroundColor(final View view, @ColorInt int from, @ColorInt int to) {
        // Interpolates in ARGB space with ArgbEvaluator, because a plain int animation of the
        // packed values would bleed between channels and pass through unrelated colors.
        final ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to).setDuration(COLOR_CHANGE_ANIMATION);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        return valueAnimator;
    }

    public static ValueAnimator changeBackgroundColorRes(View view, @ColorRes int from, @ColorRes int to) {
        // Resolves both color resource IDs through the view's own context, then delegates to
        // changeBackgroundColor.
        return changeBackgroundColor(view, ContextCompat.getColor(view.getContext(), from),
                ContextCompat.getColor(view.getContext(), to));
    }

    public static ValueAnimator changeTextColor(final TextView textView, @ColorInt int from, @ColorInt int to) {
        // Uses the same ARGB interpolation and timing as changeBackgroundColor, but writes the
        // text color on each frame.
        final ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to).setDuration(COLOR_CHANGE_ANIMATION);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setTextColor((Integer) animation.getAnimatedValue());
            }
        });
        return valueAnimator;
    }

    public static ValueAnimator changeTextColorRes(TextView textView, @ColorRes int from, @ColorRes int to) {
        return changeTextColor(textView, ContextCompat.getColor(textView.getContext(), from),
                ContextCompat.getColor(textView.getContext(), to));
    }

    /**
     * Needs API 21 for Window.setStatusBarColor, so callers must check the platform version.
     * Before building, it cancels any earlier status bar animator that is started or running, so
     * two changes never write the color at once. Cancel also fires that animator's end callback,
     * which clears the field.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static ValueAnimator changeStatusBarColor(final Activity screen, @ColorInt int from, @ColorInt int to) {
        if (statusBarAnimator != null && (statusBarAnimator.isRunning() || statusBarAnimator.isStarted())) {
            statusBarAnimator.cancel();
            statusBarAnimator = null;
        }

        final ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to).setDuration(COLOR_CHANGE_ANIMATION);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        final Window window = screen.getWindow();

        // The window must draw system bar backgrounds and must not use a translucent status bar,
        // otherwise setStatusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                window.setStatusBarColor((Integer) animation.getAnimatedValue());
            }
        });

        // The field is recorded on start rather than at build time, so an animator that is built
        // but never started is never cancelled by a later call.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                statusBarAnimator = valueAnimator;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                statusBarAnimator = null;
            }
        });

        return valueAnimator;
    }

    public static ValueAnimator changeStatusBarColorRes(Activity screen, @ColorRes int from, @ColorRes int to) {
        return changeStatusBarColor(screen, ContextCompat.getColor(screen, from), ContextCompat.getColor(screen, to));
    }

    /**
     * Slides start from the current translation, so calls add up: two slideRight(view, 100) run
     * one after the other end at +200 px.
     */
    public static ObjectAnimator slideRight(View view, int slidingDistance) {
        return ObjectAnimator
                .ofFloat(view, View.TRANSLATION_X, view.getTranslationX(),
                        view.getTranslationX() + slidingDistance)
                .setDuration(SLIDE_DURATION);
    }

    public static ObjectAnimator slideLeft(View view, int slidingDistance) {
        return ObjectAnimator
                .ofFloat(view, View.TRANSLATION_X, view.getTranslationX(),
                        view.getTranslationX() - slidingDistance)
                .setDuration(SLIDE_DURATION);
    }

    public static ObjectAnimator slideUp(View view, int slidingDistance) {
        return ObjectAnimator
                .ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(),
                        view.getTranslationY() - slidingDistance)
                .setDuration(SLIDE_DURATION);
    }

    public static ObjectAnimator slideDown(View view, int slidingDistance) {
        return ObjectAnimator
                .ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(),
                        view.getTranslationY() + slidingDistance)
                .setDuration(SLIDE_DURATION);
    }

    /**
     * No duration is set, so the ObjectAnimator default of 300 ms applies. Only the X scale
     * changes, and it accelerates toward the end.
     */
    public static ValueAnimator scaleWidth(View view, float from, float to) {
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, from, to);

        objectAnimator.setInterpolator(new AccelerateInterpolator());
        return objectAnimator;
    }

    /**
     * Jumps to +distance at start, then moves to -distance over half of SLIDE_DURATION (750 ms);
     * the end is offset from the original position by -distance.
     */
    public static ObjectAnimator slideUpDown(View view, int slidingDistance) {
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view,
                View.TRANSLATION_Y,
                view.getTranslationY() + slidingDistance,
                view.getTranslationY() - slidingDistance).setDuration(AnimationFactory.SLIDE_DURATION / 2);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        return objectAnimator;
    }

    /**
     * Writes each animated value straight into the view's layout params, so the view must already
     * have layout params. The duration is fixed at 1000 ms with the default interpolator.
     */
    public static ValueAnimator changeHeight(final View v, int from, int to) {
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to).setDuration(1000);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                // Changing the params alone does not re-measure the view; requestLayout makes the
                // new height take effect on this frame's pass.
                v.requestLayout();
            }
        });

        return valueAnimator;
    }

    /**
     * Shakes the view horizontally. With width 200 px and factor 0.1, the amount is 20 px, and the
     * view moves 0→20 in 15 ms, 20→-20 in 30 ms, then -20→0 in 15 ms, 60 ms in total. Width is 0
     * before layout, which gives no movement, and any earlier X translation is overwritten and
     * left at 0.
     */
    public static Animator bounce(View view, float bounceFactor) {
        final int bounceAmount = (int) (view.getWidth() * bounceFactor);

        final ObjectAnimator leftToCenter = ObjectAnimator
                .ofFloat(view, View.TRANSLATION_X, 0, bounceAmount)
                .setDuration(BOUNCE_DURATION);

        final ObjectAnimator centerToRight = ObjectAnimator
                .ofFloat(view, View.TRANSLATION_X, bounceAmount, -bounceAmount)
                .setDuration(2 * BOUNCE_DURATION);

        final ObjectAnimator rightToCenter = ObjectAnimator
                .ofFloat(view, View.TRANSLATION_X, -bounceAmount, 0)
                .setDuration(BOUNCE_DURATION);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(leftToCenter, centerToRight, rightToCenter);
        // Set on the AnimatorSet so it applies to all three children, keeping the speed constant
        // across the segment joins.
        animatorSet.setInterpolator(new LinearInterpolator());
        return animatorSet;
    }

    public static ObjectAnimator rotate(View view, float from, float to) {
        // Linear interpolation keeps the turning rate constant over the full ROTATE_DURATION, with
        // no easing at start or end.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, from, to).setDuration(ROTATE_DURATION);
        objectAnimator.setInterpolator(new LinearInterpolator());
        return objectAnimator;
    }

    /**
     * Quadratic ease-in: alpha is 1 - t², so at half of the 2000 ms alpha is still 0.75 and most
     * of the fade happens late.
     */
    public static ObjectAnimator fadeOut(View view) {
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f).setDuration(FADE_OUT_DURATION);
        objectAnimator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                return v * v;
            }
        });
        return objectAnimator;
    }
}
