/*
 * Stand-in for the Pangle ad SDK's AdSlot (ad services are not rebuilt here): an ad request; its
 * code id and ad count are what the loads use; the Builder keeps all it is given.
 */
package com.bytedance.sdk.openadsdk;

/**
 * The fields are package-private and have no getters, unlike the SDK's AdSlot, which exposes them
 * through public getters such as getCodeId.
 */
public class AdSlot
{
    String codeId;
    int adCount;
    String userId;
    String mediaExtra;
    int orientation;
    int imageWidth;
    int imageHeight;
    boolean renderControl;
    float expressWidth;
    float expressHeight;
    int nativeAdType;
    boolean supportDeepLink;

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
            slot.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String extra)
        {
            slot.mediaExtra = extra;
            return this;
        }

        public Builder setOrientation(int orientation)
        {
            slot.orientation = orientation;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height)
        {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder supportRenderControl()
        {
            slot.renderControl = true;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height)
        {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setNativeAdType(int type)
        {
            slot.nativeAdType = type;
            return this;
        }

        public Builder setSupportDeepLink(boolean support)
        {
            slot.supportDeepLink = support;
            return this;
        }

        /**
         * Returns the builder's own slot, so setters called after build change the slot already
         * returned; the SDK's Builder makes a new AdSlot on each build.
         */
        public AdSlot build()
        {
            return slot;
        }
    }
}
