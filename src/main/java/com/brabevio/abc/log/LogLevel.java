/*
 * Defines a closed set of log level constants, each carrying a one-letter code; the private
 * constructor prevents other instances.
 */
package com.brabevio.abc.log;

class LogLevel {
    static final LogLevel ERROR = new LogLevel("e");
    static final LogLevel VERBOSE = new LogLevel("v");
    static final LogLevel WARN = new LogLevel("w");
    static final LogLevel INFO = new LogLevel("i");
    static final LogLevel DEBUG = new LogLevel("d");

    private String code;

    private LogLevel(String code) {
        this.code = code;
    }


}
