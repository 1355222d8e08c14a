package com.taobao.wifi.business.mtop.activate;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiShareCommitResponse extends BaseOutDo{
    private MtopAlicomTaowifiShareCommitResponseData data;


    /**
     * Returns the same object as getTypedData, typed as Object. It is null until setData is called.
     */
    @Override
    public Object getData(){
        return this.getTypedData();
    }


    public MtopAlicomTaowifiShareCommitResponseData getTypedData() {
        return data;
    }

    public void setData(MtopAlicomTaowifiShareCommitResponseData data) {
        this.data = data;
    }
}
