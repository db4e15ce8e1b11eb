package com.brabevio.demo.b.model;

/**
 * Adds nothing to FieldInfo.
 */
public class FieldInfoExt extends FieldInfo {
}
