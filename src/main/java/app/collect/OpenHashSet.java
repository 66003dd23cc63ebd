package app.collect;

/**
 * A linear-probing, power-of-two-sized hash set implementation.
 *
 * @param <T> the value type
 */
public final class OpenHashSet<T> {
    /** The keys array. */
    T[] table;
    /** The number of elements in this set. */
    int size;
    /** The current table capacity - 1. */
    int mask;
    /** The threshold of filling up the table beyond which the table will grow. */
    int threshold;
    /** The load factor. */
    final float loadFactor;

    /**
     * Creates a default sized set.
     */
    @SuppressWarnings("unchecked")
    public OpenHashSet() {
        this(16, 0.75f);
    }

    /**
     * Creates a set with the given capacity and load factor.
     * @param capacity the capacity, positive
     * @param loadFactor the load factor, positive
     */
    @SuppressWarnings("unchecked")
    public OpenHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        capacity = CapacityMath.roundToPowerOfTwo(capacity);
        // The mask only wraps indexes correctly when capacity is a power of two, which the
        // rounding step provides.
        this.mask = capacity - 1;
        this.threshold = (int)(loadFactor * capacity);
        this.table = (T[])new Object[capacity];
    }

    /**
     * Adds the given value if not already present in the set.
     * @param o the value to add, non-null
     * @return true if the value was added to the set, false if it was already present
     */
    @SuppressWarnings("unchecked")
    public boolean add(T o) {
        T[] a = table;
        int m = mask;
        // o must be non-null, since its hashCode is called directly.
        int pos = mix(o.hashCode()) & m;
        T curr = a[pos];
        if (curr != null) {
            if (curr.equals(o)) {
                return false;
            }

            for (; ; ) {
                pos = (pos + 1) & m;
                curr = a[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(o)) {
                    return false;
                }
            }
        }

        a[pos] = o;
        int sz = ++size;
        // Growth happens after the insert, once size reaches threshold. Capacity 16 at 0.75 gives
        // threshold 12, so the 12th add doubles the table to 32 with threshold 24.
        if (sz >= threshold) {
            resize();
        }
        return true;
    }

    /**
     * Rehashes the elements in the given array into linear-probed slots of a new array.
     */
    @SuppressWarnings("unchecked")
    void resize() {
        T[] src = table;
        int lengthBeforeAdd = src.length;
        int lengthAfterAdd = lengthBeforeAdd << 1;
        int newMask = lengthAfterAdd - 1;

        Object[] result = new Object[lengthAfterAdd];
        int j = size;
        // Exactly size entries are moved. Counting j down ends the scan once all are placed, while
        // the inner loop walks src backward past empty slots.
        while (j-- != 0) {
            do {
                lengthBeforeAdd--;
            } while (src[lengthBeforeAdd] == null);
            int idx = mix(src[lengthBeforeAdd].hashCode()) & newMask;
            if (result[idx] != null) {
                do {
                    idx = (idx + 1) & newMask;
                } while (result[idx] != null);
            }
            result[idx] = src[lengthBeforeAdd];
        }
        this.mask = newMask;
        this.threshold = (int)(lengthAfterAdd * loadFactor);
        this.table = (T[])result;
    }

    /**
     * Removes the given value from the set, if present.
     * @param o the value to remove
     * @return true if the value was removed from the set
     */
    @SuppressWarnings("unchecked")
    public boolean remove(T o) {
        T[] a = table;
        int m = mask;
        int pos = mix(o.hashCode()) & m;
        T curr = a[pos];
        if (curr == null) {
            return false;
        }
        if (curr.equals(o)) {
            return removeAt(pos, a, m);
        }

        for (; ; ) {
            pos = (pos + 1) & m;
            curr = a[pos];
            if (curr == null) {
                return false;
            }
            if (curr.equals(o)) {
                return removeAt(pos, a, m);
            }
        }
    }

    /**
     * Removes the entry at the specified position of the table.
     * @param posRem the removal position
     * @param a the array
     * @param m the mask
     * @return true
     */
    @SuppressWarnings("unchecked")
    boolean removeAt(int posRem, T[] a, int m) {
        size--;

        int last;
        int slot;
        T curr;
        last = posRem;
        posRem = (posRem + 1) & m;
        for (; ; ) {
            curr = a[posRem];
            if (curr == null) {
                break;
            }
            slot = mix(curr.hashCode()) & m;

            // This is backward-shift deletion. The entry at posRem stays put while its home slot
            // lies cyclically in (last, posRem]. Otherwise probing from its home would stop at the
            // gap at last, so the entry moves there and posRem becomes the new gap. The two
            // branches cover a probe that has wrapped past index 0.
            if (last <= posRem ? last >= slot || slot > posRem : last >= slot && slot > posRem) {
                a[last] = curr;
                last = posRem;
            }
            posRem = (posRem + 1) & m;
        }
        a[last] = null;
        return true;
    }

    /**
     * @return the backing array of this OpenHashSet
     */
    public Object[] getTable() {
        // This is the live array, null gaps included, not a copy; writes to it bypass size.
        return table;
    }

    /**
     * The mixing function to convert a simple hashCode into an array index via masking.
     * @param x the hash code
     * @return the mixed hashcode
     */
    static int mix(int x) {
        // The multiply and the fold of the high 16 bits into the low ones let a small mask still
        // see high-order hash bits.
        final int h = x * -1640531527;
        return h ^ (h >>> 16);
    }
}
