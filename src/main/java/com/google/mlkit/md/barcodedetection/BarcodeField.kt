package com.google.mlkit.md.barcodedetection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One field of a scanned code shown by BarcodeResultFragment, e.g. ("Raw Value", "4800016644290"). */
@Parcelize
data class BarcodeField(val label: String, val value: String) : Parcelable
