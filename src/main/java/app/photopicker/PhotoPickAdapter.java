/*
 * Lists the images of the album named by the shared GetDatas bucketId, each with a Glide thumbnail
 * and a label for how many times it was picked. Count and bind both read bucketId at call time, so
 * a change of album made elsewhere shows only after a notify call on this adapter. Each bind
 * attaches a PhotoSelectListener that carries the holder, item and position.
 */
package app.photopicker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetra.my.photo.love.lyrical.status.videomaker.R;
import com.beldalio.video.maker.GetDatas;

import model.MediaItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class PhotoPickAdapter extends RecyclerView.Adapter {
    public SelectionListener<Object> listener;
    /**
     * AlbumListAdapter writes bucketId into this same singleton, which is how the two lists stay
     * linked.
     */
    public GetDatas data = GetDatas.instance;
    public LayoutInflater inflater;
    public RequestManager requestManager;

    @Override
    public int getItemCount() {
        GetDatas getDatas = this.data;
        // The count follows bucketId. After the album changes, the adapter must be notified
        // or positions will not match the data.
        return getDatas.getAlbumImages(getDatas.bucketId).size();
    }

    public PhotoPickAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.requestManager = Glide.with(activity.getApplicationContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoPickViewHolder photoPickViewHolder = (PhotoPickViewHolder) holder;
        GetDatas getDatas = this.data;
        MediaItem item = getDatas.getAlbumImages(getDatas.bucketId).get(position);
        photoPickViewHolder.countText.setSelected(true);
        int count = item.selectedCount;
        // Example: selectedCount 0 shows an empty label, and 2 shows "2".
        photoPickViewHolder.countText.setText(count == 0 ? "" : String.valueOf(count));
        this.requestManager.load(item.path).into(photoPickViewHolder.thumbnail);
        // The position is captured at bind time. The listener uses it to redraw only this row
        // after a pick.
        photoPickViewHolder.selectionOverlay.setOnClickListener(new PhotoSelectListener(this, photoPickViewHolder, item, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new PhotoPickViewHolder(this.inflater.inflate(R.layout.photobg_choose, parent, false));
    }

    public class PhotoPickViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView thumbnail;
        public TextView countText;
        public View selectionOverlay;

        public PhotoPickViewHolder(View itemView) {
            super(itemView);
            this.container = itemView;
            this.thumbnail = itemView.findViewById(R.id.imgselect);
            this.countText = itemView.findViewById(R.id.txtALbum);
            this.selectionOverlay = itemView.findViewById(R.id.mView1);
        }
    }
}
