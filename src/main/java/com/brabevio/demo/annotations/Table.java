package com.brabevio.demo.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for table name. The default implementation for table annotation is to annotate the entity classes. This
 * annotation takes the entity name as the parameter.
 *
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
	// No default, so every annotated type must give a name.
	String name();
}
