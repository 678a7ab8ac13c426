package menu;

/** The set of actions AudioMenu offers; DEFAULT offers them all. */
public enum AudioMenuMode {
    DEFAULT
}
