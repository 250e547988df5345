/*
 * Callback that adapters and click listeners invoke with the tapped view and its item.
 */
package app.photopicker;

import android.view.View;

public interface SelectionListener<T> {
    void onItemClick(View view, T t);
}
