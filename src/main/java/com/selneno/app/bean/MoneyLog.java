package com.selneno.app.bean;

/**
 * 资金记录（GetMoneyDocumentaryResponse 的 item）
 */
public class MoneyLog {
}
