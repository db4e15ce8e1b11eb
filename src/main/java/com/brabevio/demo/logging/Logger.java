/*
 * Thin static wrappers that build message strings with String.format and hand them, or throwables,
 * to LogUtil under a tag.
 */
package com.brabevio.demo.logging;

import com.brabevio.abc.log.LogUtil;
import com.brabevio.demo.sample.Database;

import java.util.Arrays;
import java.util.List;

public class Logger {
	/**
	 * Read once during class initialisation, so later changes to the console setting do not show
	 * up here.
	 */
	public static  final  boolean DEBUG = LogUtil.getInstance().getConsoleEnabled();
	
	// The first argument is a format string when more arguments follow it
	public static void logObjects(String tag ,Object... args){
		// With two or more arguments, the first is the format and the rest are its arguments:
		// ("%s=%d", "x", 3) logs "x=3". A first argument that is not a String logs nothing.
		if(args.length >1 ){
			if(args[0] instanceof String){
				List<?> objs =Arrays.asList(args).subList(1, args.length) ;
				LogUtil.logString(tag,String.format((String)args[0], objs.toArray()));
			}
		}else{
			if(args[0] instanceof String){
				LogUtil.logString(tag,(String)args[0]);
			}

		}
	}
	
	public static void logFormat(String tag,String format,Object... args){
		LogUtil.logString(tag, String.format(format, args));
	}
	/**
	 * Behaves exactly like logFormat.
	 */
	public static void logFormatted(String tag,String format,Object... args){
		LogUtil.logString(tag, String.format(format, args));
	}
	
	/**
	 * The Class<Database> parameter type means only Database.class fits, and its canonical name
	 * becomes the tag.
	 */
	public static void logException(Class<Database> className, Exception exception){
		LogUtil.logThrowable(className.getCanonicalName(), exception);
		
	}
}
