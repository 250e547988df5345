/*
 * Reads a zzfjs from a parcel by walking header-prefixed fields up to the end position from
 * readHeader. Field 1 gives the int and field 2 the byte array; any other field id is skipped, so
 * extra fields do not stop parsing. A missing field keeps its default of 0 or null.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzfjs;

public final class ByteArrayParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = parcels.ParcelReader.readHeader(parcel);
        int i = 0;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                i = parcels.ParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                parcels.ParcelReader.skipField(parcel, header);
            } else {
                bytes = parcels.ParcelReader.readByteArray(parcel, header);
            }
        }
        parcels.ParcelReader.ensureAtEnd(parcel, end);
        return new zzfjs(i, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzfjs[size];
    }
}
