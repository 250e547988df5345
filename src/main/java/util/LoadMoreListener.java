/*
 * Declares onLoadMore, a single no-argument callback for implementers to react to.
 */
package util;

public interface LoadMoreListener {
    void onLoadMore();
}
