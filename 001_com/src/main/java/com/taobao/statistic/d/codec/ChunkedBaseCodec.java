package com.taobao.statistic.d.codec;

/**
 * Base for block codecs. encode and decode each run one step over the data, then a second step
 * with -1 to flush. Output collects in a buffer that grows on demand and is read back through
 * readResults.
 */
public abstract class ChunkedBaseCodec {

    /** Padding byte */
    protected final byte PAD = '=';

    /**
     * Either the buffer is null or it contains codec data.
     **/
    protected byte[] buffer;

    /** the number of bytes output from [en|de]code */
    protected int pos;

    /**
     * Position where next character should be read from the internal buffer.
     */
    private int readPos;

    /** Boolean flag to indicate the EOF has been reached. Stream is finished. */
    protected boolean eof;

    /**
     * This works as a counter inside each implementation. Should be set to 0
     * whenever [en|de]code is called with a fresh byte array. Will be
     * modified/updated/used in [en|de]code and *step methods
     */
    protected int workOffset;

    /**
     * size (number of bytes) of an unencoded block
     */
    private final int unencodedBlockSize;

    /**
     * size (number of bytes) of an encoded block
     */
    private final int encodedBlockSize;

    /**
     * Line length used for chunking, rounded down to a multiple of the encoded
     * block size; 0 if no chunking is used.
     */
    protected final int lineLength;

    private final int chunkSeparatorLength;

    /**
     * Workarea for buffered encoding rawData and decoding operations.
     * 
     * @param unencodedBlockSize
     *            the size of an unencoded block
     * @param encodedBlockSize
     *            the size of an encoded block
     * @param lineLength
     *            if &gt; 0, use chunking with a length <code>lineLength</code>
     * @param chunkSeparatorLength
     *            the chunk separator length, if relevant
     */
    protected ChunkedBaseCodec(final int unencodedBlockSize, final int encodedBlockSize, final int lineLength,
            final int chunkSeparatorLength) {
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        final boolean useChunking = lineLength > 0 && chunkSeparatorLength > 0;
        // Rounds lineLength down to a multiple of encodedBlockSize. With a block of 4, 78 becomes
        // 76 and 3 becomes 0, which turns chunking off. The result is also 0 when either length is
        // not positive.
        this.lineLength = useChunking ? (lineLength / encodedBlockSize) * encodedBlockSize : 0;
        this.chunkSeparatorLength = chunkSeparatorLength;
    }

    /**
     * Returns the amount of buffered data available for reading.
     * 
     * @return the number of bytes not yet read from the buffer; 0 if there is no buffer
     */
    int available() {
        // A null buffer means nothing is pending.
        return buffer != null ? pos - readPos : 0;
    }

    /**
     * Gets the default buffer size. Can be overridden.
     * 
     * @return the default buffer size.
     */
    protected int getDefaultBufferSize() {
        return 8192;
    }

    /**
     * Allocates the buffer with the {@link #getDefaultBufferSize()}, or doubles
     * its size keeping the existing data.
     */
    private void allocateBuffer() {
        if (buffer == null) {
            buffer = new byte[getDefaultBufferSize()];
            pos = 0;
            readPos = 0;
        } else {
            // Doubling copies the whole array, including bytes already read, so pos and readPos
            // keep pointing at the same data. Each call grows the buffer only once.
            final byte[] b = new byte[buffer.length * 2];
            System.arraycopy(buffer, 0, b, 0, buffer.length);
            buffer = b;
        }
    }

    /**
     * Ensure that the buffer has room for <code>size</code> bytes
     * 
     * @param size
     *            minimum spare space required
     */
    protected void ensureBufferSize(final int size) {
        if (buffer == null || buffer.length < pos + size) {
            allocateBuffer();
        }
    }

    /**
     * Reads results from a rawData-administered buffer.
     * 
     * @param b
     *            destination byte array
     * @param bPos
     *            destination offset
     * @param bAvail
     *            amount to read
     * @return The number of bytes successfully read or EOF if there was no data
     *         available.
     */
    int readResults(final byte[] b, final int bPos, final int bAvail) {
        if (buffer != null) {
            final int len = Math.min(available(), bAvail);
            System.arraycopy(buffer, readPos, b, bPos, len);
            readPos += len;
            // After draining, available() returns 0, and readResults returns -1 once eof is set,
            // otherwise 0.
            if (readPos >= pos) {
                buffer = null; // buffer drained, later calls return -1 or 0
            }
            return len;
        }
        return eof ? -1 : 0;
    }

    /**
     * Every field set by the steps is cleared here, including workBits, so each encode or decode
     * call starts from empty state on this instance.
     */
    private void reset() {
        buffer = null;
        pos = 0;
        readPos = 0;
        workOffset = 0;
        workBits = 0;
        eof = false;
    }

    public byte[] decode(final byte[] pArray) {
        reset();
        // Null or empty input is returned as the same reference, without running any step.
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        decodeStep(pArray, 0, pArray.length);
        decodeStep(pArray, 0, -1);
        // readPos is 0 after reset, so pos is the full decoded length.
        final byte[] result = new byte[pos];
        readResults(result, 0, result.length);
        return result;
    }

    public byte[] encode(final byte[] pArray) {
        reset();
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        encodeStep(pArray, 0, pArray.length);
        encodeStep(pArray, 0, -1);
        final byte[] buf = new byte[pos - readPos];
        readResults(buf, 0, buf.length);
        return buf;
    }

    /**
     * Returns whether or not the <code>octet</code> is in the current alphabet.
     * Does not allow whitespace or pad.
     * 
     * @param value
     *            The value to test
     * 
     * @return <code>true</code> if the value is defined in the current
     *         alphabet, <code>false</code> otherwise.
     */
    protected abstract boolean isInAlphabet(byte value);

    /**
     * Returns true at the first byte that is PAD or in the alphabet. Null input, or input made
     * only of other bytes such as whitespace, gives false.
     */
    protected boolean containsEncodedData(final byte[] arrayOctet) {
        boolean hasEncodeData = false;
        if (arrayOctet != null) {
            for (final byte value : arrayOctet) {
                if (PAD == value || isInAlphabet(value)) {
                    return true;
                }
            }
        }
        return hasEncodeData;
    }

    /**
     * Calculates the amount of space needed to encode the supplied array.
     * 
     * @param pArray
     *            byte[] array which will later be encoded
     * 
     * @return amount of space needed to encoded the supplied array. Returns a
     *         long since a max-len array will require &gt; Integer.MAX_VALUE
     */
    public long getEncodedLength(final byte[] pArray) {
        // Calculate non-chunked size - rounded up to allow for padding
        // cast to long avoids overflow in the multiplication
        long len = (long) ((pArray.length + unencodedBlockSize - 1) / unencodedBlockSize) * encodedBlockSize;

        // Example with 3-byte blocks encoded to 4: 10 input bytes give (10+2)/3 = 4 blocks, so 16
        // bytes. With lineLength 76 and a 2-byte separator, (16+75)/76 = 1 line adds 2, giving 18.
        if (lineLength > 0) { // We're using chunking
            // Round up to nearest multiple
            len += ((len + lineLength - 1) / lineLength) * chunkSeparatorLength;
        }

        return len;
    }

    /**
     * Bitfield during encoding/decoding
     */
    protected int workBits;

    /**
     * Encodes all of the provided data, starting at inPos, for inAvail bytes.
     * Must be called at least twice: once with the data to encode, and once
     * with inAvail set to "-1" to alert encoder that EOF has been reached, so
     * flush last remaining bytes.
     * 
     * @param in
     *            byte array of rawData to encode
     * @param pos
     *            initial offset into the array of rawData to encode
     * @param avail
     *            number of bytes available at inPos that can be encoded. A
     *            value "-1" tells encoder that EOF has been reached, and output
     *            should be flushed out.
     */
    abstract void encodeStep(byte[] in, int pos, int avail);

    /**
     * Decodes all of the provided data, starting at inPos, for inAvail bytes.
     * Should be called at least twice: once with the data to decode, and once
     * with inAvail set to "-1" to alert decoder that EOF has been reached, so
     * flush last remaining bytes.
     * 
     * @param in
     *            byte array of rawData to decode
     * @param pos
     *            initial offset into the array of rawData to decode
     * @param avail
     *            number of bytes available at inPos that can be decoded. A
     *            value "-1" tells decoder that EOF has been reached, and output
     *            should be flushed out.
     */
    abstract void decodeStep(byte[] in, int pos, int avail);
}
