/*
 * A province name plus its list of City objects. Both have setters so a parser can build the tree,
 * and getCitys returns the stored list itself, not a copy.
 */
package com.selneno.app.bean;

import java.util.List;

/**
 * 省份及其城市（res/raw/regions.json，由 fastjson 经 setter 填充）
 */
public class Province {
	private String name;
	private List<City> citys;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<City> getCitys() {
		return citys;
	}

	public void setCitys(List<City> citys) {
		this.citys = citys;
	}
}
