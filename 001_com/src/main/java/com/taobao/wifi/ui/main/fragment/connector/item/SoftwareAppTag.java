package com.taobao.wifi.ui.main.fragment.connector.item;

import java.io.Serializable;

/**
 * A tag's type is a plain int compared against these constants. Codes are grouped by hundreds: 1xx
 * app tags, 2xx feature tags, 3xx e-book tags.
 */
public class SoftwareAppTag implements Serializable {

	// 小标签
	public static final int FIRST_PUBLISHED = 101; // 首发
	public static final int ACTIVITY = 102; // 活动
	public static final int RECOMMEND = 103; // 推荐
	public static final int EXCLUSIVE_AGENCY = 104; // 独家代理
	public static final int NEW = 105; // NEW
	public static final int HOT = 106; // 热门
	public static final int GIFTS = 107; // 送礼
	public static final int Popularize = 108;// 推广
	public static final int LimitedInterval= 109;// 限时
	public static final int Beta= 110;// 测试版
	public static final int DataConnectFree= 111;// 数据连网免费
	public static final int EXCELLENT= 112;//精品
	public static final int GAME_STRATEGY= 113;//攻略
	public static final int VIDEO= 114;//游戏视频
	
	//专辑电子书
	public static final int EBOOK_ACTIVITY = 301;
	public static final int EBOOK_LIMITED_FREE = 302; //限时免费
	public static final int EBOOK_FIRST_PUBLISHED = 303; //独家首发
	public static final int EBOOK_FREE= 304; //免费
	public static final int EBOOK_DISCOUNT= 305; //折扣
	
	
	// 小标签
	public static final int NO_ADVERTISEMENT = 201; // 无广告
	public static final int NO_VIRUS = 202; // 无病毒
	public static final int OFFICIAL_VERSION = 203; // 官方版本
	public static final int FREE = 204; // 免费
	public static final int ENERGY_SAVING = 205; // 节能
	
	
	/**
	 * name : 标签名称
	 * type : 小标签的类型
	 */
	private String name;
	/**
	 * setType accepts any int unchecked, so a type may match none of the constants above.
	 */
	private int type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
