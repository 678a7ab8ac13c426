package event;

/**
 * EventBus event of a seek bar change (the cut dialog subscribes to it).
 */
public final class SeekbarChangeEvent {
}
