/*
 * Declares an empty class that has no members or behavior.
 */
package com.xp.lib.dialog

class LoadingViewUtil
