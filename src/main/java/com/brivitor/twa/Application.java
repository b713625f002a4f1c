/*
 * Application subclass whose onCreate only calls the base implementation.
 */
package com.brivitor.twa;

/**
 * Dummy class
 */
public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
