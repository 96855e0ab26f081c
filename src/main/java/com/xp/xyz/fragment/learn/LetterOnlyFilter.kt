package com.xp.xyz.fragment.learn

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * 限制只能输入字符的类
 */
class LetterOnlyFilter : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val pattern = Pattern.compile("\\w+")
        val matcher = pattern.matcher(
            source.toString()
        )
        // Inserted text is kept whole only if every character is a word character ([A-Za-z0-9_]); otherwise
        // it is dropped. Deletions pass an empty source and are unaffected.
        return if (!matcher.matches()) {
            ""
        } else source
    }
}
