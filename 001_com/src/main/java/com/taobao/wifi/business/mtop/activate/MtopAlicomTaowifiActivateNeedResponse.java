package com.taobao.wifi.business.mtop.activate;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiActivateNeedResponse extends BaseOutDo{
    private MtopAlicomTaowifiActivateNeedResponseData data;


    /**
     * Returns the same object as getData_2, but typed as Object. It is null until setData is
     * called.
     */
    @Override
    public Object getData(){
        return this.getData_2();
    }


    public MtopAlicomTaowifiActivateNeedResponseData getData_2() {
        return data;
    }

    public void setData(MtopAlicomTaowifiActivateNeedResponseData data) {
        this.data = data;
    }
}
