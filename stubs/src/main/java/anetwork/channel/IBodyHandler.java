/* Stand-in for the network SDK's request-body source, written from its callers in this tree. */
package anetwork.channel;

/** Hands out a request body in chunks: read until isCompleted(). */
public interface IBodyHandler {
    boolean isCompleted();

    /** Copies up to buffer.length bytes into buffer; returns how many. */
    int read(byte[] buffer);
}
