package com.selvadex.net.utils.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

/**
 * One entry of a FloatingActionsMenu: com.getbase's button under the name the layouts use.
 */
public class FloatingActionButton extends com.getbase.floatingactionbutton.FloatingActionButton {
    /**
     * Layout inflation calls this two-argument constructor.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
