/*
 * Receives notice that a RequestHandle was changed, inserted or removed, or that a request failed
 * with a Throwable.
 */
package ads.internal;

public interface ListObserver<E> {
    void onChanged(RequestHandle<E, ?> position);

    void onInserted(RequestHandle<E, ?> position);

    void onError(RequestHandle<E, ?> request, Throwable t);

    void onRemoved(RequestHandle<E, ?> position);
}
