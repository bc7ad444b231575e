// Stand-in for Aliyun push: the SDK isn't served here and its server can't be reached.
package com.alibaba.sdk.android.push.noonesdk;

import java.util.UUID;

public class PushServiceFactory {
    private static final CloudPushService service = new CloudPushService();

    public static class CloudPushService {
        private final String deviceId = UUID.randomUUID().toString().replace("-", "");

        public String getDeviceId() {
            return deviceId;
        }
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
