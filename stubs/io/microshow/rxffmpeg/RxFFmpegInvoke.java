// Stand-in for RxFFmpeg's RxFFmpegInvoke: runCommand runs Debian's /usr/bin/ffmpeg on the calling thread and reports progress, finish, error or cancel; exit() stops it.
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private Process process;
    private boolean cancelled;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Runs the command (a leading "ffmpeg" is dropped) and returns when ffmpeg has ended. */
    public void runCommand(String[] command, IFFmpegListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList(command));
        if (!args.isEmpty() && args.get(0).equals("ffmpeg")) {
            args.remove(0);
        }
        args.add(0, "-hide_banner");
        // Starts an external /usr/bin/ffmpeg process, unlike RxFFmpeg, which runs its bundled
        // native ffmpeg in-process; if the binary can't be started, the listener hears onError and
        // nothing else.
        args.add(0, "/usr/bin/ffmpeg");
        Process started;
        try {
            // Standard output is discarded, and only the stderr text below drives progress and the
            // error message.
            started = new ProcessBuilder(args).redirectInput(new File("/dev/null"))
                    .redirectOutput(new File("/dev/null")).start();
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            return;
        }
        synchronized (this) {
            process = started;
            cancelled = false;
        }
        double durationSeconds = 0;
        StringBuilder lastLines = new StringBuilder();
        try (Reader err = new InputStreamReader(started.getErrorStream(), StandardCharsets.UTF_8)) {
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = err.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                Matcher duration = DURATION.matcher(line);
                if (duration.find()) {
                    // Durations of all inputs add up, so two 10-second inputs give 20 s, and
                    // time=00:00:05 then reports 25 percent.
                    durationSeconds += seconds(duration);
                }
                Matcher time = TIME.matcher(line);
                if (time.find() && listener != null) {
                    double done = seconds(time);
                    int percent = durationSeconds > 0 ? (int) Math.min(100, done * 100 / durationSeconds) : 0;
                    listener.onProgress(percent, (long) (done * 1_000_000));
                }
                if (line.length() > 0) {
                    lastLines.append(line).append('\n');
                    if (lastLines.length() > 2000) {
                        lastLines.delete(0, lastLines.length() - 2000);
                    }
                }
                line.setLength(0);
            }
        } catch (IOException e) {
            // the stream ends when the process is killed
        }
        int exitCode;
        try {
            exitCode = started.waitFor();
        } catch (InterruptedException e) {
            started.destroyForcibly();
            Thread.currentThread().interrupt();
            exitCode = -1;
        }
        boolean wasCancelled;
        synchronized (this) {
            wasCancelled = cancelled;
            if (process == started) {
                process = null;
            }
        }
        if (listener == null) {
            return;
        }
        if (wasCancelled) {
            listener.onCancel();
        } else if (exitCode == 0) {
            listener.onFinish();
        } else {
            listener.onError("ffmpeg exited with " + exitCode + ": " + lastLines.toString().trim());
        }
    }

    /** Stops the running command, whose listener then hears onCancel; does nothing when none runs. */
    public void exit() {
        synchronized (this) {
            if (process != null) {
                cancelled = true;
                process.destroy();
            }
        }
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }
}
