// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.mediation;

public class AdMetadata {
}
