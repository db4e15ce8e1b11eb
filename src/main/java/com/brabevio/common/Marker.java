/*
 * An empty final class with no members; it cannot be subclassed.
 */
package com.brabevio.common;

public final class Marker {

}
