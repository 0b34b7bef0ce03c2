/*
 * Declares one fieldless POST under root + "Agentout/", shopComment, whose reply is parsed into
 * AgentIndexBean.
 */
package com.callalia.yuandiyoupin.core.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.http.HttpUtils;
import com.callalia.yuandiyoupin.core.oldbean.agent.AgentIndexBean;

import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints under the "Agentout/" prefix: agent centre figures.
 */
public interface AgentoutServer {
    class Builder {
        public static AgentoutServer getServer() {
            // HttpUtils' interceptor replaces the empty body with a form holding only user_id.
            return HttpUtils.getInstance().getServer(AgentoutServer.class, "Agentout/");
        }
    }

    //代理中心
    @POST("shopComment")
    Observable<BaseObjResult<AgentIndexBean>> shopComment();
}
