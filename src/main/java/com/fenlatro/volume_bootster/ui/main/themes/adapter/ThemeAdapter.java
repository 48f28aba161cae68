/*
 * The list, the marked index and the click listener are taken once at construction and never
 * change, so a changed selection needs a new adapter. Each bind fills a recycled row from its
 * Theme, loads the preview from the assets with Glide and sets both marker images.
 */
package com.fenlatro.volume_bootster.ui.main.themes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.databinding.ItemThemeBinding;
import com.fenlatro.volume_bootster.interfaces.OnListener;
import com.fenlatro.volume_bootster.model.Theme;

import java.util.List;

/**
 * Binds each Theme to a row with its preview from the assets, marks the current theme, and
 * reports row clicks to the OnListener by adapter position.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {

    private final List<Theme> mThemeList;

    /**
     * Index of the row to mark; a value outside the list marks no row.
     */
    private final int mSelected;

    private final OnListener mListener;

    public ThemeAdapter(List<Theme> themes, int selected, OnListener onListener) {
        this.mThemeList = themes;
        this.mSelected = selected;
        this.mListener = onListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemThemeBinding v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_theme, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Theme item = mThemeList.get(position);
        holder.mBinding.setTheme(item);
        // The item's path is read relative to the assets folder through the asset URI prefix that
        // Glide accepts.
        Glide.with(holder.itemView.getContext()).load("file:///android_asset/" + item.getPath()).into(holder.mBinding.imgThemeAvt);
        // Both markers are set on every bind, so a recycled row never keeps the marker of its
        // previous item.
        holder.mBinding.imgThemeSelected.setVisibility(position == mSelected ? View.VISIBLE : View.INVISIBLE);
        holder.mBinding.imgThemeUnselect.setVisibility(position == mSelected ? View.INVISIBLE : View.VISIBLE);
        // The position fixed at bind time stays correct because the list is never changed after
        // construction.
        holder.mBinding.cslTheme.setOnClickListener(v -> mListener.onClickItem(position));
    }

    @Override
    public int getItemCount() {
        return mThemeList.size();
    }

    /**
     * Caches the row's binding so that bind reaches its views directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemThemeBinding mBinding;

        public ViewHolder(@NonNull ItemThemeBinding itemView) {
            super(itemView.getRoot());
            this.mBinding = itemView;
        }
    }
}
