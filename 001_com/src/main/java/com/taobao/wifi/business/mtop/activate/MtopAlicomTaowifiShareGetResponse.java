package com.taobao.wifi.business.mtop.activate;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiShareGetResponse extends BaseOutDo{
    private MtopAlicomTaowifiShareGetResponseData data;


    /**
     * Returns the same object as getData_2, typed as Object. It is null until setData runs.
     */
    @Override
    public Object getData(){
        return this.getData_2();
    }


    public MtopAlicomTaowifiShareGetResponseData getData_2() {
        return data;
    }

    public void setData(MtopAlicomTaowifiShareGetResponseData data) {
        this.data = data;
    }
}
