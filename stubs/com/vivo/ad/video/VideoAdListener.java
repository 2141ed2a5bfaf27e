// Stand-in for the vivo ad SDK: the reward video's listener.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onVideoStart();

    void onVideoCompletion();

    void onVideoError(String s);

    void onVideoClose(int i);

    void onVideoCloseAfterComplete();

    void onVideoCached();

    void onRewardVerify();

    void onAdFailed(String s);

    void onAdLoad();

    void onFrequency();

    void onRequestLimit();

    void onNetError(String s);
}
