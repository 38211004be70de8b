package com.selneno.app.base.network.response;

import java.io.Serializable;

/**
 * Serializable bean for one article. It does not extend BaseResponse, and GetInvesmentResponse
 * uses it both as a single entry and as list elements. Every field is a String, so ids, counts,
 * flags and times all arrive as text and are stored and returned unchanged, with null for anything
 * never set.
 */
public class GetArticle implements Serializable {
	private String add_admin_id;
	private String brief;
	private String cate_id;
	/**
	 * The click count is text, so parse it before comparing or adding: in string order "10" sorts
	 * before "9".
	 */
	private String click_count;
	/**
	 * The full body is held apart from brief and sub_title, and nothing here derives one from
	 * another.
	 */
	private String content;
	/**
	 * Stored as the raw text given, with no date parsing or time zone applied here.
	 */
	private String create_time;// 发布时间
	private String icon;
	private String id;
	/**
	 * is_delete and is_effect are text flags, so compare them with equals; no boolean or int form
	 * is kept.
	 */
	private String is_delete;
	private String is_effect;
	/**
	 * Stored as given; nothing here checks that it forms a valid URL or resolves it against a
	 * base.
	 */
	private String rel_url;
	private String seo_description;
	private String seo_title;
	private String sub_title;
	private String title;
	private String uname;
	private String update_adimn_id;
	private String updatetime;

	public String getAdd_admin_id() {
		return add_admin_id;
	}

	public String getBrief() {
		return brief;
	}

	public String getCate_id() {
		return cate_id;
	}

	public String getClick_count() {
		return click_count;
	}

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public String getIs_delete() {
		return is_delete;
	}

	public String getIs_effect() {
		return is_effect;
	}

	public String getRel_url() {
		return rel_url;
	}

	public String getSeo_description() {
		return seo_description;
	}

	public String getSeo_title() {
		return seo_title;
	}

	public String getSub_title() {
		return sub_title;
	}

	public String getTitle() {
		return title;
	}

	public String getUname() {
		return uname;
	}

	public String getUpdate_adimn_id() {
		return update_adimn_id;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setAdd_admin_id(String add_admin_id) {
		this.add_admin_id = add_admin_id;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setCate_id(String cate_id) {
		this.cate_id = cate_id;
	}

	public void setClick_count(String click_count) {
		this.click_count = click_count;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_delete(String is_delete) {
		this.is_delete = is_delete;
	}

	public void setIs_effect(String is_effect) {
		this.is_effect = is_effect;
	}

	public void setRel_url(String rel_url) {
		this.rel_url = rel_url;
	}

	public void setSeo_description(String seo_description) {
		this.seo_description = seo_description;
	}

	public void setSeo_title(String seo_title) {
		this.seo_title = seo_title;
	}

	public void setSub_title(String sub_title) {
		this.sub_title = sub_title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setUpdate_adimn_id(String update_adimn_id) {
		this.update_adimn_id = update_adimn_id;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
}
