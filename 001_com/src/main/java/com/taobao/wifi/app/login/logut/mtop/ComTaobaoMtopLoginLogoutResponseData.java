package com.taobao.wifi.app.login.logut.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Generated MTOP return data class:<br>
 *
 */
public class ComTaobaoMtopLoginLogoutResponseData  implements IMTOPDataObject{
//	结构体为空，没什么要返回的
}
