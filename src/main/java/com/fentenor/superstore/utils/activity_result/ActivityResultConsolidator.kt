/*
 * Wraps an ActivityResultLauncher so the result callback can be picked at each launch, not just at
 * registration. The private constructor registers with the caller once, and that registration
 * forwards every result to whatever onActivityResult holds when the result arrives. launch swaps
 * in a callback and then starts the launcher. Instances are made only through the companion
 * factories, which differ in whether a contract and initial callback are supplied.
 */
package com.fentenor.superstore.utils.activity_result

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class ActivityResultConsolidator<Input, Result> private constructor(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<Input, Result>,
    var onActivityResult: ((Result) -> Unit)?
) {

    companion object {

        fun <Input, Result> registerForActivityResult(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>,
            onActivityResult: ((Result) -> Unit)?
        ): ActivityResultConsolidator<Input, Result> {
            return ActivityResultConsolidator(caller, contract, onActivityResult)
        }

        fun <Input, Result> registerForActivityResult(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>
        ): ActivityResultConsolidator<Input, Result> {
            return registerForActivityResult(caller, contract, null)
        }

        fun registerActivityForResult(
            caller: ActivityResultCaller
        ): ActivityResultConsolidator<Intent, ActivityResult> {
            // Shortcut for plain Intent launches, with results delivered as ActivityResult and no
            // callback until launch sets one.
            return registerForActivityResult(caller, ActivityResultContracts.StartActivityForResult())
        }
    }

    /**
     * The property is read at delivery time, so a callback passed to a later launch receives the
     * result, and a null callback drops it.
     */
    private val launcher: ActivityResultLauncher<Input> = caller.registerForActivityResult(contract) { onActivityResult?.invoke(it) }

    @JvmOverloads
    fun launch(
        input: Input,
        onActivityResult: ((Result) -> Unit)? = this.onActivityResult
    ) {
        // The default argument is the current callback, so launch(input) alone keeps the last
        // callback.
        this.onActivityResult = onActivityResult
        launcher.launch(input)
    }
}
