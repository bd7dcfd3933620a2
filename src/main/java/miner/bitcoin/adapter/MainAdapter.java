/*
 * RecyclerView adapter for the main feed, which mixes a plan card with ad rows. Each MainModel
 * carries an int type that getItemViewType returns directly; onCreateViewHolder picks a layout
 * from it and onBindViewHolder fills only plan and custom-ad rows. Taps on the upgrade label and
 * on custom ads go to the MainAdapterCallback given in the constructor. The plan card reads the
 * current user from App at bind time, so updatePlan only has to ask for those rows to be bound
 * again.
 */
package miner.bitcoin.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import java.util.ArrayList;
import java.util.List;

import miner.bitcoin.App;
import miner.bitcoin.R;
import miner.bitcoin.helper.Utility;
import miner.bitcoin.model.User;

import serverconfig.great.app.serverconfig.model.CustomAd;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes kept in MainModel.type; STARTAPP and ADMOB_NATIVE both get the default
     * native layout.
     */
    public static final int PLAN = 1;
    public static final int CUSTOM_AD = 2;
    public static final int STARTAPP = 3;
    public static final int ADMOB_NATIVE = 4;

    /**
     * Starts empty so addItem works before setItems is called.
     */
    private List<MainModel> items = new ArrayList<>();
    private MainAdapterCallback callback;

    public MainAdapter(MainAdapterCallback callback) {
        this.callback = callback;
    }

    public void setItems(List<MainModel> items) {
        // Keeps the caller's list itself, not a copy; addItem later appends to that same list, so
        // the list passed here must allow add.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItem(MainModel item) {
        items.add(item);
        // The new item is last, so its position is size - 1: after adding to a list of 3 it sits
        // at position 3.
        notifyItemInserted(items.size() - 1);
    }

    public void updatePlan() {
        // Rebinds every plan row, however many there are; ad rows are left as they are.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == PLAN) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case PLAN:
                return new PlanViewHolder(inflater.inflate(R.layout.main_plan_item, parent, false));
            case CUSTOM_AD:
                return new CustomAdViewHolder(inflater.inflate(R.layout.main_custom_ad_item, parent, false));
            // STARTAPP, ADMOB_NATIVE and any other code get the native layout.
            default:
                return new NativeViewHolder(inflater.inflate(R.layout.main_native_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts hold because each holder was created for the same view type; native rows get
        // no binding and keep only their inflated layout.
        switch (getItemViewType(position)) {
            case PLAN:
                ((PlanViewHolder) holder).bind();
                break;
            case CUSTOM_AD:
                ((CustomAdViewHolder) holder).bind(items.get(position).customAd);
                break;
        }
    }

    /**
     * Any code not listed, PLAN_DEF included, gets the default plan's name.
     */
    private static String getPlanName(int plan) {
        switch (plan) {
            case User.PLAN_PREMIUM:
                return App.getStringById(R.string.main_plan_premium);
            case User.PLAN_PLATINUM:
                return App.getStringById(R.string.main_plan_platinum);
            case User.PLAN_PREMIUM_DEMO:
                return App.getStringById(R.string.main_plan_premium_demo);
            default:
                return App.getStringById(R.string.main_plan_default);
        }
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPlan;
        private TextView tvSpeed;
        private TextView tvUpgrade;

        public PlanViewHolder(View itemView) {
            super(itemView);
            tvPlan = itemView.findViewById(R.id.tvPlan);
            tvSpeed = itemView.findViewById(R.id.tvSpeed);
            tvUpgrade = itemView.findViewById(R.id.tvUpgrade);
            // The holder is an inner class so its listener can reach the adapter's callback.
            tvUpgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.tvUpgradeCLicked();
                }
            });
        }

        public void bind() {
            User user = App.getCurrentUser();
            // getPlanReward may end an expired demo, so it runs before the plan is read
            float reward = user.getPlanReward();
            // Shows the per-second reward formatted with Constants.FORMAT_BALANCE, followed by
            // BTC/s.
            tvSpeed.setText(Utility.formatBalance(reward) + " BTC/s");
            tvPlan.setText(getPlanName(user.plan));
        }
    }

    public class CustomAdViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvDescr;

        public CustomAdViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescr = itemView.findViewById(R.id.tvDescr);
        }

        public void bind(final CustomAd ad) {
            tvTitle.setText(ad.title);
            tvDescr.setText(ad.descr);
            // The listener is replaced on every bind, so a recycled row opens the ad it now shows,
            // passing that ad's package name.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onCustomAdClicked(ad.packageName);
                }
            });
        }
    }

    /**
     * Static and empty because native rows use no adapter state.
     */
    public static class NativeViewHolder extends RecyclerView.ViewHolder {
        public NativeViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface MainAdapterCallback {
        void tvUpgradeCLicked();

        void onCustomAdClicked(String packageName);
    }

    /**
     * Rows are built only through the factory methods, which pair each type with its payload:
     * customAd for CUSTOM_AD, nativeAd for STARTAPP, neither for the plan and AdMob rows.
     */
    public static class MainModel {
        public int type;
        public CustomAd customAd;
        public NativeAdDetails nativeAd;

        private MainModel(int type) {
            this.type = type;
        }

        public static MainModel createPlan() {
            return new MainModel(PLAN);
        }

        public static MainModel createCustomAd(CustomAd ad) {
            MainModel model = new MainModel(CUSTOM_AD);
            model.customAd = ad;
            return model;
        }

        public static MainModel createStartapp(NativeAdDetails nativeAd) {
            MainModel model = new MainModel(STARTAPP);
            model.nativeAd = nativeAd;
            return model;
        }

        public static MainModel createAdMobNative() {
            return new MainModel(ADMOB_NATIVE);
        }
    }
}
