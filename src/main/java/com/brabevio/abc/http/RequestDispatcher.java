/*
 * Sends requests to the configured HttpExecutor and turns its callbacks into broadcast results.
 * dispatch wraps the parameters, the response object and the caller's uuid in a RequestEnvelope,
 * then calls execute with this dispatcher as the callback. onResponse logs and saves the response
 * text on a ThreadExecutor worker before broadcasting the envelope through MessageDispatcher;
 * onFailure broadcasts it directly. setHttpExecutor, usually called through
 * HttpConfig.applyConfig, must run before the first dispatch.
 */
package com.brabevio.abc.http;

import com.brabevio.abc.http.entity.RequestEntity;
import com.brabevio.abc.http.entity.RequestEnvelope;
import com.brabevio.abc.http.entity.ResponseEntity;
import com.brabevio.abc.http.callback.RequestCallback;
import com.brabevio.abc.http.util.ThreadExecutor;
import com.brabevio.abc.log.LogUtil;

import java.net.ConnectException;
import java.util.UUID;

/**
 * 描述：请求分发者
 */
public class RequestDispatcher implements RequestCallback {
    private static final String TAG= RequestDispatcher.class.getSimpleName();
    private static HttpExecutor httpExecutor = null;

    private static class Holder {
        static RequestDispatcher INSTANCE = new RequestDispatcher();
    }

    private RequestDispatcher() {

    }

    public static RequestCallback getInstance() {
        return RequestDispatcher.Holder.INSTANCE;
    }

    public static void setHttpExecutor(HttpExecutor httpExcuter) {
        RequestDispatcher.httpExecutor = httpExcuter;
    }

    private void handleUnreachable() {

    }

    private void handleError() {

    }

    @Override
    public void onResponse(final RequestEnvelope requestEnvelope, final String data) {
        /**
         * 对请求结果进行分析
         */
        ThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // This check runs on the worker thread, so the exception is thrown there, not to
                // the code that called onResponse.
                if (requestEnvelope == null) {
                    throw new RuntimeException("requestEntity must not be NULL");
                }
                String dataString = httpExecutor.decorateUrl(data);

                String analysisState = "";
                // An analysisState entry in extra is appended to the description in the log line;
                // e.g. desc "login" with state 2 logs "login2", then a tab and the text.
                if (requestEnvelope.getExtra() != null && requestEnvelope.getExtra().containsKey("analysisState")) {
                    analysisState = requestEnvelope.getExtra().get("analysisState").toString();
                }
                LogUtil.logKeypoint(TAG, requestEnvelope.getBaseParam().getDesc() + analysisState + "\t" + dataString);
                // Saving comes before the broadcast, so whatever it stores is in place before any
                // handler receives the envelope.
                httpExecutor.saveResponse(dataString, requestEnvelope);
                MessageDispatcher.getInstance().dispatch(requestEnvelope);
            }
        });
    }

    @Override
    public void onFailure(RequestEnvelope requestEnvelope, Exception exception) {
        // A ConnectException whose message contains ENETUNREACH goes to handleUnreachable; any
        // other failure goes to handleError.
        if (exception instanceof ConnectException) {
            if (exception.getMessage() != null && exception.getMessage().contains("ENETUNREACH")) {
                handleUnreachable();
            } else {
                handleError();
            }
        } else {
            handleError();
        }
        // A failure is broadcast like a success, so the waiting callback still fires and receives
        // the envelope's response object.
        MessageDispatcher.getInstance().dispatch(requestEnvelope);
    }

    @Override
    public <T extends ResponseEntity> void dispatch(RequestEntity baseParam, T response, UUID uuid) {
        if (httpExecutor == null) {
            throw new RuntimeException("IRequestDispatcherImpl.httpExcuter must not be NULL,please call IRequestDispatcherImpl.setHttpExcuter(IHttpExcuter excuter) first !!!");
        } else {
            RequestEnvelope requestEnvelope = new RequestEnvelope(baseParam, response);
            requestEnvelope.setUuid(uuid);
            httpExecutor.execute(requestEnvelope, this);
        }
    }
}
