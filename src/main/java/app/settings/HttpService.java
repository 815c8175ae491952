package app.settings;

import f.a0;
import f.f0.c_2;
import f.n;
import f.s;
import f.t;
import f.u;
import f.w;
import f.x;
import f.y;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

/**
 * HTTP helper with a shared cookie jar; getInstance returns the single shared instance.
 */
public class HttpService
{
    public final u client;
    public final t jsonType = t.b("application/json; charset=utf-8");
    public static HttpService instance;

    public HttpService()
    {
        CookieManager cookieManager = new CookieManager();
        // Accepts cookies from any host, so sessions persist across requests made through this
        // client.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        final s cookieJar = new s(cookieManager);
        u.b_2 builder = new u.b_2();
        builder.h = cookieJar;
        // A 10 second timeout here and 150 seconds on the other two.
        builder.s = c_2.d("timeout", 10L, TimeUnit.SECONDS);
        builder.u_2 = c_2.d("timeout", 150L, TimeUnit.SECONDS);
        builder.t = c_2.d("timeout", 150L, TimeUnit.SECONDS);
        this.client = new u(builder);
    }

    /**
     * Synchronized so concurrent first calls still create only one instance.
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
     * Blocking POST; returns the body for any 2xx status and throws IOException for anything else.
     */
    public String postJson(String url, String json) throws IOException
    {
        // use the media type's charset, falling back to UTF-8 when it has none or an unknown one
        t contentType = jsonType;
        Charset charset = c_2.i;
        if (contentType != null)
        {
            try
            {
                String charsetName = contentType.d_4;
                if (charsetName != null)
                {
                    charset = Charset.forName(charsetName);
                }
                else
                {
                    charset = null;
                }
            }
            catch (IllegalArgumentException exc)
            {
                charset = null;
            }
            if (charset == null)
            {
                charset = c_2.i;
                // Appends an explicit utf-8 charset so the header matches the bytes encoded below.
                contentType = t.b(contentType + "; charset=utf-8");
            }
        }
        byte[] bytes = json.getBytes(charset);
        int length = bytes.length;
        // Checks the offset 0 and length against the array size before the body is built.
        c_2.e((long) bytes.length, 0, length);
    	y body = new y(contentType, length, bytes, 0);
        x.a_2 builder = new x.a_2();
        builder.d(url);
        builder.c("POST", body);
        x request = builder.a();
        w callHelper = new w(client, request, false);
        callHelper.o = ((n) client.s).a;
        a0 response = callHelper.a();
        int code = response.n;
        if (code >= 200 && code < 300)
		{
			return response.r.m();
		}
		else
		{
			throw new IOException("Unexpected code " + response);
		}
    }

    /**
     * Blocking GET with the same 2xx rule as postJson.
     */
    public String fetchUrl(String url) throws IOException
    {
        x.a_2 builder = new x.a_2();
        builder.d(url);
        x request = builder.a();
        w callHelper = new w(client, request, false);
        callHelper.o = ((n) client.s).a;
        a0 response = callHelper.a();
        int code = response.n;
        if (code >= 200 && code < 300)
		{
			return response.r.m();
		}
		else
		{
			throw new IOException("Unexpected code " + response);
		}
    }

}
