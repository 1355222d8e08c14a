package com.taobao.wifi.business.mtop.wmcuse;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopWmcUseQueryMessageServiceDeleteMessageResponseData implements IMTOPDataObject {
}
