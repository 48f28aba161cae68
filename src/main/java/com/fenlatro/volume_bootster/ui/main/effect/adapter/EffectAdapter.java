/*
 * The list, the marked row and the listener are fixed at construction, so a new selection needs a
 * new adapter. Each bind fills a recycled row from its Effect, loads the preview with Glide and
 * sets both marker images.
 */
package com.fenlatro.volume_bootster.ui.main.effect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.databinding.ItemEffectBinding;
import com.fenlatro.volume_bootster.interfaces.OnListener;
import com.fenlatro.volume_bootster.model.Effect;

import java.util.List;

/**
 * Binds each Effect to a row with its preview from the assets, marks the current effect, and
 * reports row clicks to the OnListener by adapter position.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.ViewHolder> {

    private final List<Effect> mEffectList;

    /**
     * Row index to mark; -1 or any index outside the list marks no row.
     */
    private final int mSelected;

    private final OnListener mListener;

    public EffectAdapter(List<Effect> effects, int selected, OnListener onListener) {
        this.mEffectList = effects;
        this.mSelected = selected;
        this.mListener = onListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEffectBinding v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_effect, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Effect item = mEffectList.get(position);
        holder.mBinding.setEffect(item);
        // The path is read relative to the app's assets folder through the asset URI prefix that
        // Glide can load.
        Glide.with(holder.itemView.getContext()).load("file:///android_asset/" + item.getPath()).into(holder.mBinding.imgEffectAvt);
        // Both markers are set on every bind; otherwise a recycled row would keep the marker state
        // of the item it showed before.
        holder.mBinding.imgEffectSelected.setVisibility(position == mSelected ? View.VISIBLE : View.INVISIBLE);
        holder.mBinding.imgEffectUnselect.setVisibility(position == mSelected ? View.INVISIBLE : View.VISIBLE);
        // The position is captured at bind time; the list never changes, so it stays valid for the
        // click.
        holder.mBinding.cslEffect.setOnClickListener(v -> mListener.onClickItem(position));
    }

    @Override
    public int getItemCount() {
        return mEffectList.size();
    }

    /**
     * Keeps the row's binding so that bind calls reach its views without lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemEffectBinding mBinding;

        public ViewHolder(@NonNull ItemEffectBinding itemView) {
            super(itemView.getRoot());
            this.mBinding = itemView;
        }
    }
}
