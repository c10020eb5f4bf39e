package com.google.mlkit.md.camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the live scanning screen, shared by LiveBarcodeScanningActivity and its result dialog. */
class WorkflowModel : ViewModel() {

    /** DETECTING: frames are looked at; DETECTED: a code was taken and is being handled. */
    enum class WorkflowState {
        NOT_STARTED,
        DETECTING,
        DETECTED
    }

    val workflowState = MutableLiveData<WorkflowState>()

    /** The raw value of the code last seen while DETECTING (posted from the detector thread). */
    val detectedBarcode = MutableLiveData<String>()

    fun setWorkflowState(workflowState: WorkflowState) {
        this.workflowState.value = workflowState
    }
}
