/*
 * Binds FaqActivity's back image and content container, and routes clicks on the back image and
 * the install button to onBackClicked and onBtnInstallClick. The install button has no field on
 * the activity, so this binding keeps btnInstallView itself in order to detach its listener later.
 * unbind nulls the two activity fields, removes both listeners and clears target, after which a
 * further call throws.
 */
package miner.bitcoin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.bitcoin.R;

public class FaqActivity_ViewBinding<T extends FaqActivity> implements Unbinder {
  protected T target;

  private View abBackView;

  private View btnInstallView;

  @UiThread
  public FaqActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'onBackClicked'");
    target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
    abBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // The content container takes no clicks, so no separate view reference is kept for it.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnInstall, "method 'onBtnInstallClick'");
    btnInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnInstallClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.abBack = null;
    target.llContent = null;

    abBackView.setOnClickListener(null);
    abBackView = null;
    btnInstallView.setOnClickListener(null);
    btnInstallView = null;

    this.target = null;
  }
}
