// Stand-in for Google's FlexboxLayout: a plain LinearLayout.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FlexboxLayout extends LinearLayout {

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
