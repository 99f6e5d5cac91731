package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import java.util.ArrayList;

/**
 * Writes and seeks keyed blocks within a range of a {@link Parcel}. Each block starts with
 * its size and its key; the size is written as a placeholder and patched when the next
 * key is opened.
 */
public final class ParcelBlockWriter extends ParcelWriter {
    /**
     * Start offset of each opened block's size field, keyed by block key. A repeated key replaces
     * the earlier offset.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    public int currentKey = -1;
    public int nextKey = -1;
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public int position;
    public final String indent;

    public ParcelBlockWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayList<>(0), new ArrayList<>(0),
                new ArrayList<>(0));
    }

    @Override
    public final ParcelBlockWriter openNested() {
        int dataPosition = parcel.dataPosition();
        // Before any block has been skipped, the nested writer is bounded by this writer's end.
        // Afterwards it is bounded by the position reached so far.
        int end = position == startPosition ? endPosition : position;
        String nestedIndent = indent + "  ";
        return new ParcelBlockWriter(parcel, dataPosition, end, nestedIndent, keys, nestedMarks, nestedSizes);
    }

    @Override
    public final void writeHeader(int key) {
        // currentKey starts at -1, so the first header has no earlier block size to patch.
        if (currentKey >= 0) {
            // Patch the size of the previously opened block.
            int offset = offsets.get(currentKey);
            int newOffset = parcel.dataPosition();
            parcel.setDataPosition(offset);
            // The size is measured from the size field itself, so it covers the 8 bytes of size
            // and key. Example: a block opened at 100 with the next header at 140 stores 40.
            parcel.writeInt(newOffset - offset);
            // Return to the end so the new header follows the previous block's data instead of
            // overwriting it.
            parcel.setDataPosition(newOffset);
        }
        currentKey = key;
        offsets.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public final boolean seekKey(int key) {
        while (position < endPosition) {
            if (nextKey == key) {
                return true;
            }
            // Keys are compared by their decimal string form.
            if (String.valueOf(nextKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            parcel.setDataPosition(position);
            int size = parcel.readInt();
            nextKey = parcel.readInt();
            // Because the stored size starts at the size field, this lands on the next block's
            // size field.
            position += size;
        }
        return nextKey == key;
    }

    public ParcelBlockWriter(Parcel parcel, int startPosition, int endPosition, String indent, ArrayList<Integer> keys,
            ArrayList<Integer> marks, ArrayList<Integer> sizes) {
        super(keys, marks, sizes);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }
}
