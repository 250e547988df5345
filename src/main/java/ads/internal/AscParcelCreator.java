/*
 * Parcelable creator that builds a zzasc by passing it the whole parcel and makes zzasc arrays of
 * the requested size.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzasc;

public final class AscParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzasc(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzasc[size];
    }
}
