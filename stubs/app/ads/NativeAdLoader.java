// Stand-in for the native-ad RecyclerView wrapper (not served): it passes every row through to
// the wrapped adapter and places no ad, as no native ad is served.
package app.ads;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class NativeAdLoader extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final AdLoader adLoader = new AdLoader();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @SuppressWarnings("unchecked")
    NativeAdLoader(RecyclerView.Adapter<?> adapter) {
        this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    /** Loads the ads to place between rows: none here. */
    public static class AdLoader {
        public void loadAds() {
        }
    }

    public static class Param {
        /** Rows between two ads. */
        public int adItemInterval;
        /** Ads placed at the most. */
        public int maxAds;
    }

    public static class NativeAdAdapterBuilder {
        public final Param param = new Param();
        private final RecyclerView.Adapter<?> adapter;

        private NativeAdAdapterBuilder(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        public static NativeAdAdapterBuilder with(String adUnitId, RecyclerView.Adapter<?> adapter, String layout) {
            return new NativeAdAdapterBuilder(adapter);
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(adapter);
        }
    }
}
