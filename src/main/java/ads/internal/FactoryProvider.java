/*
 * The type, fixed at construction, picks what create returns. Types 0, 2 and any value outside 0
 * to 2 build a new object on each call; type 1 returns a string literal. Unknown types give a new
 * t3_2.
 */
package ads.internal;

public final class FactoryProvider implements ValueProvider {
    public final int type;

    public FactoryProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object create() {
        switch (this.type) {
            case 0:
                return new common.IntValue(4);
            case 1:
                return "app_open_ad";
            case 2:
                return new CodeSet(13, 14, 1004);
            default:
                return new com.google.android.gms.internal.ads.t3_2();
        }
    }
}
