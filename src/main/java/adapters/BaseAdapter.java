/*
 * Fixes the RecyclerView callbacks of the media list adapters and routes them to abstract hooks.
 * Each row's view type is whatever getLayoutType returns, and that same value reaches
 * onCreateItemHolder as viewType. Sorting and refreshing are thin entry points that subclasses
 * override or reuse.
 */
package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import media.MediaItem;

/**
 * Base of the media list adapters: rows laid out as a list or as a grid, and a sort order.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public enum LayoutType {
        LINEAR, GRID
    }

    public abstract int getLayoutType(int position);

    public abstract RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemHolder(RecyclerView.ViewHolder holder, int position);

    public abstract ArrayList<MediaItem> getItems();

    /** 1 ascending, -1 descending for the field. */
    public int getSortDirection(int field) {
        // Ascending for every field unless a subclass overrides it.
        return 1;
    }

    public void onSortSelected(int field) {
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    /** Every row takes one cell of the grid. */
    public int getItemSpan(int viewType) {
        return 1;
    }

    public void sort(int field) {
        // Only forwards to onSortSelected, which does nothing here, so sorting has an effect only
        // in subclasses that override it.
        onSortSelected(field);
    }

    public void refreshItems() {
        // Redraws every row, since nothing here tells which rows changed.
        notifyDataSetChanged();
    }
}
