/*
 * Builds placeholder views from the layout_empty and layout_network_error layouts for screens that
 * have no data or failed to load. The two core builders inflate the empty layout. They set the
 * message only when one is given, so a null keeps the layout's own text. Then they either hide the
 * button or label it and bind it to a Runnable. The other overloads resolve string resources and
 * delegate. Views are inflated without a parent, so the caller attaches them.
 */
package com.xp.xyz.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.xp.xyz.R

import org.jetbrains.anko.sdk27.coroutines.onClick

object EmptyDataUtil {
    fun getEmptyView(context: Context, message: String?): View {
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null)
        val tvEmptyMessage: TextView = emptyView.findViewById(R.id.tvEmptyMessage)
        val btGoTo: Button = emptyView.findViewById(R.id.btGoto)
        // Plain empty views never show the action button.
        btGoTo.visibility = View.GONE
        if (message != null) {
            tvEmptyMessage.text = message
        }
        return emptyView
    }

    /**
     * Here message is a string resource id, resolved before delegating.
     */
    fun getEmptyView(context: Context, message: Int): View {
        return getEmptyView(context, context.getString(message))
    }

    fun getEmptyView(context: Context): View {
        return getEmptyView(context, null)
    }

    fun getEmptyViewWithButton(context: Context,
                               message: String?,
                               buttonStr: String,
                               goto: Runnable): View {
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null)
        val tvEmptyMessage: TextView = emptyView.findViewById(R.id.tvEmptyMessage)
        val btGoTo: Button = emptyView.findViewById(R.id.btGoto)
        btGoTo.text = buttonStr
        if (message != null) {
            tvEmptyMessage.text = message
        }
        // A click runs the caller's Runnable. Unlike in getEmptyView, the button keeps the
        // visibility set in the layout.
        btGoTo.onClick {
            goto.run()
        }
        return emptyView
    }


    fun getEmptyViewWithButton(context: Context,
                               message: Int,
                               buttonStr: Int,
                               goto: Runnable): View {
        return getEmptyViewWithButton(context, context.getString(message), context.getString(buttonStr), goto)
    }

    fun getEmptyViewWithButton(context: Context,
                               buttonStr: Int,
                               goto: Runnable): View {
        return getEmptyViewWithButton(context, null, context.getString(buttonStr), goto)
    }

    fun getNetworkErrorView(context: Context, goto: Runnable): View {
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_network_error, null)
        val btRefresh: Button = emptyView.findViewById(R.id.btRefresh)
        // The refresh button only runs the Runnable, so reloading is up to the caller.
        btRefresh.onClick {
            goto.run()
        }
        return emptyView
    }
}
