/*
 * A single-method callback that hands back one value of type T.
 */
package com.lt.plugin;

public interface BooleanCallback<T> {
    void onResult(T value);
}
