/*
 * Empty serializable base type declaring no fields or behaviour.
 */
package com.brabevio.abc.http.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
