// Replacement for RxFFmpeg: runs Debian's ffmpeg off the main thread and reports progress, end and failure on it.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayDeque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke instance = new RxFFmpegInvoke();
    private static final Pattern TIME = Pattern.compile("(Duration: |time=)(\\d+:\\d+:[\\d.]+)");

    public static RxFFmpegInvoke getInstance() {
        return instance;
    }

    /**
     * Gives a plain Command rather than RxFFmpeg's Flowable, and nothing here cancels a run, so
     * onCancel is never called.
     */
    public Command runCommandRxJava(String[] command) {
        return new Command(command);
    }

    static long micros(String time) {
        double seconds = 0;
        for (String part : time.split(":")) seconds = seconds * 60 + Double.parseDouble(part);
        return (long) (seconds * 1000000);
    }

    public static class Command {
        private final String[] command;
        private final Handler main = new Handler(Looper.getMainLooper());
        private long total;
        private int percent = -1;

        Command(String[] command) {
            this.command = command;
        }

        public void subscribe(final RxFFmpegSubscriber subscriber) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    execute(subscriber);
                }
            }).start();
        }

        private void execute(final RxFFmpegSubscriber subscriber) {
            boolean fixed = false;
            for (int i = 0; i + 1 < command.length; i++) {
                if (command[i].equals("-t")) {
                    try {
                        total = micros(command[i + 1]);
                        fixed = true;
                    } catch (NumberFormatException e) {
                    }
                }
            }
            final ArrayDeque<String> last = new ArrayDeque<>();
            int exit;
            try {
                // command[0] runs as an outside program, not the library's bundled native ffmpeg,
                // so the array must begin with the executable's name.
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                process.getOutputStream().close();
                Reader reader = new InputStreamReader(process.getInputStream());
                StringBuilder line = new StringBuilder();
                int c;
                while ((c = reader.read()) != -1) {
                    if (c != '\r' && c != '\n') {
                        line.append((char) c);
                    } else if (line.length() > 0) {
                        String text = line.toString();
                        line.setLength(0);
                        if (last.size() == 5) last.removeFirst();
                        last.addLast(text);
                        Matcher m = TIME.matcher(text);
                        if (m.find()) {
                            final long time = micros(m.group(2));
                            if (m.group(1).startsWith("D")) {
                                if (!fixed) total = Math.max(total, time);
                            } else if (total > 0 && percent != (int) Math.min(100, time * 100 / total)) {
                                final int progress = percent = (int) Math.min(100, time * 100 / total);
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        subscriber.onProgress(progress, time);
                                    }
                                });
                            }
                        }
                    }
                }
                exit = process.waitFor();
            } catch (Exception e) {
                last.addLast(String.valueOf(e.getMessage()));
                exit = -1;
            }
            final boolean ok = exit == 0;
            final String message = String.join("\n", last);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (ok) subscriber.onFinish();
                    else subscriber.onError(message);
                }
            });
        }
    }
}
