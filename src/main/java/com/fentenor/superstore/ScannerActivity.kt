/*
 * Scans barcodes with the back camera and collects the matching inventory items as sales lines,
 * which are returned to the calling screen. Once camera permission is granted, in onCreate or in
 * the permission callback, setUpControls builds the detector and camera source and registers the
 * preview surface callback, which starts and stops the camera. The multi-processor creates one
 * MyBarcodeTracker per detected barcode, and every tracker reports to one shared callback. That
 * callback uses isProductDialogShown to let one code at a time into processReceivedCode, which
 * looks the code up in the database and adds the result to list_ctr. Done returns the map with
 * RESULT_OK and Cancel returns 0.
 */
package com.fentenor.superstore

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.superstore.utils.AlertDialogUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Btn_RobotoBold

import java.io.IOException
import java.io.Serializable
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class ScannerActivity : AppCompatActivity() {
    private lateinit var cameraSource: CameraSource
    private lateinit var detector: BarcodeDetector

    /**
     * True while a scanned code is being looked up or its unidentified alert is up; onFound drops
     * every code while it is set, and only runnable clears it.
     */
    private var isProductDialogShown:Boolean = false
    private val req_camer_code: Int = 1001
    /**
     * Keyed by sku, and each value has quantity "1", so its size is the number of distinct
     * products scanned; it is sent back as the "sales" extra.
     */
    private var list_ctr: HashMap<String, Sales> = HashMap()

    /**
     * Camera start depends on cameraSource already being built, which setUpControls ensures by
     * building it before adding this callback. An IOException on start is only logged and not
     * retried.
     */
    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            try {
                cameraSource.start(holder)
            } catch (e: IOException) {
                Timber.e(e)
            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            cameraSource.stop()
        }
    }

    private val processor = object : Detector.Processor<Barcode> {
        override fun receiveDetections(detections: Detector.Detections<Barcode>?) {
            val barcodes: SparseArray<Barcode> = detections!!.getDetectedItems()
            val barcodesCount: Int = detections.getDetectedItems().size()
        }


        override fun release() {

        }

    }

    // Clears the flag so that the next scanned code gets processed
    var runnable: Runnable = object : Runnable {
        override fun run() {
            isProductDialogShown = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner)

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED){
            askForPermission()
        }else{
            setUpControls()
            setUpOnClick()
        }
    }

    private fun setUpOnClick() {
        findViewById<Btn_RobotoBold>(R.id.btnDone).setOnClickListener {
            val intent = intent
            // Reuses the launching intent as the result, so any extras it came with go back too.
            intent.putExtra("sales", list_ctr as Serializable)
            setResult(RESULT_OK, intent)
            finish()
        }
        findViewById<Btn_RobotoBold>(R.id.btnCancel).setOnClickListener {
            // 0 is the value of RESULT_CANCELED.
            setResult(0)
            finish()
        }
    }

    /**
     * Runs on the detector's thread through the tracker callback, so the dialog is posted to the
     * UI thread. The database query runs in a coroutine off the main thread, and the result is
     * handled back on Main.
     */
    private fun processReceivedCode(code: String){
        runOnUiThread {
            ProgressDialogUtils.showDialog("Processing...",this)
            GlobalScope.launch {
                val arrInv =DBHelper(Constants.getMPID(), applicationContext).getExtruckInventoryItem(code)
                withContext(Dispatchers.Main) {
                    ProgressDialogUtils.dismissDialog()
                    if(arrInv.size == 0){
                        // The flag stays set on this branch until the alert calls runnable, so
                        // scanning pauses while the alert is open.
                        AlertDialogUtils.showDialog(this@ScannerActivity, "Scanned Product was unidentified", false, runnable)
                    } else {
                        // Kept by sku, so the same code scanned again does not add a second line.
                        list_ctr[arrInv[0].sku] = Sales().apply { sku = arrInv[0].sku; description = arrInv[0].description; quantity = "1" }
                        updateScannedCount()
                        // Clears the flag at once, so a barcode still in view is reported again
                        // and simply rewrites its own entry. Scanning sku A three times leaves a
                        // count of 1.
                        runnable.run()
                    }
                }
            }
        }
    }

    /**
     * One tracker exists per barcode the multi-processor follows, and onUpdate fires on every
     * frame in which it is still seen. The !! makes a null callback throw there.
     */
    class MyBarcodeTracker(
        private val mCallback: Callback?

    ) : Tracker<Barcode>() {
        interface Callback {
            fun onFound(barcodeValue: String?)
        }

        override fun onUpdate(
            detectionResults: Detector.Detections<Barcode>?,
            barcode: Barcode?
        ) {
            Timber.d(">>>onUpdate " + barcode?.displayValue)
            mCallback!!.onFound((barcode as Barcode).rawValue)
        }
    }

    /**
     * Every tracker built by create gets the same callback given to this factory.
     */
    class BarcodeTrackerFactory(callback: MyBarcodeTracker.Callback) :
        MultiProcessor.Factory<Barcode> {
        private var mCallback: MyBarcodeTracker.Callback? = null

        override fun create(barcode: Barcode): MyBarcodeTracker {
            return MyBarcodeTracker(
                mCallback
            )
        }

        // Keeps the callback that every created tracker reports to
        init {
            mCallback = callback
        }
    }

    /**
     * The order matters: the camera source is built from the detector, and both must exist before
     * the surface callback can start the camera.
     */
    private fun setUpControls() {
        val ctx = this

        detector = BarcodeDetector.Builder(ctx)
            .build()

        cameraSource = CameraSource.Builder(ctx, detector)
            .setRequestedPreviewSize(1280, 1024)
            .setRequestedFps(15f)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setAutoFocusEnabled(true)
            .build()


        findViewById<SurfaceView>(R.id.cameraSurfacePreview).holder.addCallback(surfaceCallback)

        val callback: MyBarcodeTracker.Callback = object : MyBarcodeTracker.Callback {
            override fun onFound(barcodeValue: String?) {
                if (!isProductDialogShown) {
                    Timber.d(">>>>> CODE >>>> $barcodeValue")
                    isProductDialogShown = true
                    processReceivedCode(barcodeValue!!)
                }
            }
        }

        val barcodeTrackerFactory = BarcodeTrackerFactory(callback)

        detector.setProcessor(MultiProcessor.Builder(barcodeTrackerFactory).build())

        // finish() does not return from this method, so the storage check below still runs.
        if (!detector.isOperational) {
            Toast.makeText(
                applicationContext,
                "Sorry, Couldn't setup the detector",
                Toast.LENGTH_LONG
            ).show()

            this@ScannerActivity.finish()
        }

        val lowStorageFilter =
            IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
        // With a null receiver, registerReceiver only returns the current sticky broadcast, so a
        // non-null result means low storage is in effect now.
        val haveLowStorage: Boolean = registerReceiver(null, lowStorageFilter) != null

        if (haveLowStorage) {
            Toast.makeText(ctx, "Low Storage", Toast.LENGTH_LONG).show()
            Log.w("tobin", "Low Storage")
            this@ScannerActivity.finish()
        }
    }

    private fun askForPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), req_camer_code)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if(requestCode==req_camer_code){
            // With empty results, for example from an interrupted request, the activity stays open
            // with no camera and no button handlers.
            if(grantResults.size==0) return
            if(grantResults[0]==PackageManager.PERMISSION_GRANTED){
                // This is the same setup that onCreate runs when permission was already granted.
                setUpControls()
                setUpOnClick()
            }else{
                Toast.makeText(applicationContext,"Permission Denied",Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun updateScannedCount(){
        findViewById<TextView>(R.id.txt_total_scanned).text = list_ctr.size.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both lateinit fields are set only in setUpControls, so they are still unset if
        // permission was denied.
        if (::cameraSource.isInitialized) cameraSource.release()
        if (::detector.isInitialized) detector.release()
    }

}
