/*
 * A FrameLayout with only the code and XML constructors and no behavior of its own.
 */
package com.garrilin.streannott.campaign.inside_poll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PollView extends FrameLayout {

    public PollView(Context context) {
        super(context);
    }

    public PollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
