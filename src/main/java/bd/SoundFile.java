package bd;

import java.io.IOException;

/**
 * Third name of cutter.SoundFile; create decodes a file, or gives null when it cannot.
 */
public class SoundFile extends soundfile.SoundFile {
    protected SoundFile(String path) throws IOException {
        super(path);
    }

    public static SoundFile create(String path) {
        try {
            return new SoundFile(path);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
