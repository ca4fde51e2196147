// Stand-in for the Alipay share SDK's APImageObject (not served, a share service): an image's bytes.
package com.alipay.share.sdk.openapi;

public class APImageObject implements APMediaMessage.IMediaObject {
    public byte[] imageData;
}
