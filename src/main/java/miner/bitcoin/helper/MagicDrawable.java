/*
 * Wraps one drawable in a single-layer LayerDrawable that recolors itself with an SRC_IN filter
 * from the view's enabled state: enabledColor when state_enabled is in the state set,
 * disabledColor otherwise. It starts in the disabled color until the first state change.
 */
package miner.bitcoin.helper;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class MagicDrawable extends LayerDrawable {

    private int disabledColor;
    private int enabledColor;

    private MagicDrawable(Drawable drawable, int disabledColor, int enabledColor) {
        // mutate gives the wrapped drawable its own state, so the color filter does not carry over
        // to other drawables loaded from the same resource.
        super(new Drawable[]{drawable.mutate()});
        this.disabledColor = disabledColor;
        this.enabledColor = enabledColor;
        setColorFilter(disabledColor, PorterDuff.Mode.SRC_IN);
    }

    public static MagicDrawable createEnabled(Drawable drawable, int disabledColor, int enabledColor) {
        return new MagicDrawable(drawable, disabledColor, enabledColor);
    }

    @Override
    public boolean isStateful() {
        // Reporting stateful makes views pass their drawable state down, which is what calls
        // onStateChange.
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean enabled = false;
        for (int s : state) {
            if (s == android.R.attr.state_enabled) {
                enabled = true;
            }
        }
        super.onStateChange(state);
        setColorFilter(enabled ? enabledColor : disabledColor, PorterDuff.Mode.SRC_IN);
        // Always reports a change so the drawable is redrawn.
        return true;
    }
}
