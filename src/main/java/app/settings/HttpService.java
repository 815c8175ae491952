/*
 * Wraps one shared OkHttp client for blocking JSON POST and GET calls to the server. Every request
 * URL first passes through toServer, so the server.url system property can send all traffic to
 * another scheme, host and port. Both call methods return the body text for 2xx codes and throw
 * IOException otherwise, so callers must run them off the UI thread and handle failure.
 */
package app.settings;

import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

public class HttpService
{
    public final OkHttpClient client;
    public final MediaType jsonType = MediaType.get("application/json; charset=utf-8");
    public static HttpService instance;

    public HttpService()
    {
        // Cookies from any host are accepted and kept in this in-memory manager, so a session
        // cookie set by one call is sent on later calls through the same client.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        final JavaNetCookieJar cookieJar = new JavaNetCookieJar(cookieManager);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cookieJar(cookieJar);
        // Connecting fails after 10 s, while reads and writes may stall up to 150 s before
        // failing.
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(150L, TimeUnit.SECONDS);
        builder.readTimeout(150L, TimeUnit.SECONDS);
        this.client = builder.build();
    }

    /**
     * Synchronized so concurrent first calls create only one client.
     */
    public static synchronized HttpService getInstance()
    {
        if (instance == null)
        {
            instance = new HttpService();
        }

        return instance;
    }
    
    /**
     * The setting "server.url" (a system property, e.g. http://127.0.0.1:8080) replaces the scheme,
     * host and port of every server URL; without it the URL is used as written.
     */
    public static String toServer(String url)
    {
        String server = System.getProperty("server.url");
        if (server == null)
        {
            return url;
        }
        HttpUrl base = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    public String postJson(String url, String json) throws IOException
    {
    	RequestBody body = RequestBody.create(jsonType, json);
        Request.Builder builder = new Request.Builder();
        builder.url(toServer(url));
        builder.method("POST", body);
        Request request = builder.build();
        Response response = client.newCall(request).execute();
        int code = response.code();
        if (code >= 200 && code < 300)
		{
			return response.body().string();
		}
		else
		{
			response.close();
			throw new IOException("Unexpected code " + response);
		}
    }

    public String fetchUrl(String url) throws IOException
    {
        Request.Builder builder = new Request.Builder();
        builder.url(toServer(url));
        Request request = builder.build();
        Response response = client.newCall(request).execute();
        int code = response.code();
        if (code >= 200 && code < 300)
		{
			return response.body().string();
		}
		else
		{
			response.close();
			throw new IOException("Unexpected code " + response);
		}
    }

}
