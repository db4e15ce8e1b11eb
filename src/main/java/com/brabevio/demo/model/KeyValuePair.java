package com.brabevio.demo.model;

public class KeyValuePair {
	private String key;
	private String value;

	public KeyValuePair() {
	}

	/**
	 * Argument order is key then value; assignment order has no effect.
	 */
	public KeyValuePair(String key, String value) {
		super();
		this.value = value;
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	/**
	 * Sets the key, despite the parameter name.
	 */
	public void setKey(String name) {
		this.key = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
