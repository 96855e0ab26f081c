// Stand-in for Anko (org.jetbrains.anko, anko-sdk27-coroutines), which no registry serves: onClick sets a
// click listener that runs the handler on the main thread (the click's own thread).
package org.jetbrains.anko.sdk27.coroutines

import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) {
    setOnClickListener { v -> handler(v) }
}
