package br.usp.larc.keccak;

// **************************************************************
// * Sponge Construction
// **************************************************************
//
public interface SpongeHash {
	/**
	 * Init the sponge for the given hash output size, in bits.
	 * 
	 * @param hashSize
	 *            The size of the hash output in bits
	 */
	public void init(int hashSize);

	/**
	 * Update the object state, where 'inputSize' is the input bit-length
	 * 
	 * @param input
	 *            A byte array having 'inputSize' bits
	 * @param inputSize
	 *            The input bit-length
	 */
	public void update(byte[] input, int inputSize);

	/**
	 * Return the hash of the data given to the update method, written to
	 * 'output'.
	 * 
	 * @param output
	 *            A byte array (can be <code>null</code>)
	 * @return A byte array holding the hash value
	 */
	public byte[] getHash(byte[] output);
}
