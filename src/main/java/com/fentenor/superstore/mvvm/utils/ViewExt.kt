/*
 * Extension functions on View and its subclasses handle common UI chores: visibility, the soft
 * keyboard, snackbars and toasts driven by LiveData events, text-change callbacks, Picasso image
 * loading and precomputed text. The LiveData helpers take each SingleEvent's content at most once.
 * They show a String payload as is and resolve an Int as a string resource. Snackbars keep the
 * Espresso idling counter raised while they are on screen.
 */
package com.fentenor.superstore.mvvm.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.R

fun View.showKeyboard() {
    // A safe cast leaves manager null when the service is not an InputMethodManager, and then
    // nothing happens.
    val manager: InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.showSoftInput(this, 0)
}

fun View.hideKeyboard() {
    val manager: InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // The token comes from this view's window, so the view must be attached to the window whose
    // keyboard should close.
    manager?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.toVisible() {
    this.visibility = View.VISIBLE
}

fun View.toGone() {
    this.visibility = View.GONE
}

fun View.toInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.showSnackbar(snackbarText: String, timeLength: Int) {
    val snackbar = Snackbar.make(this, snackbarText, timeLength)

    // The counter rises when the snackbar appears and falls when it is dismissed, so Espresso
    // tests wait until it leaves the screen.
    snackbar.addCallback(
        object : Snackbar.Callback() {
            override fun onShown(sb: Snackbar?) {
                EspressoIdlingResource.increment()
            }

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                EspressoIdlingResource.decrement()
            }
        }
    )
    snackbar.show()
}

/**
 * Triggers a snackbar message when the value contained by snackbarEvent is modified.
 */
fun View.setupSnackbar(
    lifecycleOwner: LifecycleOwner,
    snackbarEvent: LiveData<SingleEvent<Any>>,
    timeLength: Int
) {

    // Content already taken, and payloads that are neither String nor Int, show nothing; the
    // observer lives as long as lifecycleOwner.
    snackbarEvent.observe(lifecycleOwner, { event ->
        event.getContentIfNotHandled()?.let {
            when (it) {
                is String -> {
                    this.run {
                        hideKeyboard()
                        showSnackbar(it, timeLength)
                    }
                }
                is Int -> {
                    this.run {
                        hideKeyboard()
                        // An Int is used as a string resource id and resolved through the view's
                        // context.
                        showSnackbar(context.getString(it), timeLength)
                    }
                }
            }
        }
    })

}


fun View.showToast(
    lifecycleOwner: LifecycleOwner,
    data: LiveData<SingleEvent<Any>>,
    timeLength: Int
) {
    // timeLength becomes the Toast duration, so it should be Toast.LENGTH_SHORT or
    // Toast.LENGTH_LONG rather than a Snackbar length.
    data.observe(lifecycleOwner, { event ->
        event.getContentIfNotHandled()?.let {
            when (it) {
                is String -> {
                    Toast.makeText(context, it, timeLength).show()
                }
                is Int -> {
                    Toast.makeText(context, context.getString(it), timeLength).show()
                }
            }
        }
    })
}

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    // Only the after-change callback is forwarded, with the whole current text; every call adds
    // another listener, so two calls run both lambdas.
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            /* no-op */
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            /* no-op */
        }
    })
}

fun ImageView.loadImage(resId: Int) {
    Picasso.get().load(resId).into(this)
}

fun ImageView.loadImage(url: String) {
    // The same app icon appears while the URL loads and if loading fails.
    Picasso.get().load(url)
        .placeholder(R.drawable.superstore_icon)
        .error(R.drawable.superstore_icon)
        .into(this)
}


fun AppCompatTextView.setTextFutureExt(text: String) {
    // The text is measured with the view's current text metrics, so its style must be set first; a
    // null executor lets PrecomputedTextCompat choose its default background executor.
    setTextFuture(PrecomputedTextCompat.getTextFuture(text, TextViewCompat.getTextMetricsParams(this), null))
}

fun AppCompatEditText.setTextFutureExt(text: String) {
    // Unlike the text view variant, the precomputation here runs synchronously on the calling
    // thread.
    setText(PrecomputedTextCompat.create(text, TextViewCompat.getTextMetricsParams(this)))
}
