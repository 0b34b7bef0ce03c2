package com.callalia.yuandiyoupin.core.ui.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * Binds AgentConversionActivity's view fields in activity_agent_conversion. unbind() clears the
 * fields. AgentConversionActivity has no @BindView or @OnClick, so these ids follow its field
 * names.
 */
public class AgentConversionActivity_ViewBinding implements Unbinder {
  private AgentConversionActivity target;

  @UiThread
  public AgentConversionActivity_ViewBinding(AgentConversionActivity target) {
    // Looks up from the window's decor view, so the content view must be set first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentConversionActivity_ViewBinding(AgentConversionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentConversionActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.btnSubmit = null;
  }
}
