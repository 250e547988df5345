/*
 * Shows one row per album from the shared GetDatas singleton, with the album's first image as
 * thumbnail and a checkbox on the current album. The constructor sorts the ids and makes the first
 * one current. Each bind attaches an AlbumClickListener that changes the shared bucketId, so the
 * same value also drives any other adapter that reads GetDatas.
 */
package app.photopicker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetra.my.photo.love.lyrical.status.videomaker.R;
import com.beldalio.video.maker.GetDatas;

import model.MediaItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lists the bucket ids from the shared GetDatas albumsByBucket map, sorted ignoring case. Each row
 * shows the first image of its album.
 */
public class AlbumListAdapter extends RecyclerView.Adapter {
    /**
     * Optional. When it is null, taps still change the album but nothing else is told.
     */
    public SelectionListener<Object> listener;
    public GetDatas data = GetDatas.instance;
    /**
     * Field initializers run in textual order, so data must be declared above this line. The list
     * copies the keys once, so albums added to the map later are not shown until a new adapter is
     * built.
     */
    public ArrayList<String> bucketIds = new ArrayList<>(this.data.albumsByBucket.keySet());
    public RequestManager glide;
    public LayoutInflater inflater;

    @Override
    public int getItemCount() {
        return this.bucketIds.size();
    }

    public AlbumListAdapter(Activity activity) {
        this.glide = Glide.with(activity.getApplicationContext());
        // Sorting before picking index 0 makes the default selection the alphabetically first
        // bucket id.
        Collections.sort(this.bucketIds, new CaseInsensitiveComparator());
        // Throws IndexOutOfBoundsException when the map has no keys, so at least one album must
        // exist before construction. It also overwrites any bucketId chosen earlier.
        this.data.bucketId = this.bucketIds.get(0);
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        String bucketId = this.bucketIds.get(position);
        // Each album must hold at least one image, or get(0) throws.
        MediaItem firstItem = this.data.getAlbumImages(bucketId).get(0);
        albumViewHolder.albumNameText.setSelected(true);
        // The label comes from the item's bucketName, not from the map key.
        albumViewHolder.albumNameText.setText(firstItem.bucketName);
        this.glide.load(firstItem.path).into(albumViewHolder.thumbnail);
        // The checkbox is ticked only for the row whose bucket id matches the shared bucketId.
        albumViewHolder.checkBox.setChecked(bucketId.equals(this.data.bucketId));
        // A new listener per bind captures this row's id and first item, so a recycled view acts
        // on the album it now shows.
        albumViewHolder.selectionOverlay.setOnClickListener(new AlbumClickListener(this, bucketId, firstItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(this.inflater.inflate(R.layout.photochose_second, parent, false));
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public CheckBox checkBox;
        public ImageView thumbnail;
        public TextView albumNameText;
        public View selectionOverlay;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.checkBox = itemView.findViewById(R.id.imgChk);
            this.thumbnail = itemView.findViewById(R.id.imgselect);
            this.albumNameText = itemView.findViewById(R.id.txtALbum);
            this.selectionOverlay = itemView.findViewById(R.id.mView1);
        }
    }

    public class CaseInsensitiveComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            // Any non-String element fails this cast with ClassCastException. Example: "beta"
            // sorts before "Camera" here, though plain compareTo puts "Camera" first because 'C'
            // is lower than 'b'.
            return ((String) o1).compareToIgnoreCase((String) o2);
        }
    }
}
