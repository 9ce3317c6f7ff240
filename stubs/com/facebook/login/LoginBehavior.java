// Stand-in for the Facebook SDK's login behaviour, part of the sign-in stand-in (see README).
package com.facebook.login;

public enum LoginBehavior {
    /**
     * Only WEB_ONLY here; the Facebook SDK enum has more values.
     */
    WEB_ONLY
}
