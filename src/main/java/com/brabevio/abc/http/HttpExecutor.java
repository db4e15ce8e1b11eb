/*
 * Base for the transport that RequestDispatcher uses: subclasses implement execute and report back
 * through the RequestCallback, and may override the two hooks.
 */
package com.brabevio.abc.http;

import com.brabevio.abc.http.entity.RequestEnvelope;
import com.brabevio.abc.http.callback.RequestCallback;
import com.brabevio.abc.http.util.ResponseStore;

/**
 * 描述：执行请求实际工作者
 */
public abstract class HttpExecutor {
    //预处理返回数据，默认原样返回
    public String decorateUrl(String url){
        // RequestDispatcher passes response text through this hook, not only URLs.
        return url;
    }

    //执行请求
    public abstract void execute(RequestEnvelope requestEnvelope, RequestCallback requestCallback);

    //将请求返回信息缓存
    public void saveResponse(String responseText, RequestEnvelope requestEnvelope) {
        ResponseStore.save(requestEnvelope.getResponse(),responseText);
    }
}
