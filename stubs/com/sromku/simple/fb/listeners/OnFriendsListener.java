// Stand-in for Simple Facebook, the sign-in service (see README and SimpleFacebook).
package com.sromku.simple.fb.listeners;

import com.sromku.simple.fb.entities.Profile;

import java.util.List;

public interface OnFriendsListener {
    void onComplete(List<Profile> friends);
}
