/*
 * Hides the list and shows a separate empty view when the adapter reports zero items, and does the
 * reverse otherwise. setAdapter registers an observer and runs it once, so visibility matches
 * right away. setEmptyView must come before setAdapter, or visibility waits for the next
 * onChanged.
 */
package com.beldalio.video.maker.vieweradpts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

    public View emptyView;
    public AdapterDataObserver adapterObserver = new EmptyViewObserver();

    public EmptyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.adapterObserver);
        }
        this.adapterObserver.onChanged();
    }

    /**
     * Only onChanged is overridden, so visibility follows notifyDataSetChanged; with no adapter or
     * no empty view nothing is touched.
     */
    public class EmptyViewObserver extends AdapterDataObserver {

        @Override
        public void onChanged() {
            Adapter adapter = EmptyRecyclerView.this.getAdapter();
            if (adapter != null && EmptyRecyclerView.this.emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    EmptyRecyclerView.this.emptyView.setVisibility(View.VISIBLE);
                    EmptyRecyclerView.this.setVisibility(View.GONE);
                    return;
                }
                EmptyRecyclerView.this.emptyView.setVisibility(View.GONE);
                EmptyRecyclerView.this.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setEmptyView(View view) {
        this.emptyView =
                        view;
    }
}
