/*
 * Shows the shared list of selected images, each with a delete button. Unless showAllItems is set,
 * twenty extra positions follow the images as view type 1 and are bound invisible so they hold
 * space in the grid. Deleting goes through RemoveClickListener, which uses needsMorePhotos to
 * decide whether to warn after a removal.
 */
package app.photopicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetra.my.photo.love.lyrical.status.videomaker.R;
import com.beldalio.video.maker.GetDatas;

import model.MediaItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

public class PictureGalleryAdapter extends RecyclerView.Adapter {
    public SelectionListener<Object> listener;
    public boolean showAllItems = false;
    public Activity activity;
    public GetDatas data;
    public LayoutInflater inflater;
    public RequestManager glide;

    @Override
    public int getItemCount() {
        ArrayList<MediaItem> items = this.data.selectedItems;
        if (this.showAllItems) {
            return items.size();
        }
        // keep placeholder slots after the selected images
        return items.size() + 20;
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholders exist only past the end of the list. With showAllItems set, every position
        // is type 0.
        if (!this.showAllItems && position >= this.data.selectedItems.size()) {
            return 1;
        }
        return 0;
    }

    public PictureGalleryAdapter(Activity activity) {
        this.activity = activity;
        this.data = GetDatas.instance;
        this.inflater = LayoutInflater.from(activity);
        this.glide = Glide.with(activity.getApplicationContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        GalleryViewHolder viewHolder = (GalleryViewHolder) holder;
        if (getItemViewType(position) == 1) {
            // INVISIBLE keeps the slot's space without drawing it.
            viewHolder.container.setVisibility(View.INVISIBLE);
            return;
        }
        // This reset is needed because a recycled holder may have been hidden earlier as a
        // placeholder.
        viewHolder.container.setVisibility(View.VISIBLE);
        MediaItem item = this.data.selectedItems.size() <= position ? new MediaItem() : this.data.selectedItems.get(position);
        this.glide.load(item.path).into(viewHolder.thumbnail);
        // Delete is hidden while selection is enabled and three or fewer images are selected.
        if (needsMorePhotos()) {
            viewHolder.deleteButton.setVisibility(View.GONE);
        } else {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        }
        // The position is fixed at bind time. RemoveClickListener calls notifyDataSetChanged, so
        // every row is rebound with fresh positions after a removal.
        viewHolder.deleteButton.setOnClickListener(new RemoveClickListener(this, item, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.photootemgallery, parent, false);
        GalleryViewHolder viewHolder = new GalleryViewHolder(itemView);
        if (getItemViewType(viewType) == 1) {
            itemView.setVisibility(View.INVISIBLE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
        return viewHolder;
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView thumbnail;
        public ImageView deleteButton;
        public View selectionOverlay;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            this.container = itemView;
            this.thumbnail = itemView.findViewById(R.id.imgThumbs);
            this.deleteButton = itemView.findViewById(R.id.imgDeletePics);
            this.selectionOverlay = itemView.findViewById(R.id.mView1);
        }
    }

    /**
     * Example: 3 selected with selectionEnabled gives true. 4 selected, or selectionEnabled false,
     * gives false.
     */
    public final boolean needsMorePhotos() {
        return this.data.selectedItems.size() <= 3 && this.data.selectionEnabled;
    }
}
