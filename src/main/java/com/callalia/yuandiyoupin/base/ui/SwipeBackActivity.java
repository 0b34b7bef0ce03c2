package com.callalia.yuandiyoupin.base.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Root of every screen. BaseActivity builds on it; the AppCompat base gives the support
 * FragmentManager and the plain setContentView(View) that BaseActivity calls through super.
 */
public class SwipeBackActivity extends AppCompatActivity {
}
