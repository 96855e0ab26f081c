/*
 * Stubs the before and during change callbacks; since the class is abstract, subclasses must still
 * implement afterTextChanged.
 */
package com.xp.xyz.listener

import android.text.TextWatcher

/**
 * Des:edittext空实现
 */
abstract class EmptyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
