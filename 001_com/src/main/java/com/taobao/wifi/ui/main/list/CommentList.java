package com.taobao.wifi.ui.main.list;

import android.os.Handler;
import android.os.Looper;

import com.taobao.software.api.message.ApiResponsePacket;
import com.taobao.wifi.business.appcenter.ApiCallBusiness;
import com.taobao.wifi.business.appcenter.BaseTaoappBusiness;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that the app centre hands out page by page: load() asks for the next page, and the
 * listener hears on the main thread once it has come (or failed).
 */
public abstract class CommentList<T> {

    public interface CommentLoadListener {
        void onLoaded();
    }

    private final List<T> items = new ArrayList<T>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected int page;

    private boolean loading;

    private boolean allLoaded;

    private CommentLoadListener loadListener;

    protected CommentList(int page) {
        this.page = page;
    }

    public List<T> getItems() {
        return items;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isAllLoaded() {
        return allLoaded;
    }

    public void setLoadListener(CommentLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void load() {
        if (loading || allLoaded) {
            return;
        }
        loading = true;
        ApiCallBusiness call = new ApiCallBusiness();
        call.setListener(new BaseTaoappBusiness.BaseTaoappListener() {
            @Override
            public void onSuccess(final ApiResponsePacket response) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        allLoaded = !readPage(response);
                        page++;
                        loaded();
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loaded();
                    }
                });
            }
        });
        call.call(apiName(), request(page));
    }

    private void loaded() {
        loading = false;
        if (loadListener != null) {
            loadListener.onLoaded();
        }
    }

    /** The API that hands out the pages. */
    protected abstract String apiName();

    /** The request for the given page. */
    protected abstract Object request(int page);

    /**
     * Adds the page's items (getItems()) from the answer.
     *
     * @return whether more pages follow
     */
    protected abstract boolean readPage(ApiResponsePacket response);
}
