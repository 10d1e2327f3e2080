// Stand-in for Google Play services' GoogleSignInOptions (com.google.android.gms.auth.api.signin):
// what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, null, false);

    private final String serverClientId;
    private final String idTokenClientId;
    private final boolean email;

    private GoogleSignInOptions(String serverClientId, String idTokenClientId, boolean email) {
        this.serverClientId = serverClientId;
        this.idTokenClientId = idTokenClientId;
        this.email = email;
    }

    public static final class Builder {

        private String serverClientId;
        private String idTokenClientId;
        private boolean email;

        public Builder(GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
            this.idTokenClientId = options.idTokenClientId;
            this.email = options.email;
        }

        /**
         * Any id is stored as given here, but Play services' builder rejects a server client id
         * that differs from one already passed to requestIdToken or requestServerAuthCode.
         */
        public Builder requestServerAuthCode(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            this.idTokenClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            this.email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, idTokenClientId, email);
        }
    }
}
