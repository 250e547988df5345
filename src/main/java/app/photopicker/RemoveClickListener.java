/*
 * Deletes a selected image from the gallery list. When selection is enabled, it first keeps
 * GetDatas.startIndex no later than the slot before the removed one. It then tells the listener,
 * warns if three or fewer images remain, and redraws the whole list.
 */
package app.photopicker;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.beldalio.video.maker.GetDatas;

import model.MediaItem;

public class RemoveClickListener implements View.OnClickListener{

    public final PictureGalleryAdapter adapter;
    public final MediaItem item;
    public final int position;

    public RemoveClickListener(PictureGalleryAdapter adapter, MediaItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
    @Override
    @SuppressLint("ShowToast")
    public void onClick(View v) {
        adapter.data.selectedItems.indexOf(item);
        if (adapter.data.selectionEnabled) {
            GetDatas data = adapter.data;
            // Example: startIndex 5 and position 3 give min(5, 2) = 2. Position 0 gives 0, never a
            // negative index.
            data.startIndex = Math.min(data.startIndex, Math.max(0, position - 1));
        }
        adapter.data.removeItem(position);
        SelectionListener<Object> listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(v, item);
        }
        if (adapter.needsMorePhotos()) {
            Toast.makeText(adapter.activity, "At least 3 images require \nif you want to remove this images than add more images.", Toast.LENGTH_LONG).show();
        }
        // A full refresh is needed because every later position shifts down by one.
        adapter.notifyDataSetChanged();
    }
}
