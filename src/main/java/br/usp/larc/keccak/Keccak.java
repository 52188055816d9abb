/*
 * Hashes and duplexes bit strings with a sponge over the Keccak-f[1600] permutation, feeding one
 * bit at a time into a 25-lane state. init sets capacity and rate and must run before any other
 * call. update and duplexing absorb bits least significant first, and a permutation runs whenever
 * the rate fills. duplexing pads, then reads output from the first lanes.
 */
package br.usp.larc.keccak;

// **************************************************************
// * Keccak sponge hash and duplex over Keccak-f[1600]
// **************************************************************
//
public class Keccak implements SpongeHash, Duplex {
	private long[] a;
	/**
	 * pos is the index of the next bit to absorb within the rate part of the state.
	 */
	private int r, c, pos;

	public int getBitRate() {
		return r;
	}

	public int getCapacity() {
		return c;
	}

	public void init() {
		init(288);
	}

	public void init(int hashSize) {
		// Capacity is twice the digest size; for example, 256 gives c = 512 and r = 1088.
		c = 2 * hashSize;
		r = 1600 - c;
		a = new long[25];
		pos = 0;
	}

	public void update(byte[] input, int inputSize) {
		for (int i = 0; i < inputSize; i++)
			absorb(input[i / 8] >> i % 8 & 1);
	}

	public byte[] getHash(byte[] output) {
		return duplexing(null, 0, output, c / 2);
	}

	public byte[] duplexing(byte[] input, int inputSize, byte[] output, int outputSize) {
		update(input, inputSize);
		absorb(1);
		// Jumping to the last rate bit leaves the zero padding implicit. If the first 1 already
		// filled the block, a fresh block is padded and permuted.
		pos = r - 1;
		absorb(1);
		int n = (outputSize + 7) / 8;
		if (output == null)
			output = new byte[n];
		for (int k = 0; k < n; k++)
			output[k] = (byte) (a[k / 8] >>> 8 * k);
		if (outputSize % 8 > 0)
			output[n - 1] &= (1 << outputSize % 8) - 1;
		return output;
	}

	private void absorb(long bit) {
		a[pos / 64] ^= bit << pos;
		if (++pos == r) {
			permute();
			pos = 0;
		}
	}

	// Keccak-f[1600]
	private void permute() {
		long[] b = new long[5];
		for (int round = 0, lfsr = 1; round < 24; round++) {
			for (int x = 0; x < 5; x++)
				b[x] = a[x] ^ a[x + 5] ^ a[x + 10] ^ a[x + 15] ^ a[x + 20];
			for (int i = 0; i < 25; i++)
				a[i] ^= b[(i + 4) % 5] ^ Long.rotateLeft(b[(i + 1) % 5], 1);
			long lane = a[1];
			for (int t = 0, i = 1; t < 24; t++) {
				// Walks the lanes in pi order while rotating each one by the triangular rho
				// offsets 1, 3, 6 and so on.
				i = i / 5 + (2 * i + 3 * (i / 5)) % 5 * 5;
				long next = a[i];
				a[i] = Long.rotateLeft(lane, (t + 1) * (t + 2) / 2);
				lane = next;
			}
			for (int j = 0; j < 25; j += 5) {
				System.arraycopy(a, j, b, 0, 5);
				for (int x = 0; x < 5; x++)
					a[j + x] = b[x] ^ ~b[(x + 1) % 5] & b[(x + 2) % 5];
			}
			// The LFSR yields round-constant bits, which are placed at positions 2^j - 1.
			for (int j = 0; j < 7; j++, lfsr = (lfsr << 1 ^ (lfsr >> 7) * 0x71) & 255)
				a[0] ^= (lfsr & 1L) << (1 << j) - 1;
		}
	}
}
