/*
 * Holds an access key and the wall-clock millisecond it was created, and judges its freshness
 * against a fixed eight-hour lifetime. isCurrent and millisecondsLeft each read the clock on every
 * call, so their results change over time while the object itself never does.
 */
package com.miroren.twandroid.twapi;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AuthToken implements Serializable {

    private static final long TIMEOUT_MS = TimeUnit.HOURS.toMillis(8);

    private String key;
    private long createTime;

    public AuthToken(String key, long createTime) {
        this.key = key;
        this.createTime = createTime;
    }

    public AuthToken(String key) {
        // The creation time defaults to the current time, so the eight-hour window starts when the
        // object is built.
        this(key, (new Date()).getTime());
    }

    public String getKey() {
        return key;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isCurrent() {
        final long now = new Date().getTime();
        final long age = now - createTime;
        return age < TIMEOUT_MS;
    }

    public long millisecondsLeft() {

        final long now = new Date().getTime();
        final long age = now - createTime;
        long remaining = TIMEOUT_MS - age;

        // This clamps an expired token to zero. For example, an age of nine hours gives minus one
        // hour, and 0 is returned.
        if (remaining <= 0) {
            remaining = 0;
        }

        return remaining;
    }
}
