// Stand-in for the mtop SDK's asynchronous callbacks, written from HotPatchUpdateQuery, which
// implements them; the mtop stand-in makes synchronous calls only, so none is called.
package mtopsdk.mtop.common;

public interface MtopCallback {

    interface MtopCacheListener extends MtopCallback {
        void onCached(MtopCacheEvent event, Object context);
    }

    interface MtopFinishListener extends MtopCallback {
        void onFinished(MtopFinishEvent event, Object context);
    }

    interface MtopHeaderListener extends MtopCallback {
        void onHeader(MtopHeaderEvent event, Object context);
    }

    interface MtopProgressListener extends MtopCallback {
        void onDataReceived(MtopProgressEvent event, Object context);
    }
}
