/*
 * Shows up to four offers in a RecyclerView, each row with title, description, icon and an install
 * button. The constructor fills the list once from AwsApp.getOffers(), shuffled, keeping offers
 * shown fewer than five times and not yet clicked, and marks each kept offer as shown. A tap on a
 * row's button removes that offer from the list, animates the removal, then hands the offer to the
 * callback. networkAvailable stores a flag that every bind reads to enable or disable the buttons,
 * then redraws all rows so rows already on screen change too.
 */
package miner.bitcoin.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import miner.bitcoin.R;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.model.Offer;
import serverconfig.great.app.serverconfig.model.modelhelper.OffersHelper;

public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The only view type: getItemViewType returns it for every position, so onCreateViewHolder and
     * onBindViewHolder always take this branch.
     */
    public static final int OFFER = 12;
    /**
     * Built once in the constructor and only shrunk afterwards, one item per button tap; nothing
     * here refills it.
     */
    private List<Offer> offers;
    private PayAdapterCallback callback;
    /**
     * Starts false, so buttons render disabled until networkAvailable(true) is called.
     */
    private boolean isNetworkAvailable;

    public OfferAdapter(PayAdapterCallback callback) {
        this.callback = callback;

        offers = loadOffers();
    }


    private List<Offer> loadOffers() {
        List<Offer> res = AwsApp.getOffers();

        if (res != null) {
            // Shuffling first makes the picks vary: with ten eligible offers, a random four of
            // them are taken.
            Collections.shuffle(res);
        }

        List<Offer> offerList = new ArrayList<>();

        if (res != null && res.size() > 0) {
            int index = 0;
            for (final Offer offer : res) {
                // The cap check sits inside both filters, so ineligible offers never use up a
                // slot. notifyShown runs only for offers actually added, so a fifth eligible offer
                // is not marked as shown.
                if (offer.getShownCount() < 5) {
                    if (offer.getIsClicked() == false) {
                        if (index >= 4) break;
                        OffersHelper.notifyShown(offer);
                        offerList.add(offer);
                        index++;
                    }
                }
            }
        }

        return offerList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case OFFER:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.offer_item, parent, false);
                return new OfferViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case OFFER:
                ((OfferViewHolder)holder).bind(offers.get(position));
                break;
        }
    }

    public void networkAvailable(boolean isAvailable) {
        this.isNetworkAvailable = isAvailable;

        // A full refresh makes every visible row run bind again and pick up the new flag.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return offers == null ? 0 : offers.size();
    }


    public class OfferViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        protected TextView title;
        @BindView(R.id.tvDescr)
        protected TextView tvDescr;
        @BindView(R.id.ivIcon)
        protected ImageView ivIcon;
        @BindView(R.id.tvSponsored)
        protected TextView sponsorred;
        @BindView(R.id.btn_install)
        protected Button installButton;
        @BindView(R.id.flContainerInteraction)
        protected FrameLayout flContainerInteraction;
        @BindView(R.id.parent)
        protected ViewGroup parent;


        public OfferViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Offer offer) {
            // Holders are reused across offers, so bind sets every piece of row state afresh.
            sponsorred.setVisibility(View.GONE);

            title.setText(offer.getTitle());
            tvDescr.setText(offer.getDescr());
            // Cancels an icon load still pending from the offer this reused row showed before, so
            // a late image cannot land on the new offer.
            Picasso.with(ivIcon.getContext()).cancelRequest(ivIcon);
            // The icon URL is the configured domain with the offer's icon path appended as it
            // stands.
            Picasso.with(ivIcon.getContext()).load(AwsApp.getLibConfigs().getDomain() + offer.getIcon()).into(ivIcon);
            installButton.setText(offer.getBtnText());
            installButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap before the removal is laid out finds no position and is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // The offer is removed by object, then the removal is announced at its adapter
                    // position. The callback runs last, so the list already lacks this offer when
                    // it is called.
                    offers.remove(offer);
                    notifyItemRemoved(position);

                    callback.onOfferClicked(offer);
                }
            });

            // Applies the adapter-wide network flag, so a row rebound after networkAvailable
            // matches the others.
            setEnabled(isNetworkAvailable);
        }

        /**
         * Enabled, selected and clickable move together; selected is always the opposite of
         * enabled.
         */
        public void setEnabled(boolean available) {
            if (available) {
                installButton.setEnabled(true);
                installButton.setSelected(false);
                installButton.setClickable(true);
            } else {
                installButton.setEnabled(false);
                installButton.setSelected(true);
                installButton.setClickable(false);
            }
        }


    }

    @Override
    public int getItemViewType(int position) {
        return OFFER;
    }

    public interface PayAdapterCallback{
        void onOfferClicked(Offer offer);
    }


}
