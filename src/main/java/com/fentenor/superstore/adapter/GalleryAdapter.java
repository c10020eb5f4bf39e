package com.fentenor.superstore.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fentenor.superstore.activity.GalleryActivity;
import com.fentenor.superstore.databinding.ListGalleryBinding;

import java.util.ArrayList;

/**
 * Grid of the local image paths of GalleryActivity; tapping one shows it enlarged there.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    /**
     * The caller's list, not a copy: changes made here are seen by the activity, and the reverse.
     */
    private final ArrayList<String> pathList;
    private final GalleryActivity activity;

    public GalleryAdapter(ArrayList<String> pathList, GalleryActivity activity, int selected) {
        this.pathList = pathList;
        this.activity = activity;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListGalleryBinding binding;

        ViewHolder(ListGalleryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListGalleryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageLoader.getInstance().displayImage("file://" + pathList.get(position), holder.binding.image);
        // The position is read at click time, so a tap still points at the right path after
        // earlier items were removed.
        holder.itemView.setOnClickListener(v -> activity.viewSelectedImage(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return pathList.size();
    }

    public String get(int position) {
        return pathList.get(position);
    }

    public void remove(int position) {
        pathList.remove(position);
        // Notifies only the removed row, so the rows after it shift down by one without a full
        // rebind.
        notifyItemRemoved(position);
    }

    public ArrayList<String> getAll() {
        // Returns the live list itself, so changes to it bypass the adapter's notifications.
        return pathList;
    }
}
