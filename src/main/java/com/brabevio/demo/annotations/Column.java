package com.brabevio.demo.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for default columns. The default implementation for column annotation is to annotate the fields. This
 * annotation takes the column name as the parameter.
 *
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
	// Without an explicit name, every annotated field maps to the column "id".
	String name() default "id";
}
