package soundfile;

import java.io.IOException;

/**
 * Second name of cutter.SoundFile (the type DormeTixSeekBar takes).
 */
public class SoundFile extends cutter.SoundFile {
    protected SoundFile(String path) throws IOException {
        super(path);
    }
}
