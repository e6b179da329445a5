package com.gallerix.y_15_self_check.util.okhttps;

import android.os.Handler;
import android.os.Looper;

import cn.mellavan.common.util.LogUtil;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP calls on okhttp3. responseBean posts form parameters and hands the parsed answer to an
 * IBeanCallBack on the caller's looper; the static posts and the upload call an OnUploadListener
 * on okhttp's own thread.
 */
public class OKHttp3Task {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client serves every call, so all calls share okhttp's connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    /**
     * The map is kept, not copied, so changes made before responseBean runs are sent.
     */
    private final Map<String, String> params;
    private final Handler handler;
    private boolean log;

    private OKHttp3Task(Map<String, String> params, Looper looper) {
        this.params = params;
        // responseBean's callbacks are posted to this looper. The main looper lets them touch
        // views.
        this.handler = new Handler(looper);
    }

    /**
     * A task posting these form parameters; its IBeanCallBack runs on this looper.
     */
    public static OKHttp3Task newInstance(Map<String, String> params, Looper looper) {
        return new OKHttp3Task(params, looper);
    }

    /**
     * Logs the request and the answer.
     */
    public OKHttp3Task test() {
        log = true;
        return this;
    }

    /**
     * Posts the parameters to url. A 2xx answer that parses into the callback's entity goes to
     * success; any other answer text, or the failure reason, goes to fail.
     */
    public <T> void responseBean(final String url, final IBeanCallBack<T> callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Parameters with a null value are left out of the form.
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        if (log) {
            LogUtil.e("OKHttp3Task", url + " " + params);
        }
        // Read from the callback's class. A lambda, or a class that only inherits IBeanCallBack,
        // gives Object, and Gson then parses into maps and lists.
        final Type beanType = beanType(callBack);
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // getMessage can be null, and String.valueOf turns that into the text
                        // "null".
                        callBack.fail(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // If reading the body throws, neither success nor fail is called.
                final String json = response.body().string();
                if (log) {
                    LogUtil.e("OKHttp3Task", url + " " + response.code() + " " + json);
                }
                T bean = null;
                // A non-2xx answer skips parsing, so its text goes to fail.
                if (response.isSuccessful()) {
                    try {
                        // Gson returns null for an empty body, which also goes to fail. So does a
                        // body that does not parse, after it is logged.
                        bean = gson.fromJson(json, beanType);
                    } catch (Exception e) {
                        LogUtil.e("OKHttp3Task", e.toString());
                    }
                }
                final T result = bean;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callBack.success(json, result);
                        } else {
                            callBack.fail(json);
                        }
                    }
                });
            }
        });
    }

    /**
     * The entity type an IBeanCallBack implementation names.
     */
    private static Type beanType(IBeanCallBack<?> callBack) {
        // Only interfaces the class itself declares are examined.
        for (Type type : callBack.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IBeanCallBack.class) {
                // The first type argument, e.g. SelfCheckListResponse for new
                // IBeanCallBack<SelfCheckListResponse>() {...}.
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    /**
     * Posts a JSON body.
     */
    public static void postLongJson(String url, String json, OnUploadListener listener) {
        enqueue(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build(), listener);
    }

    /**
     * Posts a JSON body with the user's key as the "userkey" header.
     */
    public static void okhttpPostJson(String url, String json, String userKey, OnUploadListener listener) {
        // header replaces any earlier userkey header. A null userKey throws here.
        enqueue(new Request.Builder().url(url).header("userkey", userKey)
                .post(RequestBody.create(JSON, json)).build(), listener);
    }

    /**
     * Uploads a file as the multipart field "file_upload" under fileName.
     */
    public static void startUploadTask(String url, String fileName, File file, String userKey, OnUploadListener listener) {
        // userkey is a plain field ahead of the file. The file is read when the request is sent,
        // not here.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userkey", userKey)
                .addFormDataPart("file_upload", fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        enqueue(new Request.Builder().url(url).post(body).build(), listener);
    }

    private static void enqueue(Request request, final OnUploadListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Listeners run on okhttp's thread, so view work must be posted to the main
                // thread.
                listener.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response is handed over open. The listener must read or close its body.
                listener.onSuccess(response);
            }
        });
    }

    /**
     * Answer of the JSON posts and the upload, called on okhttp's thread.
     */
    public interface OnUploadListener {

        void onSuccess(Response response);

        void onFail(Exception e);
    }
}
