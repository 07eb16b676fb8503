/*
 * Carries version details for an app client. It holds the version the device reports, with a
 * status and memo for it, and the details of a newer version, with its own code, status, download
 * URL and memo. All values are stored exactly as given, with no checks.
 */
package com.jalnedex.o2o.delivery.api.model.apps;

import java.io.Serializable;

/**
 * APP版本信息
 *
 */
public class AppVersionModel implements Serializable, Cloneable {

	private static final long serialVersionUID = 8217204564694244746L;

	/**
	 * The fields are public as well as having accessors, so code can read or write them directly.
	 * The setters add no checks, so both ways store the same value.
	 */
	public String devAppVersion;
	public Byte versionStatus;
	public String versionMemo;
	public String newVersionCode;
	public Byte newVersionStatus;
	public String newVersionUrl;
	public String newVersionMemo;
	
	public String getDevAppVersion() {
		return devAppVersion;
	}
	public void setDevAppVersion(String devAppVersion) {
		this.devAppVersion = devAppVersion;
	}
	public Byte getVersionStatus() {
		return versionStatus;
	}
	public void setVersionStatus(Byte versionStatus) {
		this.versionStatus = versionStatus;
	}
	public String getVersionMemo() {
		return versionMemo;
	}
	public void setVersionMemo(String versionMemo) {
		this.versionMemo = versionMemo;
	}
	public String getNewVersionCode() {
		return newVersionCode;
	}
	public void setNewVersionCode(String newVersionCode) {
		this.newVersionCode = newVersionCode;
	}
	public Byte getNewVersionStatus() {
		return newVersionStatus;
	}
	public void setNewVersionStatus(Byte newVersionStatus) {
		this.newVersionStatus = newVersionStatus;
	}
	public String getNewVersionUrl() {
		return newVersionUrl;
	}
	public void setNewVersionUrl(String newVersionUrl) {
		this.newVersionUrl = newVersionUrl;
	}
	public String getNewVersionMemo() {
		return newVersionMemo;
	}
	public void setNewVersionMemo(String newVersionMemo) {
		this.newVersionMemo = newVersionMemo;
	}
	
	/**
	 * super.clone copies each field reference, and the fields are only Strings and Bytes, which
	 * are immutable, so the copy and the source share nothing that either can change.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
