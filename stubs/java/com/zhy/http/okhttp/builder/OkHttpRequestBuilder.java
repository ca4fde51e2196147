// Small working replacement of okhttputils' OkHttpRequestBuilder (not served): url and tag of a request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Only the url and the tag reach the request, while okhttputils' builder also carries headers and
 * a request id.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(request(new Request.Builder().url(url).tag(tag)));
    }

    protected abstract Request request(Request.Builder builder);
}
