package com.taobao.wifi.business.mtop.activate;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiActivateNeedResponse extends BaseOutDo{
    private MtopAlicomTaowifiActivateNeedResponseData data;


    /**
     * Returns the same object as getTypedData, but typed as Object. It is null until setData is
     * called.
     */
    @Override
    public Object getData(){
        return this.getTypedData();
    }


    public MtopAlicomTaowifiActivateNeedResponseData getTypedData() {
        return data;
    }

    public void setData(MtopAlicomTaowifiActivateNeedResponseData data) {
        this.data = data;
    }
}
