package com.taobao.wifi.business.mtop.activate;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiActivateResponse extends BaseOutDo{
    private MtopAlicomTaowifiActivateResponseData data;


    /**
     * Returns the same object as getData_2, only typed as Object. It is null until setData runs.
     */
    @Override
    public Object getData(){
        return this.getData_2();
    }


    public MtopAlicomTaowifiActivateResponseData getData_2() {
        return data;
    }

    public void setData(MtopAlicomTaowifiActivateResponseData data) {
        this.data = data;
    }
}
