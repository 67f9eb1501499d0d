/*
 * Stand-in for the Pangle ad SDK's TTAdDislike (ad services are not rebuilt here): the callback for
 * the user's dislike choice.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike
{
    interface DislikeInteractionCallback
    {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();

        void onShow();
    }
}
