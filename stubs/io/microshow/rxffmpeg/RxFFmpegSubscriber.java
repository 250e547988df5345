// Replacement for RxFFmpeg's observer type: what RxFFmpegInvoke reports a run of Debian's ffmpeg to.
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber {
    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);
}
