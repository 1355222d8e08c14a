package com.taobao.wifi.business.mtop.activate;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiShareCheckResponse extends BaseOutDo{
    private MtopAlicomTaowifiShareCheckResponseData data;


    /**
     * Returns the same object as getData_2, typed as Object. It is null until setData is called.
     */
    @Override
    public Object getData(){
        return this.getData_2();
    }


    public MtopAlicomTaowifiShareCheckResponseData getData_2() {
        return data;
    }

    public void setData(MtopAlicomTaowifiShareCheckResponseData data) {
        this.data = data;
    }
}
