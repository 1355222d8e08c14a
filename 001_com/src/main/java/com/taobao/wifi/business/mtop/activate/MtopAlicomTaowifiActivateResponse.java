package com.taobao.wifi.business.mtop.activate;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiActivateResponse extends BaseOutDo{
    private MtopAlicomTaowifiActivateResponseData data;


    /**
     * Returns the same object as getTypedData, only typed as Object. It is null until setData runs.
     */
    @Override
    public Object getData(){
        return this.getTypedData();
    }


    public MtopAlicomTaowifiActivateResponseData getTypedData() {
        return data;
    }

    public void setData(MtopAlicomTaowifiActivateResponseData data) {
        this.data = data;
    }
}
