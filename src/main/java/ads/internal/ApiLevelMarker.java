/*
 * Empty generic marker interface with TargetApi 16 and no methods.
 */
package ads.internal;

import android.annotation.TargetApi;

@TargetApi(16)
public interface ApiLevelMarker<T> {
}
