package menu;

/** Receives the action a video row's menu chose: 12 share, 11 delete, with the row's video. */
public interface ResultListener {
    void onResult(int type, Object arg);
}
