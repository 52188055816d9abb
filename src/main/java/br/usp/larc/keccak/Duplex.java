package br.usp.larc.keccak;

// **************************************************************
// * Duplex Construction
// **************************************************************
//
public interface Duplex {
	/**
	 * Return the bit-rate.
	 * 
	 * @return The bit-rate in bits
	 */
	public int getBitRate();

	/**
	 * Return the capacity.
	 * 
	 * @return The capacity in bits
	 */
	public int getCapacity();

	/**
	 * Init the duplex.
	 * 
	 */
	public void init();

	/**
	 * Update the object state, returning the output where 'outputSize' is the
	 * output bit-length.
	 * 
	 * @param input
	 *            A byte array
	 * @param inputSize
	 *            The input bit-length
	 * @param output
	 *            A byte array (can be <code>null</code>)
	 * @param outputSize
	 *            The output bit-length
	 * @return A byte array having 'outputSize' bits
	 */
	public byte[] duplexing(byte[] input, int inputSize, byte[] output, int outputSize);
}
