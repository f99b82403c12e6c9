package com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.base;

/**
 * A view drawn under the selected title.
 */
public interface IPagerIndicator {
}
