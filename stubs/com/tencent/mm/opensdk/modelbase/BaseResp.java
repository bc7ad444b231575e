// Stand-in for the WeChat Open SDK's BaseResp.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
