// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): lets the app's ad code run.
package com.facebook.ads;

public class AdError {
}
