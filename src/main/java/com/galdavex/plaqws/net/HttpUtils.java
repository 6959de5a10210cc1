/*
 * Wraps OkHttp for the app through one static client that every request goes through.
 * networkRequest posts form bodies to the app server, and its path-less overload posts to the risk
 * address; both attach the stored token header. getHtml fetches any page with a browser
 * User-Agent. All three enqueue asynchronously, and their ResponseResult callbacks run on OkHttp
 * worker threads, not on the Android main thread. For the two server calls, networkSuccess fires
 * only when the status is 2xx, the body is non-empty and the body parses as BaseBean; every other
 * outcome ends in onFailure.
 */
package com.galdavex.plaqws.net;

import static android.content.ContentValues.TAG;

import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.galdavex.plaqws.bean.BaseBean;
import com.galdavex.plaqws.contants.Contast;
import com.galdavex.plaqws.ui.base.MyApp;
import com.galdavex.plaqws.utils.EquipmentInfo;
import com.galdavex.plaqws.utils.SpUtils;
import com.galdavex.plaqws.utils.StringUtils;
import com.galdavex.plaqws.utils.VersionUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {

    /**
     * Shared by every instance. Each constructor call replaces it with a client built from
     * httpClientBuilder, so all later requests use the client from the most recent construction.
     */
    public static OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Both methods are invoked from OkHttp callback threads, so an implementation that updates
     * views has to move that work to the main thread itself.
     */
    public interface ResponseResult{

        /**
         * Receives the raw response text unchanged; callers parse it themselves.
         */
        void networkSuccess(String result);

        /**
         * Carries no cause or status; the reason appears only in the log line written just before
         * it.
         */
        void onFailure();
    }
    /**
     * Static and shared, so every construction sets the same three timeouts again on this one
     * builder before building a new client from it.
     */
    public static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
    public HttpUtils() {
        // Connect, read and write timeouts are 10 seconds each; a call that stalls past any of
        // them reaches onFailure.
        httpClientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(10L, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(10L, TimeUnit.SECONDS);
        okHttpClient = httpClientBuilder.build();
    }

    /**
     * Posts requestBody to Contast.URL + url. For example, url "/api/user/loginUser" is appended
     * to the base address to form the full endpoint.
     */
    public void networkRequest(String url,RequestBody requestBody,ResponseResult responseResult){
        Request request = null;

        Log.e("请求链接：",Contast.URL+url);

        // Headers are set per call: the version code, a fixed channel value, the package name, the
        // device id from EquipmentInfo, the manufacturer and model from Build, and satoken. The
        // satoken value is read from SpUtils under "TOKEN" at request time, so a token saved after
        // login is sent on the next call.
        request  = new Request.Builder().url(Contast.URL+url)
                .addHeader("Content-type", "application/x-www-form-urlencoded")
                .addHeader("version", VersionUtils.getVersionCode(MyApp.getInstance())+"")
                .addHeader("channel", "124")
                .addHeader("appPackageName", MyApp.getInstance().getPackageName())
                .addHeader("deviceId", EquipmentInfo.getUUID())
                .addHeader("deviceBrand", Build.MANUFACTURER)
                .addHeader("deviceModel", Build.MODEL)
                .addHeader("satoken", SpUtils.getString(MyApp.getInstance(),"TOKEN"))
                .post(requestBody).build();
        // enqueue returns immediately, so this method returns before the request has even been
        // sent.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG,url+"请求失败:"+e.getMessage());
                responseResult.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status skips the parsing and goes straight to close and onFailure.
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if(!StringUtils.isEmpty(result)){
                        Log.e(TAG,url+"请求成功:"+result);
                        // parseBase only confirms that the text is JSON shaped like BaseBean. The
                        // business code inside it is left for the caller to check.
                        BaseBean base = parseBase(result);
                        if (base != null) {
                            Log.e(TAG,url+"请求时长:"+base.getExecuteTime());
                            // The return skips the close below; string() has already consumed the
                            // body.
                            responseResult.networkSuccess(result);
                            return;
                        }
                    }else{
                        Log.e(TAG,url+"请求数据为空:"+result);
                    }
                }
                // Reached for a non-2xx status, for empty text, and for text that does not parse
                // as BaseBean.
                response.close();
                responseResult.onFailure();
            }
        });
    }

    /**
     * 通过爬虫 获取源
     */
    public void getHtml(String url,ResponseResult responseResult){
        // The thread only builds and enqueues the call, so it ends right after enqueue. The result
        // still arrives later on an OkHttp callback thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A plain GET with only a desktop-browser User-Agent header; none of the app
                // headers and no token are sent.
                Request request  = new Request.Builder().url(url)

                        .header("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36")
                        .build();
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e(TAG,url+"请求失败:"+e.getMessage());
                        responseResult.onFailure();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Unlike networkRequest, any 2xx body is passed on unparsed, even when it
                        // is empty, because the result is page text rather than JSON.
                        if (response.isSuccessful()) {
                            String result = response.body().string();
                            responseResult.networkSuccess(result);
                        } else {
                            response.close();
                            responseResult.onFailure();
                        }
                    }
                });
            }
        }).start();
    }

    /*
    risk 接口请求
     */
    public void networkRequest(RequestBody requestBody, ResponseResult responseResult){
        // Overload without a path: it posts to RISK_URL and sends only the content-type and
        // satoken headers, without the version, package or device headers.
        Request request = null;
        Log.e("Url请求",Contast.RISK_URL);
        request  = new Request.Builder().url(Contast.RISK_URL)
                .addHeader("Content-type", "application/x-www-form-urlencoded")
                .addHeader("satoken", SpUtils.getString(MyApp.getInstance(),"TOKEN"))
                .post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Here onFailure runs before the log line, the reverse of the order used in the
                // other overload.
                responseResult.onFailure();
                Log.e(TAG,Contast.RISK_URL+"请求失败:"+e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                System.out.println(response.isSuccessful());
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Log.e(TAG,Contast.RISK_URL+"请求成功:"+result);
                    // Same acceptance rule as the main overload: the text must be non-empty and
                    // must parse as BaseBean before networkSuccess is called.
                    if(!StringUtils.isEmpty(result)){
                        BaseBean base = parseBase(result);
                        if (base != null) {
                            Log.e(TAG,Contast.RISK_URL+"请求时长:"+base.getExecuteTime());
                            responseResult.networkSuccess(result);
                            return;
                        }
                    }else{
                        Log.e(TAG,Contast.RISK_URL+"请求数据为空");
                    }
                }
                response.close();
                responseResult.onFailure();
            }
        });
    }

    /**
     * 解析公共字段，不是 JSON 对象时返回 null
     */
    private static BaseBean parseBase(String result) {
        // Gson reports malformed or mismatched JSON with JsonParseException subclasses. Those
        // become null here, so a body such as an HTML error page makes the caller take the
        // onFailure path.
        try {
            return new Gson().fromJson(result, BaseBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

}
