/*
 * Runs a pause sequence on a held v1_2 object and then returns a value from a stored result
 * source. It does this as a Transform whose apply ignores its argument. Each constructor stores
 * one of three result types and records which one in variant. apply casts extra back by that tag,
 * calls Q only when the config's resetBeforePause flag is set, then calls zzL and onPause in that
 * order, and finally asks the source for its result.
 */
package ads.internal;

public final class PausableTask implements Transform {
    // Selects which result type extra holds: 0 ResultLoader, 1 ResultBuilder, else ResultFactory.
    public final int variant;
    public final com.google.android.gms.internal.ads.v1_2 activity;
    public final PauseConfig reason;
    public final Object extra;

    public PausableTask(PauseService service, com.google.android.gms.internal.ads.v1_2 activity, PauseConfig reason, ResultLoader extra) {
        this.variant = 0;
        this.activity = activity;
        this.reason = reason;
        this.extra = extra;
    }

    public PausableTask(PauseService service, com.google.android.gms.internal.ads.v1_2 activity, PauseConfig reason, ResultBuilder extra) {
        this.variant = 1;
        this.activity = activity;
        this.reason = reason;
        this.extra = extra;
    }

    public PausableTask(PauseService service, com.google.android.gms.internal.ads.v1_2 activity, PauseConfig reason, ResultFactory extra) {
        this.variant = 2;
        this.activity = activity;
        this.reason = reason;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object hint) {
        // Any value other than 0 or 1 lands in the default branch. Only the constructors set this
        // final tag, and each pairs it with the matching type, so every cast below matches what
        // was stored.
        switch (variant) {
            case 0: {
                ResultLoader extra = (ResultLoader) this.extra;
                if (reason.resetBeforePause) {
                    activity.Q();
                }
                activity.zzL();
                activity.onPause();
                return extra.getResult();
            }
            case 1: {
                ResultBuilder extra = (ResultBuilder) this.extra;
                if (reason.resetBeforePause) {
                    activity.Q();
                }
                activity.zzL();
                activity.onPause();
                return extra.getResult();
            }
            default: {
                ResultFactory extra = (ResultFactory) this.extra;
                if (reason.resetBeforePause) {
                    activity.Q();
                }
                activity.zzL();
                activity.onPause();
                return extra.getResult();
            }
        }
    }
}
