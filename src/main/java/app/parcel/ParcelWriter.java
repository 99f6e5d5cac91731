/*
 * Holds only the state that a writer and the writers nested in it have in common; the block
 * operations are left to subclasses. The constructor stores the lists it is given without copying
 * them. So every writer built on the same three lists sees and changes one set of keys, marks and
 * sizes.
 */
package app.parcel;

import java.util.ArrayList;

/**
 * A writer of keyed blocks into a parcel: a block opens with a header for its key, a reader seeks a
 * key, and a nested writer continues in a block. The three lists are shared with the nested writers.
 */
public abstract class ParcelWriter {
    protected final ArrayList<Integer> keys;
    protected final ArrayList<Integer> nestedMarks;
    protected final ArrayList<Integer> nestedSizes;

    public ParcelWriter(ArrayList<Integer> keys, ArrayList<Integer> marks, ArrayList<Integer> sizes) {
        this.keys = keys;
        this.nestedMarks = marks;
        this.nestedSizes = sizes;
    }

    /** A writer for the block being written, bounded by this one. */
    public abstract ParcelWriter openNested();

    /** Opens the block of key. */
    public abstract void writeHeader(int key);

    /** Moves to the block of key; false when it is not there. */
    public abstract boolean seekKey(int key);
}
