/*
 * Shows a strip of image thumbnails from a list of file paths and frames the one whose index
 * equals Picviwer.selectedIndex. Each bind decodes its file into a Bitmap and attaches a
 * PreviewClickListener, which changes the selected index and refreshes Picviwer's shared adapter.
 * Empty-string paths keep their slot but hide the image.
 */
package app.photopicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetra.my.photo.love.lyrical.status.videomaker.Picviwer;
import com.lornetra.my.photo.love.lyrical.status.videomaker.R;

import java.util.ArrayList;

public class ThumbnailAdapter extends RecyclerView.Adapter{

    /**
     * The constructor or PreviewClickListener can replace this list. A null list is allowed and
     * counts as zero items.
     */
    public ArrayList<String> paths = new ArrayList<>();
    public Context context;

    public ThumbnailAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        if (this.paths != null) {
            return this.paths.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
        if (!this.paths.get(position).equals("")) {
            // Decodes the whole file at full size each time the row is bound. A file that cannot
            // be decoded gives null, which clears the image.
            thumbnailViewHolder.thumbnail.setImageBitmap(BitmapFactory.decodeFile(this.paths.get(position), new BitmapFactory.Options()));
            thumbnailViewHolder.thumbnail.setVisibility(View.VISIBLE);
        } else {
            thumbnailViewHolder.thumbnail.setVisibility(View.GONE);
        }
        // The frame depends on a static index, so after that index changes the list must be
        // rebound for the old frame to hide.
        if (Picviwer.selectedIndex == position) {
            thumbnailViewHolder.selectedFrame.setVisibility(View.VISIBLE);
        } else {
            thumbnailViewHolder.selectedFrame.setVisibility(View.GONE);
        }
        thumbnailViewHolder.itemView.setOnClickListener(new PreviewClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbnailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.photoitem_choose, parent, false));
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public  ImageView thumbnail;
        public FrameLayout selectFrame;
        public FrameLayout selectedFrame;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.selectImg);
            this.selectFrame = itemView.findViewById(R.id.frameSelect);
            TextView selectNumber = itemView.findViewById(R.id.txtNumber);
            ImageView imgSelect = itemView.findViewById(R.id.imgSelectThumb);
            this.selectedFrame = itemView.findViewById(R.id.fl_image_selected);
        }
    }
}
