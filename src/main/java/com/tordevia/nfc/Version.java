/*
 * Holds a version label and its description, set once in the constructor and read through getters.
 */
package com.tordevia.nfc;

/**
 * 
 * 版本信息
 */
public class Version {

	private String version;
	private String verInfo;

	public Version(String version, String verInfo) {
		this.version = version;
		this.verInfo = verInfo;
	}

	public String getVerInfo() {
		return verInfo;
	}

	public String getVersion() {
		return version;
	}

}
