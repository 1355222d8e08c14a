/*
 * Carries the coin value in two forms, a String and an int.
 */
package com.taobao.wifi.business.mtop.coin;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiUserCoinResponseData implements IMTOPDataObject{
    private String coin = null;
    /**
     * Public and with no initializer, so it reads 0 until set, and it can be written directly as
     * well as through setCoinAmount.
     */
    public int coinAmount;
	public String getCoin() {
		return coin;
	}

	public void setCoin(String coin) {
		this.coin = coin;
	}

	public int getCoinAmount() {
		return coinAmount;
	}

	public void setCoinAmount(int coinAmount) {
		this.coinAmount = coinAmount;
	}
    
}
