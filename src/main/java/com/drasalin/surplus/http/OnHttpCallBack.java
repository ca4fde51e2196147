/*
 * Receives a request's outcome: success body, failure message, or transport error.
 */
package com.drasalin.surplus.http;

public interface OnHttpCallBack {

    void onSuccess(int net_method, String jsonArray,Object position);

    void onFail(int parameter,String jsonArray,Object position);

    void onError(int error);
}
