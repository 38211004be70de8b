package com.selneno.app.bean;

/**
 * 线下支付方式（InchargeActModel 的 below_payment）
 */
public class InchargeActBelow_paymentModel {
}
