package com.taobao.wifi.business.mtop.discharge;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Mtop返回结果数据的数据类。
 */
public class MtopAlicomTaowifiTrafficTakeResponseData  implements IMTOPDataObject{

}
