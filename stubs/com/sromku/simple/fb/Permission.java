// Stand-in for Simple Facebook, the sign-in service (see README and SimpleFacebook).
package com.sromku.simple.fb;

public enum Permission {
    /**
     * Two values only; Simple Facebook's Permission enum has many more.
     */
    PUBLIC_PROFILE, EMAIL
}
