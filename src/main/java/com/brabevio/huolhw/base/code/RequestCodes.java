/*
 * Three distinct request codes, 0x2001 to 0x2003 (8193 to 8195), telling page results apart.
 */
package com.brabevio.huolhw.base.code;

/**
 * 各页面request_code记录
 * 
 */
public class RequestCodes
{
	public static final int REQ_CODE_FIRST = 0x2001;
	public static final int REQ_CODE_SECOND = 0x2002;
	public static final int REQ_CODE_THIRD = 0x2003;
}
