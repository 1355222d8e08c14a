package com.taobao.wifi.business.mtop.activate;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Data of mtop.alicom.taowifi.share.check: its callers read only whether the call succeeded.
 */
public class MtopAlicomTaowifiShareCheckResponseData implements IMTOPDataObject {
}
