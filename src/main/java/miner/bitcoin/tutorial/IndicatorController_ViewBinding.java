/*
 * Binds IndicatorController.indicator to R.id.indicator inside the given root and clears it again
 * on unbind. Binding throws if the id is missing, and so does a second unbind.
 */
package miner.bitcoin.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import miner.bitcoin.R;

public class IndicatorController_ViewBinding<T extends IndicatorController> implements Unbinder {
  protected T target;

  @UiThread
  public IndicatorController_ViewBinding(T target, View source) {
    this.target = target;

    // The view is looked up in the supplied root rather than in an activity, because
    // IndicatorController is a plain object.
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;

    this.target = null;
  }
}
