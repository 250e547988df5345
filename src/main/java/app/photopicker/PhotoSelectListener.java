/*
 * Handles a tap on an image in the picker. A null drawable means no image has been put into the
 * thumbnail, so the pick is refused with a toast. A pick is also refused while the selection holds
 * exactly one item. Otherwise the item is appended, its counter raised, only its row redrawn and
 * the adapter's listener told.
 */
package app.photopicker;

import android.view.View;
import android.widget.Toast;

import model.MediaItem;

public class PhotoSelectListener implements View.OnClickListener {
    public final PhotoPickAdapter adapter;
    public final PhotoPickAdapter.PhotoPickViewHolder holder;
    public final MediaItem item;
    public final int position;

    public PhotoSelectListener(PhotoPickAdapter adapter, PhotoPickAdapter.PhotoPickViewHolder holder, MediaItem item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.thumbnail.getDrawable() == null) {
            // GetDatas is passed as the Toast context here, so it must be a Context.
            Toast.makeText(adapter.data, "Image currpted or not support.", Toast.LENGTH_LONG).show();
        } else if (adapter.data.selectedItems.size() == 1) {
            Toast.makeText(adapter.data, "Only One Photo Allow!", Toast.LENGTH_LONG).show();
        } else {
            adapter.data.selectedItems.add(item);
            item.selectedCount++;
            adapter.notifyItemRangeChanged(position, 1);
            SelectionListener<Object> listener = adapter.listener;
            if (listener != null) {
                listener.onItemClick(v, item);
            }
        }
    }
}
