// Small working replacement of okhttputils' GetBuilder (not served): a GET request.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected Request request(Request.Builder builder) {
        return builder.get().build();
    }
}
