/*
 * Declares the two start-up hooks that an analytics plug-in implements for the host.
 */
package com.lt.plugin;

import android.app.Application;
import android.content.Context;

/**
 * Analytics plug-in: the host calls preInit, then init, at start-up.
 */
public interface IUApp {

    void preInit(Application application);

    void init(Context context);
}
