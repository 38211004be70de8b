/*
 * One fee tier defined by min, max and fee values plus a display string. Two tiers are equal when
 * their fee, max and min match exactly, while the display string plays no part in equality.
 */
package com.selneno.app.bean;

public class FeeStageModel
{
	private double max = 0;
	private double min = 0;
	private double fee = 0;
	private String feeFormat = null;

	/**
	 * Compares with ==, so {min 0, max 100, fee 2} equals another {0, 100, 2} even if feeFormat
	 * differs, but 0.1+0.2 differs from 0.3.
	 */
	@Override
	public boolean equals(Object that)
	{
		boolean result = false;
		if (that != null && that instanceof FeeStageModel)
		{
			FeeStageModel thats = (FeeStageModel) that;
			if (thats.getFee() == this.fee && thats.getMax() == this.max && thats.getMin() == this.min)
			{
				result = true;
			}
		}
		else
		{
			// Falls back to Object identity here; since the argument is null or not a
			// FeeStageModel, this branch always yields false.
			result = super.equals(that);
		}
		return result;
	}

	public double getFee()
	{
		return fee;
	}

	public String getFeeFormat()
	{
		return feeFormat;
	}

	public double getMax()
	{
		return max;
	}

	public double getMin()
	{
		return min;
	}

	public void setFee(double fee)
	{
		this.fee = fee;
	}

	public void setFeeFormat(String feeFormat)
	{
		this.feeFormat = feeFormat;
	}

	public void setMax(double max)
	{
		this.max = max;
	}

	public void setMin(double min)
	{
		this.min = min;
	}

}
