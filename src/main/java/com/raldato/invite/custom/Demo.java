package com.raldato.invite.custom;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.raldato.invite.R;

/**
 * Tab strip styles for the live pager. Each value names the layout holding its SmartTabLayout
 * (id viewpagertab) and applies any setup the layout attributes do not cover.
 */
public enum Demo {

    INDICATOR_TRICK1(R.layout.demo_indicator_trick1);

    public final int layoutResId;

    Demo(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /**
     * The indicator, colours and sizes all come from the layout's attributes, so nothing more is
     * set here.
     */
    public void setup(SmartTabLayout layout) {
    }
}
