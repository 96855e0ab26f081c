/*
 * Advances focus to the next editable letter box once the learner types into one, then refreshes
 * the fragment's complete button on every change; level-2 topics, whose boxes take up to three
 * letters, get no auto-advance.
 */
package com.xp.xyz.fragment.learn

import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import com.xp.xyz.listener.EmptyTextWatcher

class AnswerTextWatcher(
    private val input: EditText,
    private val fragment: FillAnswerFragment,
    private val word: CharSequence?
) : EmptyTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        if (!TextUtils.isEmpty(s)) {
            if (fragment.topic!!.level.toInt() != 2) {
                if (input.id <= fragment.answerInputs.size) {
                    // Box ids start at 1, so index input.id is the box right after this one; id 3,
                    // for example, checks answerInputs[3] first, skipping prefilled disabled
                    // boxes.
                    for (i in input.id..fragment.answerInputs.size) {
                        try {
                            val editText =
                                fragment.answerInputs[i]
                            if (editText.isEnabled) {
                                editText.requestFocus()
                                break
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
        fragment.refreshCompleteButton()
    }
}
