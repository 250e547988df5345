/*
 * Moves the preview highlight. It stores the tapped position in Picviwer's static selectedIndex,
 * points Picviwer's shared adapter back at the selected image paths and redraws it, so the frame
 * appears on the new row.
 */
package app.photopicker;

import android.view.View;

import com.lornetra.my.photo.love.lyrical.status.videomaker.Picviwer;

public class PreviewClickListener implements View.OnClickListener{

    public final ThumbnailAdapter adapter;
    public final int position;

    public PreviewClickListener(ThumbnailAdapter thumbnailAdapter, int position) {
        this.adapter = thumbnailAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException unless the adapter was built with a Picviwer context.
        Picviwer picviwer = (Picviwer) adapter.context;
        Picviwer.selectedIndex=position;
        ThumbnailAdapter photoAdapter = Picviwer.photoAdapter;
        photoAdapter.paths = Picviwer.selectedImages;
        photoAdapter.notifyDataSetChanged();
    }
}
