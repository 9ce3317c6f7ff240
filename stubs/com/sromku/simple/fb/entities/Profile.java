// Stand-in for Simple Facebook, the sign-in service (see README and SimpleFacebook).
package com.sromku.simple.fb.entities;

import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

/** A Facebook user: the fields that were asked for, as the account file gives them. */
public class Profile {
    final JSONObject json;

    public Profile(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString(Properties.ID, null);
    }

    public String getName() {
        return json.optString(Properties.NAME, null);
    }

    public String getEmail() {
        return json.optString(Properties.EMAIL, null);
    }

    public String getHometown() {
        return json.optString(Properties.HOMETOWN, null);
    }

    /**
     * A String from the file here; the library's Profile returns a Location object.
     */
    public String getLocation() {
        return json.optString(Properties.LOCATION, null);
    }

    public String getPicture() {
        return json.optString("picture", null);
    }

    public static class Properties {
        public static final String ID = "id", NAME = "name", EMAIL = "email", HOMETOWN = "hometown",
                LOCATION = "location", GENDER = "gender";
        public final Set<String> fields = new LinkedHashSet<String>();

        public static class Builder {
            Properties properties = new Properties();

            public Builder add(String field) {
                properties.fields.add(field);
                return this;
            }

            public Properties build() {
                return properties;
            }
        }
    }
}
