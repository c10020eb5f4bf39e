/*
 * A plain Dialog with a transparent window and the dialog_sync layout. The back action can cancel
 * it, and each of its three buttons only dismisses it.
 */
package com.fentenor.superstore.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import com.fentenor.superstore.R
import com.fentenor.superstore.widget.Btn_RobotoBold

class SyncDialog(var mContext: Context): Dialog(mContext) {

    init {
        setCancelable(true)
        // A color of 0 is fully transparent, so only the layout's own background shows.
        window!!.setBackgroundDrawable(ColorDrawable(0))
        // The content is set in init, so the views exist before onCreate looks them up.
        setContentView(R.layout.dialog_sync)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lookup is nullable, so a missing button is skipped rather than crashing.
        val btnCancel: Btn_RobotoBold? = findViewById(R.id.btn_cancel)
        btnCancel?.setOnClickListener {
            dismiss()
        }

        val btnCancel2: ImageView? = findViewById(R.id.btn_close)
        btnCancel2?.setOnClickListener {
            dismiss()
        }

        val btnSync: Btn_RobotoBold? = findViewById(R.id.btn_sync)
        btnSync?.setOnClickListener {
            dismiss()
        }
    }


}
