/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.mtop.transform.bodyhandler;

import anetwork.channel.IBodyHandler;

public abstract class BodyHandlerFactory {
    public abstract IBodyHandler createBodyHandler();
}
