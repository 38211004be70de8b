/*
 * Groups article content into two single GetArticle entries and two lists of them, beside the base
 * status fields. Each part is set separately and is null until set, and nothing here requires all
 * four to be present, so callers check each one on its own.
 */
package com.selneno.app.base.network.response;

import java.util.ArrayList;

/**
 * 投资理念
 * 
 * 
 */
public class GetInvesmentResponse extends BaseResponse {
	private GetArticle about;// 关于我们
	private ArrayList<GetArticle> classtz;// 分类投资
	private ArrayList<GetArticle> develop;// 发展历程
	private GetArticle safe;// 安全保障

	public GetArticle getAbout() {
		return about;
	}

	public ArrayList<GetArticle> getClasstz() {
		return classtz;
	}

	public ArrayList<GetArticle> getDevelop() {
		return develop;
	}

	public GetArticle getSafe() {
		return safe;
	}

	public void setAbout(GetArticle about) {
		this.about = about;
	}

	public void setClasstz(ArrayList<GetArticle> classtz) {
		this.classtz = classtz;
	}

	public void setDevelop(ArrayList<GetArticle> develop) {
		this.develop = develop;
	}

	public void setSafe(GetArticle safe) {
		this.safe = safe;
	}

}
