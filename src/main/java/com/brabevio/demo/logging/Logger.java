package com.brabevio.demo.logging;

import com.brabevio.abc.log.LogUtil;
import com.brabevio.demo.sample.Database;

import java.util.Arrays;
import java.util.List;

public class Logger {
	/**
	 * Read once when the class loads; later changes to the console setting are not seen.
	 */
	public static  final  boolean DEBUG = LogUtil.getInstance().getConsoleEnabled();
	
	// The first argument is a format string when more arguments follow it
	public static void logObjects(String obj1 ,Object... obj2){
		// With two or more arguments, the first one is used as the format only if it is a String;
		// otherwise nothing is logged.
		if(obj2.length >1 ){
			if(obj2[0] instanceof String){
				// Example: ("t", "%s=%d", "a", 1) logs "a=1" under tag "t".
				List<?> objs =Arrays.asList(obj2).subList(1, obj2.length) ;
				LogUtil.logString(obj1,String.format((String)obj2[0], objs.toArray()));
			}
		}else{
			// An empty argument list throws ArrayIndexOutOfBoundsException here.
			if(obj2[0] instanceof String){
				LogUtil.logString(obj1,(String)obj2[0]);
			}

		}
	}
	
	/**
	 * logFormat and logFormatted behave the same.
	 */
	public static void logFormat(String obj1,String obj2,Object... obj3){
		LogUtil.logString(obj1, String.format(obj2, obj3));
	}
	public static void logFormatted(String obj1,String obj2,Object... obj3){
		LogUtil.logString(obj1, String.format(obj2, obj3));
	}
	
	/**
	 * Accepts only Class<Database>; its canonical name is used as the tag.
	 */
	public static void logException(Class<Database> className, Exception exception){
		LogUtil.logThrowable(className.getCanonicalName(), exception);
		
	}
}
