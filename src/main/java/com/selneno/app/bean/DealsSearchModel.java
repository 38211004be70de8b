/*
 * Three integer filter conditions for the deals list; with only getters declared, a new instance
 * starts with all three at 0.
 */
package com.selneno.app.bean;

/**
 * 投资列表（deals）的筛选条件，0 为不限
 */
public class DealsSearchModel {
	private int conditionLevel;
	private int conditionInterest;
	private int conditionDealStatus;

	public int getConditionLevel() {
		return conditionLevel;
	}

	public int getConditionInterest() {
		return conditionInterest;
	}

	public int getConditionDealStatus() {
		return conditionDealStatus;
	}
}
