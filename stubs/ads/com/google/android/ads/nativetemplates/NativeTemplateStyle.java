// Stand-in for Google's native ad templates (ad views, not rebuilt here): lets the app's ad code run.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
