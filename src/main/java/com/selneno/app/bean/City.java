/*
 * A city is only its name, and the getter and setter are its only access.
 */
package com.selneno.app.bean;

/**
 * 城市（Province 的 citys，由 fastjson 经 setter 填充）
 */
public class City {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
