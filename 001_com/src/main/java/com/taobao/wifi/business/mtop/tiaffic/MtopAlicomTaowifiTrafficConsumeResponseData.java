/*
 * Holds four int amounts returned by a traffic consume call, each exposed through a getter and
 * setter, with no checks and no relation enforced between them.
 */
package com.taobao.wifi.business.mtop.tiaffic;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiTrafficConsumeResponseData implements
		IMTOPDataObject {

		public int getAmount(){
			Exist.b(Exist.a() ? 1 : 0);
			return this.amount;
		}

		public void setAmount(int amount){
			Exist.b(Exist.a() ? 1 : 0);
			this.amount = amount;
		}

		public int getFreeAmount(){
			Exist.b(Exist.a() ? 1 : 0);
			return this.freeAmount;
		}

		public void setFreeAmount(int freeAmount){
			Exist.b(Exist.a() ? 1 : 0);
			this.freeAmount = freeAmount;
		}

		public int getTotalAmount(){
			Exist.b(Exist.a() ? 1 : 0);
			return this.totalAmount;
		}

		public void setTotalAmount(int totalAmount){
			Exist.b(Exist.a() ? 1 : 0);
			this.totalAmount = totalAmount;
		}

		public int getRetractAmount(){
			Exist.b(Exist.a() ? 1 : 0);
			return this.retractAmount;
		}

		public void setRetractAmount(int retractAmount){
			Exist.b(Exist.a() ? 1 : 0);
			this.retractAmount = retractAmount;
		}

				/**
				 * The fields sit after their accessors, which Java allows; with no initialisers
				 * each reads 0 until its setter runs, so 0 cannot be told apart from unset.
				 */
				private int retractAmount   ;

				private int amount   ;

				private int totalAmount   ;

				private int freeAmount   ;

}
