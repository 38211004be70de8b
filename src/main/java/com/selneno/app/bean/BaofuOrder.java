/*
 * Holds a payment order reply on top of BaseResponse: order id, signature, message, code and an
 * amount, each stored and returned unchanged by its accessors.
 */
package com.selneno.app.bean;

import com.selneno.app.base.network.response.BaseResponse;

import java.io.Serializable;

public class BaofuOrder extends BaseResponse implements Serializable
{
	private String order_id;
	private String sign;
	private String msg;
	private String code;
	/**
	 * Unlike the other fields the amount is an int, so it reads as 0 rather than null when it was
	 * never set.
	 */
	private int money;

	public String getCode()
	{
		return code;
	}

	public int getMoney()
	{
		return money;
	}

	public String getMsg()
	{
		return msg;
	}

	public String getOrder_id()
	{
		return order_id;
	}

	public String getSign()
	{
		return sign;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setMoney(int money)
	{
		this.money = money;
	}

	public void setMsg(String msg)
	{
		this.msg = msg;
	}

	public void setOrder_id(String order_id)
	{
		this.order_id = order_id;
	}

	public void setSign(String sign)
	{
		this.sign = sign;
	}

}
