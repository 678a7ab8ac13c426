package ui.draggable;

public final class DraggableRange {

    /** The start index of the draggable range (inclusive). */
    public final int start;

    /** The end index of the draggable range (inclusive). */
    public final int end;

    /**
     * Both ends are inclusive, so start == end is a one-position range. If start is greater than
     * end, the constructor throws IllegalArgumentException.
     */
    public DraggableRange(int start, int end) {
        if (start > end) {
            throw new IllegalArgumentException("end position (= " + end +
                    ") is smaller than start position (=" + start + ")");
        }
        this.start = start;
        this.end = end;
    }

    public final boolean contains(int position) {
        return position >= this.start && position <= this.end;
    }

    @Override
    public final String toString() {
        return "ItemDraggableRange{" +
                "mStart=" + this.start +
                ", mEnd=" + this.end +
                '}';
    }
}
