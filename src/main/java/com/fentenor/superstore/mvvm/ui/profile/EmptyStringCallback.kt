package com.fentenor.superstore.mvvm.ui.profile

/**
 * Shared no-op callback for dialogs whose returned text is not needed.
 */
private object EmptyStringCallback : (String) -> Unit {
    /**
     * Ignores the text passed back by the dialog.
     */
    override fun invoke(statusMsg: String) = Unit
}
