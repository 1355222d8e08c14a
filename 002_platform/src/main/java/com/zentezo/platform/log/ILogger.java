/*
 * Declares one-letter logging methods that each take a message string, plus a level setter.
 */
package com.zentezo.platform.log;

public interface ILogger {
    public void d(String str);

    public void i(String str);

    public void w(String str);

    public void e(String str);

    public void b(String str);

    public void setLevel(int level);
}
