// Stand-in for Simple Facebook, the sign-in service (see README and SimpleFacebook).
package com.sromku.simple.fb.entities;

import android.os.Bundle;

/** A post for the user's feed. */
public class Feed {
    public final Bundle fields = new Bundle();

    public static class Builder {
        Feed feed = new Feed();

        public Builder setMessage(String message) {
            feed.fields.putString("message", message);
            return this;
        }

        public Builder setName(String name) {
            feed.fields.putString("name", name);
            return this;
        }

        public Builder setCaption(String caption) {
            feed.fields.putString("caption", caption);
            return this;
        }

        public Builder setDescription(String description) {
            feed.fields.putString("description", description);
            return this;
        }

        public Builder setPicture(String picture) {
            feed.fields.putString("picture", picture);
            return this;
        }

        public Builder setLink(String link) {
            feed.fields.putString("link", link);
            return this;
        }

        public Feed build() {
            return feed;
        }
    }
}
