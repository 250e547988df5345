// Stand-in for ExoPlayer 2 (renamed API of Videopreview): keeps what it is given, decodes nothing.
package player;

import source.PlayableSource;

public class VideoPlayer {
    private PlayableSource source;
    private boolean playWhenReady;
    private int repeatMode;
    private boolean stopped;
    private int windowIndex;
    private long position;
    private boolean released;

    public void prepare(PlayableSource source) {
        this.source = source;
        stopped = false;
    }

    public PlayableSource getSource() {
        return source;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    /**
     * reset is ignored and nothing plays; ExoPlayer's stop(true) also clears the source and
     * position.
     */
    public void stop(boolean reset) {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        position = positionMs;
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public long getCurrentPosition() {
        return position;
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
