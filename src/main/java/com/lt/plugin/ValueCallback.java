/*
 * A callback with a value and an error; MediaUtils fills at most one of them.
 */
package com.lt.plugin;

public interface ValueCallback<T, E> {
    void onResult(T value, E error);
}
