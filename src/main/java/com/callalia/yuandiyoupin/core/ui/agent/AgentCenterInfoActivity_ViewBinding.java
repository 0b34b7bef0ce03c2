package com.callalia.yuandiyoupin.core.ui.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * Binds AgentCenterInfoActivity's view fields in activity_agent_center_info. unbind() clears the
 * fields. AgentCenterInfoActivity has no @BindView or @OnClick, so these ids follow its field
 * names.
 */
public class AgentCenterInfoActivity_ViewBinding implements Unbinder {
  private AgentCenterInfoActivity target;

  @UiThread
  public AgentCenterInfoActivity_ViewBinding(AgentCenterInfoActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentCenterInfoActivity_ViewBinding(AgentCenterInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCounty = Utils.findRequiredViewAsType(source, R.id.tv_county, "field 'tvCounty'", TextView.class);
    target.tvAdderss = Utils.findRequiredViewAsType(source, R.id.tv_adderss, "field 'tvAdderss'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvFwfbl = Utils.findRequiredViewAsType(source, R.id.tv_fwfbl, "field 'tvFwfbl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentCenterInfoActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvName = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvCounty = null;
    target.tvAdderss = null;
    target.tvPhone = null;
    target.tvFwfbl = null;
  }
}
