package com.taobao.wifi.business.mtop.activate;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiShareCheckResponse extends BaseOutDo{
    private MtopAlicomTaowifiShareCheckResponseData data;


    /**
     * Returns the same object as getTypedData, typed as Object. It is null until setData is called.
     */
    @Override
    public Object getData(){
        return this.getTypedData();
    }


    public MtopAlicomTaowifiShareCheckResponseData getTypedData() {
        return data;
    }

    public void setData(MtopAlicomTaowifiShareCheckResponseData data) {
        this.data = data;
    }
}
