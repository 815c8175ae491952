/*
 * Key and value pair kept as a company-synced record, with a type label stored as a String beside
 * the value; companyId, uid and updateVersion come from CompanySyncBean.
 */
package com.dormevo.timeemployee.bean;

public class CompanyPreference extends CompanySyncBean {

	private String keyName;
	private String keyValue;
	private String type;

	public CompanyPreference() {
	}

	/**
	 * Arguments run type, key name, value, which differs from the field order, as in new
	 * CompanyPreference("String", key, value).
	 */
	public CompanyPreference(String type, String keyName, String keyValue) {
		this.keyName = keyName;
		this.keyValue = keyValue;
		this.type = type;
	}

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public String getKeyValue() {
		return keyValue;
	}

	public void setKeyValue(String keyValue) {
		this.keyValue = keyValue;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// The inherited companyId, uid and updateVersion are printed after this class's own
		// fields.
		final StringBuilder sb = new StringBuilder("Preference{");
		sb.append("keyName='").append( keyName).append('\'');
		sb.append(", keyValue='")
                .append( keyValue).append('\'');
		sb.append(", type='").append( type).append('\'');
		sb.append(", companyId=").append( companyId);
		sb.append(", uid='").append( uid).append('\'');
		sb.append(", updateVersion=").append( updateVersion);
		sb.append('}');
		return sb.toString();
	}
}
