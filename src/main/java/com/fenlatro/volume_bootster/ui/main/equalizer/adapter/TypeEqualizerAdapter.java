/*
 * Shows a list of TypeEqualizer items in a RecyclerView, one data-bound row each, with the row's
 * icon loaded through Glide. The adapter reads the list it was given and passes each row tap to
 * the OnListener as that row's index, so the listener decides what a tap does.
 */
package com.fenlatro.volume_bootster.ui.main.equalizer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.databinding.ItemTypeEqualizerBinding;
import com.fenlatro.volume_bootster.interfaces.OnListener;
import com.fenlatro.volume_bootster.model.TypeEqualizer;

import java.util.List;

public class TypeEqualizerAdapter extends RecyclerView.Adapter<TypeEqualizerAdapter.ViewHolder> {

    /**
     * Kept as passed in, not copied. getItemCount and onBindViewHolder both read it, so it must
     * not be null.
     */
    private final List<TypeEqualizer> mEqualizerList;

    private final OnListener mListener;

    public TypeEqualizerAdapter(List<TypeEqualizer> equalizer, OnListener onListener) {
        this.mEqualizerList = equalizer;
        this.mListener = onListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemTypeEqualizerBinding v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_type_equalizer, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TypeEqualizer item = mEqualizerList.get(position);
        holder.mBinding.setTypeequalizer(item);
        // error() falls back to R.drawable.icon when the load fails. Skipping both the disk and
        // memory caches makes every bind load the image again.
        Glide.with(holder.itemView.getContext()).load(item.getDrawable()).error(R.drawable.icon).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.mBinding.imgIconEqualizer);

        holder.mBinding.cslItemTypeEqualizer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, not one looked up at tap
                // time.
                mListener.onClickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mEqualizerList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemTypeEqualizerBinding mBinding;

        public ViewHolder(@NonNull ItemTypeEqualizerBinding itemView) {
            super(itemView.getRoot());
            this.mBinding = itemView;
        }
    }
}
