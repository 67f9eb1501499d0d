/* Stand-in for the Kuaishou ad SDK's SdkConfig (ad services are not rebuilt here): what init is given. */
package com.kwad.sdk.api;

/**
 * Each setter stores its value in a field, and build() returns the builder's single instance
 * rather than a copy.
 */
public class SdkConfig
{
    String appId;
    String appName;
    String nightThemeStyleAssetsFileName;
    boolean showNotification;
    boolean debug;

    public static class Builder
    {
        private final SdkConfig config = new SdkConfig();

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

        public Builder nightThemeStyleAssetsFileName(String fileName)
        {
            config.nightThemeStyleAssetsFileName = fileName;
            return this;
        }

        public Builder showNotification(boolean showNotification)
        {
            config.showNotification = showNotification;
            return this;
        }

        public Builder debug(boolean debug)
        {
            config.debug = debug;
            return this;
        }

        public SdkConfig build()
        {
            return config;
        }
    }
}
