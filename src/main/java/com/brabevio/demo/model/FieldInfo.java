/*
 * Mutable holder that pairs a reflected Field with its name, column name and type name. Every
 * property stays null until its setter is called, and no setter checks its input.
 */
package com.brabevio.demo.model;

import java.lang.reflect.Field;

public class FieldInfo {
	private String name;
	private Field field;
	private String columnName;
	private String typeName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Field getField() {
		return field;
	}

	public void setField(Field field) {
		this.field = field;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

   
}
