/*
 * Subclass of FieldInfo that adds no members, so it behaves exactly as FieldInfo.
 */
package com.brabevio.demo.model;

public class FieldInfoExt extends FieldInfo {
}
