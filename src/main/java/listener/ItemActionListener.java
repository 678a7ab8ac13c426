package listener;

/**
 * Receives the action picked for a list item (e.g. 21 delete, 22 open, 23 ringtone, 24 alarm, 25 rename).
 */
public interface ItemActionListener {
    void onItemAction(int action, Object item);
}
