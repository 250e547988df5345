/*
 * Holds three ints derived from a zzbdl request, whose i, n and m flags are checked in that order
 * before falling back to the request's k and h values as sizes. Every factory here passes order 1,
 * so a size's width lands in third and its height in second.
 */
package ads.internal;

import com.google.android.gms.internal.ads.zzbdl;

public final class Triple {
    public final int first;
    public final int second;
    public final int third;

    // Order 1 stores the last two values swapped.
    public Triple(int mode, int first, int second, int order) {
        switch (order) {
            case 1: {
                this.first = mode;
                this.third = first;
                this.second = second;
                break;
            }
            case 2: {
                this.first = mode;
                this.second = first;
                this.third = second;
                break;
            }
            case 3: {
                this.first = mode;
                this.second = first;
                this.third = second;
                break;
            }
            default: {
                this.first = mode;
                this.second = first;
                this.third = second;
            }
        }
    }

    /**
     * i wins over n and m, so a request with both i and n set gives first 3. Only when none of the
     * flags is set is ofSize called with k and h.
     */
    public static Triple fromRequest(zzbdl request) {
        if (request.i) {
            return new Triple(3, 0, 0, 1);
        }
        if (request.n) {
            return new Triple(2, 0, 0, 1);
        }
        if (request.m) {
            return Triple.empty();
        }
        return Triple.ofSize(request.k, request.h);
    }

    public static Triple empty() {
        return new Triple(0, 0, 0, 1);
    }

    /**
     * ofSize(320, 50) stores second 50 and third 320.
     */
    public static Triple ofSize(int width, int height) {
        return new Triple(1, width, height, 1);
    }

    /**
     * Among the factories here, only fromRequest with i set produces 3.
     */
    public boolean isTypeThree() {
        return this.first == 3;
    }
}
