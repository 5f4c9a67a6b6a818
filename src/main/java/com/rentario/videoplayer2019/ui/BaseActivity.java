package com.rentario.videoplayer2019.ui;

import android.os.Bundle;

/**
 * Base of the app's screens: each names its layout, which is set when the screen is created.
 */
public abstract class BaseActivity extends android.support.v7.app.c {

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }
}
