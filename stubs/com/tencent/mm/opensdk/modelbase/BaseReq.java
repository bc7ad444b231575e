// Stand-in for the WeChat Open SDK's BaseReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
