package com.selvadex.net.utils.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The forums' expandable button menu: com.getbase's menu under the name the layouts use.
 */
public class FloatingActionsMenu extends com.getbase.floatingactionbutton.FloatingActionsMenu {
    /**
     * Layout inflation needs this Context and AttributeSet constructor.
     */
    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
