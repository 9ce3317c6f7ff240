// Stand-in for Simple Facebook, the sign-in service (see README and SimpleFacebook).
package com.sromku.simple.fb.listeners;

public interface OnPublishListener {
    void onComplete(String postId);
}
