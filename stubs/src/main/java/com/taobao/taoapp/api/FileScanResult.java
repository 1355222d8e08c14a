// Stand-in for a message of the app-centre API that the tree lacks, written from AppProfile and SimpleContentView: an app file's scan result (0 = none found).
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.message.FieldListMessage;

public final class FileScanResult extends FieldListMessage<FileScanResult> {

    static final FileScanResult DEFAULT_INSTANCE = new FileScanResult();

    public static Schema<FileScanResult> getSchema() {
        return DEFAULT_INSTANCE;
    }

    private Integer hasVirus;
    private Integer hasAdvert;

    public Integer getHasVirus() {
        return hasVirus;
    }

    public void setHasVirus(Integer hasVirus) {
        this.hasVirus = hasVirus;
    }

    public Integer getHasAdvert() {
        return hasAdvert;
    }

    public void setHasAdvert(Integer hasAdvert) {
        this.hasAdvert = hasAdvert;
    }
}
