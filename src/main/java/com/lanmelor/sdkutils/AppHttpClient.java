/*
 * Runs HTTP requests off the caller's thread by handing each one to the ThreadPoolUtils pool and
 * reporting the outcome through an IhttpCallBack. sendPost sends a JSON body over HTTPS with POST,
 * while sendURL reads a URL without sending a body. Both read the whole response into one string
 * and pass it, with the elapsed milliseconds, to onSuccess, or pass failures to onError. The
 * callbacks run on the pool thread, not the caller's thread.
 */
package com.lanmelor.sdkutils;

import android.util.Log;

import com.lanmelor.interfaces.IhttpCallBack;
import com.lanmelor.start.LanmeLorLogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public class AppHttpClient {
    private static final String TAG = "AppHttpClient";

    /**
     * Returns at once; the connection, the write, the read and the callback all happen later
     * inside the pooled Runnable.
     */
    public static void sendPost(final String url, final String signParams, final String userAgent, final IhttpCallBack ihttpCallBack, final Object[] objs) {
        LanmeLorLogUtil.d(TAG, ">>>>>>>>>>>>>>>>>>>aaaaaa");
        Log.d(TAG, "sendPost: url:"+url);
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long current = System.currentTimeMillis();
                String response = "";
                // Starts at HTTP_OK, so a failure before the status is read, such as a connect
                // timeout, reaches onError with code 200.
                int code = HttpURLConnection.HTTP_OK;
                try {
                    // The cast means the URL must be https; for an http URL openConnection returns
                    // a plain HttpURLConnection, and the ClassCastException ends in the last
                    // catch.
                    HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
                    // 允许Post提交数据
                    connection.setDoOutput(true);
                    // 允许从服务器读取数据
                    connection.setDoInput(true);
                    // 设置Post请求无缓存
                    connection.setUseCaches(false);
                    // 设置请求超时时间为30000ms
                    connection.setConnectTimeout(30000);
                    // 设置读取超时时间
                    connection.setReadTimeout(30000);
                    // 设置使用Post方式提交请求
                    connection.setRequestMethod("POST");


                    // 设置字符编码utf-8
                    connection.setRequestProperty("Charset", "UTF-8");
                    // 设置请求内容类型
                    connection.setRequestProperty("Content-Type", "application/json");
                    // 设置请求数据的长度
                    connection.setRequestProperty("Content-Length", "" + signParams.getBytes("UTF-8").length);
                    // 短连接
                    connection.setRequestProperty("Connection", "close");
                    connection.connect();
                    // Writes UTF-8 so the body matches the Content-Length byte count above; a body
                    // of "é" counts 2 bytes, not 1.
                    OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                    //数据写入
                    LanmeLorLogUtil.d(TAG, ">>>>>>>>>>signParams:"+signParams);
                    out.write("" + signParams);
                    out.flush();
                    // Closing the writer completes the request body before getResponseCode waits
                    // for the server's status.
                    out.close();
                    // 获取响应状态码
                    code = connection.getResponseCode();
                    LanmeLorLogUtil.d(TAG, "run: code:"+code);
                    // For a status of 400 or higher getInputStream throws IOException, so onError
                    // then receives the real status rather than 200. The body is decoded with the
                    // platform default charset.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        // readLine strips line terminators, so a multi-line body arrives as one
                        // joined line with no separators.
                        response += line;
                    }
                    reader.close();
                    // A null objs is replaced by a one-element array holding the response; the
                    // error paths below pass objs unchanged, which may be null.
                    if (objs != null) {
                        // Elapsed time is wall-clock milliseconds since the task started, narrowed
                        // to int.
                        ihttpCallBack.onSuccess(response, (int) (System.currentTimeMillis() - current), objs);
                    } else {
                        Object[] results = new Object[1];
                        results[0] = response;
                        ihttpCallBack.onSuccess(response, (int) (System.currentTimeMillis() - current), results);
                    }
                    // 断开连接
                    connection.disconnect();
                } catch (MalformedURLException e) {
                    ihttpCallBack.onError(Log.getStackTraceString(e), code, (int) (System.currentTimeMillis() - current), objs);
                } catch (IOException e) {
                    e.printStackTrace();
                    ihttpCallBack.onError(Log.getStackTraceString(e), code, (int) (System.currentTimeMillis() - current), objs);
                } catch (Exception e) {
                    e.printStackTrace();
                    ihttpCallBack.onError(Log.getStackTraceString(e), code, (int) (System.currentTimeMillis() - current), objs);
                }

            }
        });
    }

    /**
     * Sets no request method, so an HTTP URL is fetched with GET; any scheme that
     * URL.openConnection supports works. Both timeouts are 40 seconds.
     */
    public static void sendURL(final String url, final String token, final String userAgent, final IhttpCallBack ihttpCallBack, final Object[] objs) {
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long current = System.currentTimeMillis();
                try {
                    URL realUrl = new URL(url);
                    URLConnection connection = realUrl.openConnection();
                    connection.setDoOutput(false);
                    connection.setDoInput(true);
                    connection.setConnectTimeout(40000);
                    connection.setReadTimeout(40000);
                    connection.setUseCaches(false);
                    InputStream is = connection.getInputStream();
                    String results = "";
                    BufferedReader br = new BufferedReader(new InputStreamReader(
                            is));
                    String line;
                    while ((line = br.readLine()) != null) {
                        results += line;
                    }
                    br.close();
                    // Unlike sendPost, objs is passed through unchanged, even when it is null.
                    ihttpCallBack.onSuccess(results, (int) (System.currentTimeMillis() - current), objs);
                } catch (IOException e) {
                    Log.e(TAG, "Url connection failed!");
                    e.printStackTrace();
                    // Every failure, whatever its cause, reports the same message and the fixed
                    // code 1000 rather than an HTTP status.
                    ihttpCallBack.onError("Url connection failed!", 1000, (int) (System.currentTimeMillis() - current), objs);
                } catch (Exception e) {
                    Log.e(TAG, "Failed getting input stream\uff01");
                    e.printStackTrace();
                    ihttpCallBack.onError("Url connection failed!", 1000, (int) (System.currentTimeMillis() - current), objs);
                }
            }
        });
    }

}
