/*
 * Supplies the navigator's tab count, a title view per index and one indicator; CommonNavigator
 * casts each to View.
 */
package com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.base;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
