package android.taobao.windvane.connect;

/**
 * Stand-in for the web container SDK's download result, written from WVConfig: the body bytes.
 */
public class HttpResponse {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
