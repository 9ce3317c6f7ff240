// Stand-in for Simple Facebook, the sign-in service (see README and SimpleFacebook).
package com.sromku.simple.fb;

import com.facebook.login.LoginBehavior;

import java.util.Arrays;
import java.util.List;

public class SimpleFacebookConfiguration {
    String appId, namespace;
    List<Permission> permissions;
    LoginBehavior loginBehavior;

    public static class Builder {
        SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration();

        public Builder setAppId(String appId) {
            configuration.appId = appId;
            return this;
        }

        public Builder setNamespace(String namespace) {
            configuration.namespace = namespace;
            return this;
        }

        public Builder setPermissions(Permission[] permissions) {
            configuration.permissions = Arrays.asList(permissions);
            return this;
        }

        public Builder setLoginBehavior(LoginBehavior loginBehavior) {
            configuration.loginBehavior = loginBehavior;
            return this;
        }

        /**
         * Returns the builder's own object, which later setters still change; the library's build
         * makes a new one.
         */
        public SimpleFacebookConfiguration build() {
            return configuration;
        }
    }
}
