/*
 * startWebActivity packs a title and a URL into the Intent, and onCreate reads them back to set
 * the title and load the page. Back presses walk the WebView's history before leaving the screen.
 */
package com.callalia.yuandiyoupin.core.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;

/**
 * Shows a web page (agreements, articles, help, logistics) under the given title.
 */
public class WebToolsActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    /**
     * The extra keys "title" and "url" must match the ones read in onCreate; a renamed key leaves
     * the value null there.
     */
    public static void startWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebToolsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_tools);
        // Binding must follow setContentView, because the lookup searches the window's views.
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("title"));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the WebView and leaves the screen only
        // when none remain.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the WebView before the activity finishes its own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
