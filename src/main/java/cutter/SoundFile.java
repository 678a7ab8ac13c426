package cutter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

/**
 * The loudness of an audio file, frame by frame, for the waveform views. The file is decoded by
 * the app's ffmpeg (RxFFmpeg) into a temporary file of mono 16-bit PCM at SAMPLE_RATE; each frame
 * of SAMPLES_PER_FRAME samples gets one gain in 0..255 (its RMS / 128).
 * soundfile.SoundFile, bd.SoundFile and audio.SoundFile are the other names of this class.
 */
public class SoundFile {
    public static final int SAMPLE_RATE = 11025;
    public static final int SAMPLES_PER_FRAME = 256;

    private final int numFrames;
    private final int[] frameGains;

    /** Decodes path; throws IOException when the file cannot be read or holds no audio. */
    protected SoundFile(String path) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new IOException("No file: " + path);
        }
        File pcm = File.createTempFile("wave", ".pcm");
        boolean[] failed = {false};
        RxFFmpegCommandList command = new RxFFmpegCommandList();
        command.append("-v").append("error").append("-i").append(path).append("-vn").append("-ac").append("1")
                .append("-ar").append(String.valueOf(SAMPLE_RATE)).append("-f").append("s16le").append(pcm.getPath());
        RxFFmpegInvoke.getInstance().runCommand(command.build(), new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onProgress(int progress, long progressTime) {
            }

            @Override
            public void onCancel() {
                failed[0] = true;
            }

            @Override
            public void onError(String message) {
                failed[0] = true;
            }
        });
        int[] gains = new int[64];
        int frames = 0;
        try (InputStream in = new BufferedInputStream(new FileInputStream(pcm))) {
            byte[] frame = new byte[SAMPLES_PER_FRAME * 2];
            int filled;
            while ((filled = readFully(in, frame)) > 0) {
                int samples = filled / 2;
                if (samples == 0) {
                    break;
                }
                double sum = 0;
                for (int i = 0; i < samples; i++) {
                    int sample = (short) ((frame[2 * i] & 0xff) | (frame[2 * i + 1] << 8));
                    sum += (double) sample * sample;
                }
                if (frames == gains.length) {
                    gains = Arrays.copyOf(gains, frames * 2);
                }
                gains[frames++] = (int) Math.min(255, Math.sqrt(sum / samples) / 128);
            }
        } finally {
            pcm.delete();
        }
        if (failed[0] || frames == 0) {
            throw new IOException("ffmpeg could not decode " + path);
        }
        this.numFrames = frames;
        this.frameGains = Arrays.copyOf(gains, frames);
    }

    private static int readFully(InputStream in, byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int read = in.read(buffer, total, buffer.length - total);
            if (read < 0) {
                break;
            }
            total += read;
        }
        return total;
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        return frameGains;
    }
}
