// Stand-in for ExoPlayer 2 (renamed API of Videopreview): keeps what it is given, decodes nothing.
package player;

import android.content.Context;

import selection.BaseTrackSelector;

public class PlayerFactory {
    public static VideoPlayer create(Context context, BaseTrackSelector trackSelector, BufferingControl loadControl) {
        return new VideoPlayer();
    }
}
