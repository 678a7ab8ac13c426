package menu;

/** The set of actions VideoPlayerLauncher offers; DEFAULT offers them all. */
public enum PlaybackMode {
    DEFAULT
}
