// Stand-in for ExoPlayer 2 (renamed API of Videopreview): keeps what it is given, decodes nothing.
package selection;

public abstract class BaseTrackSelector {
}
