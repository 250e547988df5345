/*
 * Handles a tap on an album row. It stores the row's bucket id as the shared current album and
 * passes the view and the album's first item to the adapter's listener. It then redraws every row
 * so the checkbox moves to the new album.
 */
package app.photopicker;

import android.view.View;

import model.MediaItem;

public class AlbumClickListener implements View.OnClickListener {

    public final AlbumListAdapter adapter;
    public final String bucketId;
    public final MediaItem item;

    public AlbumClickListener(AlbumListAdapter adapter, String bucketId, MediaItem item) {
        this.adapter = adapter;
        this.bucketId = bucketId;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.data.bucketId = this.bucketId;
        SelectionListener<Object> listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(v, item);
        }
        adapter.notifyDataSetChanged();
    }
}
