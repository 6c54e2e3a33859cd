// Stand-in for Google's native ad templates (ad views, not rebuilt here): lets the app's ad code run.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;

public class TemplateView1 extends TemplateView {

    public TemplateView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
