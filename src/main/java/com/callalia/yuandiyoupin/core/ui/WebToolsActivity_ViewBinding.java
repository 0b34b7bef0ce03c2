/*
 * Binds web_view to WebToolsActivity.webView and clears that field on unbind.
 */
package com.callalia.yuandiyoupin.core.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class WebToolsActivity_ViewBinding implements Unbinder {
  private WebToolsActivity target;

  public WebToolsActivity_ViewBinding(WebToolsActivity target) {
    // The decor view is searched, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public WebToolsActivity_ViewBinding(WebToolsActivity target, View source) {
    this.target = target;

    // Throws, naming webView, if the id is missing or the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebToolsActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
