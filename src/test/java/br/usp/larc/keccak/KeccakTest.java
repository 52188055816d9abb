/*
 * Checks Keccak against the platform SHA3-256 digest and against a fixed duplex output.
 */
package br.usp.larc.keccak;

import static org.junit.Assert.*;

import java.security.MessageDigest;
import java.util.Arrays;
import org.junit.Test;

public class KeccakTest {
	@Test
	public void hash() throws Exception {
		byte[] m = new byte[300];
		Arrays.fill(m, (byte) -1);
		Keccak k = new Keccak();
		k.init(224);
		k.update(m, 5);
		// Re-initialising discards the 224 state. The two updates then give 2400 one bits, which
		// equal the 300 bytes of m.
		k.init(256);
		k.update(m, 1003);
		k.update(m, 1397);
		// Bits 0 and 1 of the value 2 append the SHA-3 suffix 0 then 1.
		k.update(new byte[] { 2 }, 2);
		// SHA3-256(m) = Keccak-256(m, 0, 1)
		assertArrayEquals(MessageDigest.getInstance("SHA3-256").digest(m), k.getHash(null));
	}

	@Test
	public void duplex() {
		Keccak k = new Keccak();
		k.init();
		byte[] out = new byte[8];
		k.duplexing(new byte[] { 0x13 }, 5, out, 64);
		assertEquals(0xb3cd1315306f9bb4L, java.nio.ByteBuffer.wrap(out).getLong());
		// Three output bits are masked, leaving a byte value below 8.
		assertArrayEquals(new byte[] { 4 }, k.duplexing(null, 0, null, 3));
	}
}
