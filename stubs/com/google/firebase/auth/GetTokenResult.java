// Stand-in for Firebase Authentication's GetTokenResult (not served by any registry): the result of
// asking for the signed-in user's id token. The local account has no sign-in service, so no token.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
