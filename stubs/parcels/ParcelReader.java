// Part of the ad-SDK stand-in (stubs/); does nothing.
package parcels;

import android.os.Parcel;

public class ParcelReader {
    public static int readHeader(Parcel a) { return 0; }
    public static int readInt(Parcel a, int b) { return 0; }
    public static void skipField(Parcel a, int b) {}
    public static byte[] readByteArray(Parcel a, int b) { return null; }
    public static void ensureAtEnd(Parcel a, int b) {}
}
