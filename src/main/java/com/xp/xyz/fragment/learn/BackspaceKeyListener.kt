/*
 * Handles the delete key on a letter box by moving focus back to the last enabled box that still
 * holds text, then refreshing the complete button.
 */
package com.xp.xyz.fragment.learn

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

class BackspaceKeyListener(private val input: EditText, private val fragment: FillAnswerFragment,
                           private val word: CharSequence?
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) { // 删除键
            val id = input.id
            if (id > 0) {
                // Scanning from the end lands focus on the latest filled box; index size throws
                // and is caught below.
                for (i in fragment.answerInputs.size downTo 0) {
                    try {
                        val editText =
                            fragment.answerInputs[i]
                        if (editText.isEnabled && !editText.text.isEmpty()) {
                            editText.requestFocus()
                            break
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            fragment.refreshCompleteButton()
        }
        // Returning false leaves the event unconsumed, so the box still performs its own deletion.
        return false
    }
}
