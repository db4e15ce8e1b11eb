package com.brabevio.demo.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for primary key. The default implementation for primary key is to annotate the fields. This annotation
 * takes the field name as the parameter.
 *
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface PrimaryKey {
	// Without an explicit name, the value is "primary_key".
	String name() default "primary_key";
}
