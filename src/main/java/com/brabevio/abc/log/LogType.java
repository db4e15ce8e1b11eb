/*
 * Closed set of named log kinds. It is Serializable so that records holding a type can travel
 * inside a broadcast intent between processes.
 */
package com.brabevio.abc.log;

import java.io.Serializable;

public class LogType implements Serializable {
    public static final LogType OBJECT = new LogType("object");
    public static final LogType JSON = new LogType("json");
    public static final LogType STRING = new LogType("string");
    public static final LogType THROWABLE = new LogType("throwable");
    public static final LogType NETWORK = new LogType("network");
    public static final LogType KEYPOINT = new LogType("keypoint");

    private String type;

    private LogType(String type) {
        this.type = type;
    }


}
