package com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.base;

/**
 * A title view in the navigator's row; the selected one is setSelected(true).
 */
public interface IPagerTitleView {
    void setSelected(boolean selected);
}
