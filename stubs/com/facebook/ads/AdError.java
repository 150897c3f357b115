// Stand-in for Facebook Audience Network (an ad service, not rebuilt): every load succeeds; see README.
package com.facebook.ads;

public class AdError {
    public String getErrorMessage() {
        return "";
    }
}
