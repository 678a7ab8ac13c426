package audio;

import java.io.IOException;

/**
 * Fourth name of cutter.SoundFile, the one the preview's wave loader uses; fromPath gives null
 * when the file cannot be decoded.
 */
public class SoundFile extends bd.SoundFile {
    protected SoundFile(String path) throws IOException {
        super(path);
    }

    public static SoundFile fromPath(String path) {
        try {
            return new SoundFile(path);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
