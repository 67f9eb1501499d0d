/*
 * Stand-in for the Pangle ad SDK's AdSlot (ad services are not rebuilt here): an ad request; its
 * code id and ad count are what the loads use.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot
{
    String codeId;
    int adCount;

    public static class Builder
    {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId)
        {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount)
        {
            slot.adCount = adCount;
            return this;
        }

        public Builder setUserID(String userId)
        {
            return this;
        }

        public Builder setMediaExtra(String extra)
        {
            return this;
        }

        public Builder setOrientation(int orientation)
        {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height)
        {
            return this;
        }

        public Builder supportRenderControl()
        {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height)
        {
            return this;
        }

        public Builder setNativeAdType(int type)
        {
            return this;
        }

        public Builder setSupportDeepLink(boolean support)
        {
            return this;
        }

        public AdSlot build()
        {
            return slot;
        }
    }
}
