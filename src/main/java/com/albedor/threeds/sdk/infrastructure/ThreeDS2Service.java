/*
 * Builds AES tables once at class load. initSbox fills the forward S-box. The loop then derives
 * the inverse S-box and four tables that fold the inverse S-box into inverse MixColumns, and
 * initRcon fills the round constants. expandKey produces the encryption schedule for a 16-byte
 * key. decryptKeySchedule feeds that schedule to invertKeySchedule, which reverses the round order
 * and passes the inner round keys through the tables.
 */
package com.albedor.threeds.sdk.infrastructure;

/**
 * AES S-boxes, round tables and key schedules (FIPS 197).
 * <p>
 * T1, T2 and T3 are byte rotations of T0.
 */
public class ThreeDS2Service {

    static final byte[] SBOX;
    static final byte[] INV_SBOX;

    /**
     * Each entry T0[SBOX[i]] packs 0e·i, 09·i, 0d·i and 0b·i from the top byte down, so a lookup
     * by state byte applies the inverse S-box and one inverse MixColumns column.
     */
    static final int[] T0;
    static final int[] T1;
    static final int[] T2;
    static final int[] T3;

    /**
     * Each constant sits in the top byte, so it XORs into the first byte of the rotated,
     * substituted word.
     */
    static final int[] RCON;

    static {
        SBOX = new byte[256];
        INV_SBOX = new byte[256];
        T0 = new int[256];
        T1 = new int[256];
        T2 = new int[256];
        T3 = new int[256];
        RCON = new int[10];

        initSbox();

        for (int i = 0; i < 256; ++i) {
            int s = SBOX[i] & 0xFF;
            INV_SBOX[s] = (byte) i;

            // Doubling in GF(2^8), reduced by 0x11b on overflow; for example, i = 0x80 gives 0x100
            // ^ 0x11b = 0x1b.
            int s2 = i << 1;
            if (s2 >= 256) {
                s2 ^= 0x11b;
            }
            int s4 = s2 << 1;
            if (s4 >= 256) {
                s4 ^= 0x11b;
            }
            int s8 = s4 << 1;
            if (s8 >= 256) {
                s8 ^= 0x11b;
            }
            // 8·i XOR i is 9·i, and it also serves to form 0d·i (9·i ^ 4·i) and 0b·i (9·i ^ 2·i).
            int s9 = s8 ^ i;

            int t0 = s2 ^ s4 ^ s8;
            t0 = (t0 << 8) ^ s9;
            t0 = (t0 << 8) ^ (s9 ^ s4);
            t0 = (t0 << 8) ^ s9 ^ s2;

            T0[s] = t0;
            T1[s] = (t0 << 24) | (t0 >>> 8);
            T2[s] = (t0 << 16) | (t0 >>> 16);
            T3[s] = (t0 << 8) | (t0 >>> 24);
        }

        initRcon(0x11b);
    }

    /**
     * Computes the key schedule for encryption.
     *
     * @param key    The 16-byte key
     * @param rounds The number of rounds
     * @return an array containing the expanded key schedule (as integers)
     * @see #decryptKeySchedule(byte[], int)
     */
    static int[] expandKey(byte[] key, int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }

        // Example: rounds 10 gives 44 words; rounds above 10 need more than the 10 RCON entries
        // and throw ArrayIndexOutOfBoundsException.
        int totalWords = 4 * (rounds + 1);
        int[] w = new int[totalWords];

        int index = 0;

        for (int i = 0, j = 0; i < 4; i++) {
            // The first byte is not masked, because the shift by 24 discards its sign-extended
            // bits.
            w[i] = key[j++] << 24 | (key[j++] & 0xFF) << 16 | (key[j++] & 0xFF) << 8 | key[j++] & 0xFF;
        }

        int i = 4;
        int rconIndex = 0;

        while (i < totalWords) {
            int t = w[i - 1];
            // index counts down from 4, so every fourth word (i = 4, 8, ...) gets RotWord, SubWord
            // and the next round constant.
            if (index == 0) {
                t = t << 8 | t >>> 24;
                t = SBOX[t & 0xFF] & 0xFF |
                        (SBOX[(t >>> 8) & 0xFF] & 0xFF) << 8 |
                        (SBOX[(t >>> 16) & 0xFF] & 0xFF) << 16 |
                        SBOX[t >>> 24] << 24;
                t ^= RCON[rconIndex];

                rconIndex++;
                index = 4;
            }
            // The left index is evaluated before i++, so this stores w[i - 4] ^ t at the old i and
            // then advances.
            w[i] = w[i++ - 4] ^ t;
            --index;
        }

        return w;
    }

    /**
     * Computes the key schedule for decryption.
     *
     * @param key    The 16-byte key
     * @param w      The encryption key schedule
     * @param rounds The number of rounds
     * @return an array containing the expanded key schedule (as integers)
     * @see #expandKey(byte[], int)
     */
    private static int[] invertKeySchedule(byte[] key, int[] w,
                                 int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }

        int[] keySchedule = new int[4 * (rounds + 1)];

        // The last round key goes first, because decryption applies the round keys in reverse.
        int plainKey = 4 * rounds;
        keySchedule[0] = w[plainKey];
        keySchedule[1] = w[plainKey + 1];
        keySchedule[2] = w[plainKey + 2];
        keySchedule[3] = w[plainKey + 3];

        int src = plainKey - 4;
        int dst = 4;
        int r = 1;

        // T0[SBOX[b]] equals inverse MixColumns applied to b, so the inner round keys are
        // transformed for the equivalent inverse cipher.
        while (r < rounds) {
            int srcWord = w[src];
            keySchedule[dst++] = T0[SBOX[srcWord >>> 24] & 0xFF] ^
                    T1[SBOX[srcWord >>> 16 & 0xFF] & 0xFF] ^
                    T2[SBOX[srcWord >>> 8 & 0xFF] & 0xFF] ^
                    T3[SBOX[srcWord & 0xFF] & 0xFF];

            srcWord = w[src + 1];
            keySchedule[dst++] = T0[SBOX[srcWord >>> 24] & 0xFF] ^
                    T1[SBOX[srcWord >>> 16 & 0xFF] & 0xFF] ^
                    T2[SBOX[srcWord >>> 8 & 0xFF] & 0xFF] ^
                    T3[SBOX[srcWord & 0xFF] & 0xFF];

            srcWord = w[src + 2];
            keySchedule[dst++] = T0[SBOX[srcWord >>> 24] & 0xFF] ^
                    T1[SBOX[srcWord >>> 16 & 0xFF] & 0xFF] ^
                    T2[SBOX[srcWord >>> 8 & 0xFF] & 0xFF] ^
                    T3[SBOX[srcWord & 0xFF] & 0xFF];

            srcWord = w[src + 3];

            keySchedule[dst++] = T0[SBOX[srcWord >>> 24] & 0xFF] ^
                    T1[SBOX[srcWord >>> 16 & 0xFF] & 0xFF] ^
                    T2[SBOX[srcWord >>> 8 & 0xFF] & 0xFF] ^
                    T3[SBOX[srcWord & 0xFF] & 0xFF];
            src -= 4;
            ++r;
        }

        // After rounds - 1 steps src is back at 0, so the original key words w[0..3] become the
        // final round key unchanged.
        keySchedule[dst++] = w[src++];
        keySchedule[dst++] = w[src++];
        keySchedule[dst++] = w[src++];
        keySchedule[dst] = w[src];
        return keySchedule;
    }

    /**
     * p steps through powers of 3 while q steps through their inverses; p returns to 1 after all
     * 255 nonzero values, so each nonzero entry is set once.
     */
    private static void initSbox() {
        byte p = 1;
        byte q = 1;

        int sp;

        do {
            p = (byte) (0xff & (p ^ (p << 1) ^ (((p & 0x80) != 0) ?
                    0x1b : 0)));
            q ^= q << 1;
            q ^= q << 2;
            q ^= q << 4;
            q ^= ((q & 0x80) != 0) ? 0x09 : 0;
            sp = p & 0xff;

            // Applies the AES affine transform to the multiplicative inverse q.
            SBOX[sp] = (byte) (q ^ 0x63 ^
                    rotl8(q, 1) ^
                    rotl8(q, 2) ^
                    rotl8(q, 3) ^
                    rotl8(q, 4));

        } while (sp != 1);
        // Zero has no multiplicative inverse, so its entry is set directly.
        SBOX[0] = 0x63;
    }

    /**
     * Round constants: successive powers of x in GF(2^8), stored in the top byte.
     */
    private static void initRcon(int poly) {
        // Example: r doubles to 0x80 at i = 7, then i = 8 gives 0x100 ^ 0x11b = 0x1b and i = 9
        // gives 0x36.
        RCON[0] = 0x1000000;
        int r = 1;
        for (int i = 1; i < 10; i++) {
            r <<= 1;
            if (r >= 256) {
                r ^= poly;
            }
            RCON[i] = (r & 0xFF) << 24;
        }
    }

    /**
     * Splits each byte of n, low byte first, into four 2-bit fields, low bits first; for example,
     * low byte 0x1B gives {3, 2, 1, 0}.
     */
    public static byte[][] getWarnings(int n) {
        byte[][] res = new byte[4][];
        for (int i = 0; i < 4; ++i) {
            int aux = n >>> i * 8;
            res[i] = new byte[]{(byte) (aux & 0x3), (byte) (aux >> 2 & 0x3),
                    (byte) (aux >> 4 & 0x3), (byte) (aux >> 6 & 0x3)};
        }
        return res;
    }

    /**
     * Both steps check the key length, so a key that is not 16 bytes throws
     * IllegalArgumentException.
     */
    static int[] decryptKeySchedule(byte[] key, int rounds) throws IllegalArgumentException {
        int[] encryptionKeySchedule = expandKey(key, rounds);
        return invertKeySchedule(key, encryptionKeySchedule, rounds);
    }

    /**
     * The result can carry bits above bit 7 (0x80 rotated by 1 gives 0x101); callers keep only the
     * low byte by casting.
     */
    private static int rotl8(byte b, int shift) {
        int bi = b & 0xFF;
        return (bi << shift) | (bi >> (8 - shift));
    }
}
