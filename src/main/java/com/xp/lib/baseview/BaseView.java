package com.xp.lib.baseview;

/**
 * BaseView
 */
public interface BaseView extends BaseUIAndMethod {

}
