/*
 * A FrameLayout that serves as the root of a self-render ad; NativeStyleImpl inflates it from a
 * layout and hands it, together with its child views, to registerAdContainer.
 */
package com.obvavo.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SelfRenderAdContainer extends FrameLayout {
    public SelfRenderAdContainer(Context context) {
        super(context);
    }

    public SelfRenderAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
