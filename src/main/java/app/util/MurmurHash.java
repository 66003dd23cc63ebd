/*
 * Computes a 32-bit MurmurHash of bytes. Each four-byte little-endian block is mixed into a state
 * seeded with seed ^ length, the one to three leftover bytes are folded in, and a final
 * shift-and-multiply pass spreads the bits.
 */
package app.util;

public final class MurmurHash {
    public static int hashString(String data) {
        // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
        // that encoding.
        byte[] bytes = data.getBytes();
        return hash(bytes, bytes.length);
    }

    public static int hashWithSeed(byte[] data, int length, int seed) {
        int m = 0x5bd1e995;
        int r = 24;

        int h = seed ^ length;

        int len_4 = length >> 2;

        for (int i = 0; i < len_4; i++) {
            int i_4 = i << 2;
            int k = ((data[i_4] & 0xff) + ((data[i_4 + 1] & 0xff) << 8)
                    + ((data[i_4 + 2] & 0xff) << 16) + ((data[i_4 + 3] & 0xff) << 24));
            k *= m;
            k ^= k >>> r;
            k *= m;
            h *= m;
            h ^= k;
        }

        // The cases fall through on purpose: a three-byte tail xors in all three bytes before the
        // single multiply.
        switch (length % 4) {
        case 3:
            h ^= (data[(length & ~3) + 2] & 0xff) << 16;
        case 2:
            h ^= (data[(length & ~3) + 1] & 0xff) << 8;
        case 1:
            h ^= (data[length & ~3] & 0xff);
                h *= m;
        }

        h ^= h >>> 13;
        h *= m;
        h ^= h >>> 15;

        return h;
    }

    public static int hash(byte[] data, int length) {
        return hashWithSeed(data, length, 0x9747b28c);
    }
}
