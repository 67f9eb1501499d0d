/*
 * Stand-in for the Pangle ad SDK's TTAdConfig (ad services are not rebuilt here): the SDK's
 * settings, as its Builder is given them.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Keeps the settings in plain fields. Each Builder setter writes one field and returns the
 * builder, and build() returns that same instance, so a later setter call still changes the built
 * config.
 */
public class TTAdConfig
{
    String appId;
    String appName;
    boolean useTextureView;
    boolean allowShowNotify;
    int titleBarTheme;
    boolean allowShowPageWhenScreenLock;
    boolean debug;
    int[] directDownloadNetworkType;
    boolean supportMultiProcess;
    boolean needClearTaskReset;

    public static class Builder
    {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId)
        {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName)
        {
            config.appName = appName;
            return this;
        }

        public Builder useTextureView(boolean use)
        {
            config.useTextureView = use;
            return this;
        }

        public Builder allowShowNotify(boolean allow)
        {
            config.allowShowNotify = allow;
            return this;
        }

        public Builder titleBarTheme(int theme)
        {
            config.titleBarTheme = theme;
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow)
        {
            config.allowShowPageWhenScreenLock = allow;
            return this;
        }

        public Builder debug(boolean debug)
        {
            config.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types)
        {
            config.directDownloadNetworkType = types;
            return this;
        }

        public Builder supportMultiProcess(boolean support)
        {
            config.supportMultiProcess = support;
            return this;
        }

        public Builder needClearTaskReset()
        {
            config.needClearTaskReset = true;
            return this;
        }

        public TTAdConfig build()
        {
            return config;
        }
    }
}
