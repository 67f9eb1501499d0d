/* Stand-in for the Kuaishou ad SDK's KsScene (ad services are not rebuilt here): an ad request for a numeric slot id. */
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene
{
    long posId;
    int screenOrientation;
    Map<String, String> rewardCallbackExtraData;
    boolean needShowMiniWindow;

    public static class Builder
    {
        private final KsScene scene = new KsScene();

        public Builder(long posId)
        {
            scene.posId = posId;
        }

        public Builder screenOrientation(int screenOrientation)
        {
            scene.screenOrientation = screenOrientation;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData)
        {
            scene.rewardCallbackExtraData = extraData;
            return this;
        }

        public Builder needShowMiniWindow(boolean needShowMiniWindow)
        {
            scene.needShowMiniWindow = needShowMiniWindow;
            return this;
        }

        public KsScene build()
        {
            return scene;
        }
    }
}
