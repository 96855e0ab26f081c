/*
 * Builds placeholder views for lists with no data and for failed network requests. Each method
 * inflates a fresh layout with no parent, fills in the text and wires the button to the caller's
 * Runnable. The resource-id overloads resolve their strings with the context and delegate to the
 * String versions.
 */
package com.xp.xyz.utils.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import com.xp.xyz.R
import org.jetbrains.anko.sdk27.coroutines.onClick

object EmptyDataUtil {
    @SuppressLint("InflateParams")
    fun getEmptyView(context: Context, message: String?): View {
        // Inflating with a null parent returns a detached view whose root layout params are
        // dropped, so the caller must attach it.
        val rootView = LayoutInflater.from(context).inflate(R.layout.frame_empty_view, null)
        val textView = rootView.findViewById<TextView>(R.id.text)
        val button = rootView.findViewById<View>(R.id.btGoto) as Button
        button.visibility = View.GONE
        // A null message keeps the text set in the layout.
        if (message != null) {
            textView.text = message
        }
        return rootView
    }

    @SuppressLint("InflateParams")
    fun getEmptyViewWithButton(context: Context, message: String?, buttonStr: String, goto: Runnable): View {
        val rootView = LayoutInflater.from(context).inflate(R.layout.frame_empty_view, null)
        val textView = rootView.findViewById<TextView>(R.id.text)
        val button = rootView.findViewById<Button>(R.id.btGoto)
        button.text = buttonStr
        if (message != null) {
            textView.text = message
        }
        // Each tap calls goto, so the callback must cope with being called more than once.
        button.onClick {
            goto.run()
        }
        return rootView
    }

    @SuppressLint("InflateParams")
    fun getNetworkErrorView(context: Context, goto: Runnable): View {
        val rootView = LayoutInflater.from(context).inflate(R.layout.frame_network_error_view, null)
        rootView.findViewById<Button>(R.id.btRefresh).onClick {
            goto.run()
        }
        return rootView
    }

    fun getEmptyView(context: Context, @StringRes message: Int): View {
        return getEmptyView(context, context.getString(message))
    }

    fun getEmptyView(context: Context): View {
        // Passing null leaves the layout's default message and hides the button.
        return getEmptyView(context, null as String?)
    }

    @SuppressLint("InflateParams")
    fun getEmptyViewWithButton(context: Context, @StringRes message: Int, @StringRes buttonStr: Int, goto: Runnable): View {
        val messageText = context.getString(message)
        val buttonText = context.getString(buttonStr)
        return getEmptyViewWithButton(context, messageText, buttonText, goto)
    }

    @SuppressLint("InflateParams")
    fun getEmptyViewWithButton(context: Context, @StringRes buttonStr: Int, goto: Runnable): View {
        val buttonText = context.getString(buttonStr)
        // No message is passed, so the layout's default text stays and only the button label comes
        // from resources.
        return getEmptyViewWithButton(context, null, buttonText, goto)
    }
}
