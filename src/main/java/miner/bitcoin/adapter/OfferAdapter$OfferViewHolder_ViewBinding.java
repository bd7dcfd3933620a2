/*
 * Binds the seven view fields of an offer row's holder to views found in the row layout, and
 * clears them again on unbind. The constructor looks up each id in the source view and throws if
 * one is missing or has the wrong type. unbind works once; a second call throws.
 */
package miner.bitcoin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import miner.bitcoin.R;

public class OfferAdapter$OfferViewHolder_ViewBinding<T extends OfferAdapter.OfferViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OfferAdapter$OfferViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup carries the field's name in its message, so a layout lacking an id reports which
    // field could not be bound.
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.sponsorred = Utils.findRequiredViewAsType(source, R.id.tvSponsored, "field 'sponsorred'", TextView.class);
    target.installButton = Utils.findRequiredViewAsType(source, R.id.btn_install, "field 'installButton'", Button.class);
    target.flContainerInteraction = Utils.findRequiredViewAsType(source, R.id.flContainerInteraction, "field 'flContainerInteraction'", FrameLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a repeated unbind
    // fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvDescr = null;
    target.ivIcon = null;
    target.sponsorred = null;
    target.installButton = null;
    target.flContainerInteraction = null;
    target.parent = null;

    this.target = null;
  }
}
