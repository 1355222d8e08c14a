/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.mtop.network;

import anetwork.channel.IBodyHandler;

/** A body handler over a byte array. */
public class DefaultBodyHandlerImpl implements IBodyHandler {
    private final byte[] data;
    private int pos = 0;

    public DefaultBodyHandlerImpl(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    @Override
    public boolean isCompleted() {
        return pos >= data.length;
    }

    @Override
    public int read(byte[] buffer) {
        int n = Math.min(buffer.length, data.length - pos);
        System.arraycopy(data, pos, buffer, 0, n);
        pos += n;
        return n;
    }
}
