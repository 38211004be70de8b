/*
 * Holds five integer filter conditions for the transfer list. Only getters are declared here, so a
 * new instance keeps every condition at the int default of 0.
 */
package com.selneno.app.bean;

/**
 * 债权转让列表（transfer）的筛选条件，0 为不限
 */
public class BondTransferSearchModel {
	private int conditionCid;
	private int conditionLevel;
	private int conditionInterest;
	private int conditionMonths;
	private int conditionLeftTime;

	public int getConditionCid() {
		return conditionCid;
	}

	public int getConditionLevel() {
		return conditionLevel;
	}

	public int getConditionInterest() {
		return conditionInterest;
	}

	public int getConditionMonths() {
		return conditionMonths;
	}

	public int getConditionLeftTime() {
		return conditionLeftTime;
	}
}
