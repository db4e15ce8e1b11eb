/*
 * Mutable pair of strings. The no-argument constructor leaves both key and value null, and the
 * two-argument constructor stores them as given.
 */
package com.brabevio.demo.model;

public class KeyValuePair {
	private String key;
	private String value;

	public KeyValuePair() {
	}

	public KeyValuePair(String key, String value) {
		super();
		this.value = value;
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
