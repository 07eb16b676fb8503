/*
 * Carries one postman's profile as a plain serializable, cloneable bean: each field is private and
 * is stored or returned by its getter and setter pair with no checks or derived values, so any
 * field never set stays null. Gson matches JSON keys to these field names rather than to the
 * getters, so renaming a field changes its key on the wire.
 */
package com.jalnedex.o2o.delivery.api.model.postman;

import java.io.Serializable;

/**
 * 配送员信息
 */
public class PostmanModel implements Serializable, Cloneable {

	/**
	 * Keeping this value fixed lets Java serialization still read instances written before a field
	 * was added or removed; changing it makes those older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -6093471832275519368L;

	/**
	 * 配送员唯一编码
	 */
	private String postmanUniqueCode;
	/**
	 * 配送员编码
	 */
	private String postmanCode;
	/**
	 * 配送员姓名
	 */
	private String postmanName;
	/**
	 * 配送员手机号码
	 */
	private String postmanPhone;
	/**
	 * 配送员类型
	 */
	private Byte postmanType;
	/**
	 * 配送员服务状态(上岗/下岗)
	 */
	private Byte postmanServiceStatus;
	/**
	 * 配送员账号状态
	 */
	private Byte postmanAccountStatus;
	/**
	 * 配送员所属公司名称
	 */
	private String postmanCompanyName;
	/**
	 * 配送员身份证号
	 */
	private String postmanIdCard;
	/**
	 * 省编码
	 */
	private String provinceCode;
	/**
	 * 省名称
	 */
	private String provinceName;
	/**
	 * 市编码
	 */
	private String cityCode;
	/**
	 * 市名称
	 */
	private String cityName;
	/**
	 * 区编码
	 */
	private String districtCode;
	/**
	 * 区名称
	 */
	private String districtName;
	/**
	 * 登陆令牌
	 */
	private String loginToken;

	public String getPostmanUniqueCode() {
		return postmanUniqueCode;
	}
	public void setPostmanUniqueCode(String postmanUniqueCode) {
		this.postmanUniqueCode = postmanUniqueCode;
	}
	public String getPostmanCode() {
		return postmanCode;
	}
	public void setPostmanCode(String postmanCode) {
		this.postmanCode = postmanCode;
	}
	public String getPostmanName() {
		return postmanName;
	}
	public void setPostmanName(String postmanName) {
		this.postmanName = postmanName;
	}
	public String getPostmanPhone() {
		return postmanPhone;
	}
	public void setPostmanPhone(String postmanPhone) {
		this.postmanPhone = postmanPhone;
	}
	/**
	 * Returns the boxed code as stored, which is null when it was never set; assigning that null
	 * to a byte unboxes it and throws NullPointerException, so test for null first.
	 */
	public Byte getPostmanType() {
		return postmanType;
	}
	public void setPostmanType(Byte postmanType) {
		this.postmanType = postmanType;
	}
	public Byte getPostmanServiceStatus() {
		return postmanServiceStatus;
	}
	public void setPostmanServiceStatus(Byte postmanServiceStatus) {
		this.postmanServiceStatus = postmanServiceStatus;
	}
	public Byte getPostmanAccountStatus() {
		return postmanAccountStatus;
	}
	public void setPostmanAccountStatus(Byte postmanAccountStatus) {
		this.postmanAccountStatus = postmanAccountStatus;
	}
	public String getPostmanCompanyName() {
		return postmanCompanyName;
	}
	public void setPostmanCompanyName(String postmanCompanyName) {
		this.postmanCompanyName = postmanCompanyName;
	}
	public String getPostmanIdCard() {
		return postmanIdCard;
	}
	public void setPostmanIdCard(String postmanIdCard) {
		this.postmanIdCard = postmanIdCard;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public String getCityCode() {
		return cityCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getDistrictCode() {
		return districtCode;
	}
	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}
	public String getDistrictName() {
		return districtName;
	}
	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}
	/**
	 * When this model is written with OpenxClient's Gson, which serializes nulls, a token that was
	 * never set still appears as "loginToken": null rather than being left out.
	 */
	public String getLoginToken() {
		return loginToken;
	}
	public void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}

	/**
	 * Shallow copy; all fields are strings or immutable wrappers.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Cannot actually throw here, because the class implements Cloneable; Object.clone builds
		// a new PostmanModel and copies each field reference into it.
		return super.clone();
	}
}
