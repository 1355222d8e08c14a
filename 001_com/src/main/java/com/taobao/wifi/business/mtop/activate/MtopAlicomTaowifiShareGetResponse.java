package com.taobao.wifi.business.mtop.activate;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiShareGetResponse extends BaseOutDo{
    private MtopAlicomTaowifiShareGetResponseData data;


    /**
     * Returns the same object as getTypedData, typed as Object. It is null until setData runs.
     */
    @Override
    public Object getData(){
        return this.getTypedData();
    }


    public MtopAlicomTaowifiShareGetResponseData getTypedData() {
        return data;
    }

    public void setData(MtopAlicomTaowifiShareGetResponseData data) {
        this.data = data;
    }
}
