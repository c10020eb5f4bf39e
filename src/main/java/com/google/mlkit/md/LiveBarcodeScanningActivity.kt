/*
 * Frames from the camera preview go to the chosen detector, whose processor posts the first raw
 * value to the shared WorkflowModel; the activity observes that value and handles each code in
 * onBarcode on the main thread. The workflow state is a gate: DETECTING lets one code through,
 * DETECTED blocks the rest until DETECTING is set again. Quantity lines come back through
 * onDataPass into the sales map, which returnSales hands to the caller on Done. The camera starts
 * in onResume or after the permission grant, stops in onPause, and preview and detector are
 * released in onDestroy.
 */
package com.google.mlkit.md

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.superstore.databinding.ActivityLiveBarcodeBinding
import com.fentenor.superstore.databinding.CameraPreviewOverlayBinding
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.mlkit.md.barcodedetection.BarcodeField
import com.google.mlkit.md.barcodedetection.BarcodeResultFragment
import com.google.mlkit.md.barcodedetection.FrameBarcodeDetector
import com.google.mlkit.md.camera.WorkflowModel
import com.google.mlkit.md.camera.WorkflowModel.WorkflowState
import java.io.Serializable

/**
 * Live camera scanner. The "pageFlag" extra picks what goes back to the caller:
 * - "scan_qr": the first code, in "qrCode";
 * - "assetManagement_barcode" / "assetManagement_serial": the first code, in "barcode" /
 *   "serial_number";
 * - none: each code opens BarcodeResultFragment to pick a quantity; the picked lines are kept by
 *   sku and returned on Done as the HashMap "sales" (the last code also in "SKU").
 */
class LiveBarcodeScanningActivity : AppCompatActivity(), BarcodeResultFragment.OnDataPass {

    private lateinit var binding: ActivityLiveBarcodeBinding
    private lateinit var overlay: CameraPreviewOverlayBinding
    private lateinit var workflowModel: WorkflowModel
    private lateinit var detector: Detector<Barcode>
    private var pageFlag: String? = null
    /**
     * The last value that passed the gate in onBarcode, whatever branch handled it.
     */
    private var lastCode = ""
    /**
     * Keyed by sku, so picking a quantity for the same product again replaces its earlier line
     * instead of adding a second one.
     */
    private val sales = HashMap<String, Sales>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveBarcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overlay = CameraPreviewOverlayBinding.inflate(layoutInflater, binding.cameraPreview)
        pageFlag = intent.getStringExtra("pageFlag")

        workflowModel = ViewModelProviders.of(this).get(WorkflowModel::class.java)
        workflowModel.workflowState.observe(this) { state ->
            overlay.bottomPromptChip.text = when (state) {
                WorkflowState.DETECTED -> "Code found"
                else -> "Point your camera at a barcode"
            }
        }
        // postValue in the processor hands the value to the main thread, where this observer runs;
        // LiveData delivers only the latest posted value if several arrive before it runs.
        workflowModel.detectedBarcode.observe(this) { onBarcode(it) }

        // Without the Play services barcode module the vision detector finds nothing
        val visionDetector = BarcodeDetector.Builder(this).build()
        detector = if (visionDetector.isOperational) visionDetector else {
            visionDetector.release()
            FrameBarcodeDetector()
        }
        detector.setProcessor(object : Detector.Processor<Barcode> {
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val items = detections.detectedItems
                if (items.size() > 0 && items.valueAt(0).rawValue != null) {
                    workflowModel.detectedBarcode.postValue(items.valueAt(0).rawValue)
                }
            }

            override fun release() {}
        })

        overlay.linDone.setOnClickListener { returnSales() }
        // Opening the gate here lets the first code through once the camera starts.
        workflowModel.setWorkflowState(WorkflowState.DETECTING)
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            binding.cameraPreview.start(detector)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.cameraPreview.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.cameraPreview.release()
        detector.release()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes and an empty result, as from a cancelled request, are ignored and
        // leave the camera off.
        if (requestCode != REQUEST_CAMERA || grantResults.isEmpty()) return
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            binding.cameraPreview.start(detector)
        } else {
            Toast.makeText(applicationContext, "Permission Denied", Toast.LENGTH_SHORT).show()
            // The activity finishes without setting a result, so the caller gets RESULT_CANCELED.
            finish()
        }
    }

    private fun onBarcode(value: String) {
        // One code at a time: the result dialog sets DETECTING again when it closes
        if (workflowModel.workflowState.value != WorkflowState.DETECTING) return
        // Setting DETECTED before branching makes repeat frames of the same code, which keep
        // arriving while the result fragment is open or the activity finishes, stop at the gate.
        workflowModel.setWorkflowState(WorkflowState.DETECTED)
        lastCode = value
        // The three known flags finish at once with the code under their own key; any other flag,
        // or none, starts the quantity flow.
        when (pageFlag) {
            "scan_qr" -> finishWith("qrCode", value)
            "assetManagement_barcode" -> finishWith("barcode", value)
            "assetManagement_serial" -> finishWith("serial_number", value)
            else -> BarcodeResultFragment.show(supportFragmentManager, arrayListOf(BarcodeField("Raw Value", value)))
        }
    }

    override fun onDataPass(data: Sales, parentPosition: Int) {
        sales[data.sku] = data
        // Example: picks for two different skus and then the first again leave the label at Done
        // (2).
        overlay.txtContinue.text = "Done (${sales.size})"
    }

    private fun finishWith(key: String, value: String) {
        setResult(RESULT_OK, Intent().putExtra(key, value))
        finish()
    }

    private fun returnSales() {
        val result = Intent()
        // HashMap is already Serializable; the cast selects the Serializable putExtra overload.
        // Tapping Done before any pick returns an empty map.
        result.putExtra("sales", sales as Serializable)
        result.putExtra("SKU", lastCode)
        setResult(RESULT_OK, result)
        finish()
    }

    companion object {
        private const val REQUEST_CAMERA = 1001
    }
}
