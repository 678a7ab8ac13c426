package menu;

/**
 * Receives the action an audio row's menu chose: 21 delete, 22 share, 23 ringtone, 24 alarm,
 * 25 rename, with the row's audio.
 */
public interface AudioMenuListener {
    void onItemAction(int type, Object arg);
}
