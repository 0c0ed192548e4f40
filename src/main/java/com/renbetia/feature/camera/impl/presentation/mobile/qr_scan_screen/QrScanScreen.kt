/*
 * Compose screen, with its frame overlay, for scanning a QR code. Camera permission is checked on
 * first composition, and the CameraX preview is built only once permission is granted; its
 * analysis stage keeps only the latest frame and hands ML Kit QR results to
 * viewModel.onQrCodeScanned. The view model's uiState picks the bottom text and spinner, and each
 * state change goes to QrLinkResultToast, which is given onBack. QrBorders draws four corner
 * brackets over the center of the preview.
 */
package com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.renbetia.android.R
import com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen.contract.QrScanUiState
import com.renbetia.feature.downloads.impl.data.media.QrLinkResultToast

/**
 * Scans another device's sign-in QR with the back camera and links that device to this account:
 * the camera preview with the scanning frame, what the link is doing, and a way back.
 */
@Composable
fun QrScanScreen(
    values: PaddingValues,
    onBack: () -> Unit,
    viewModel: QrScanScreenViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Kept as the State object as well as delegated below, because QrLinkResultToast.show takes
    // the State itself.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val state by uiState
    // Starts false, so nothing camera-related is built until permission is reported as granted.
    val hasCameraPermission = remember { mutableStateOf(false) }
    // The launcher's callback stores whether the user granted the camera permission.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        hasCameraPermission.value = it
    }
    // The Unit key makes the check run once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { checkCameraPermission(context, permissionLauncher, hasCameraPermission) }
    // The link's result is told in a toast; once the device is linked, the screen goes back.
    LaunchedEffect(state) { QrLinkResultToast(context, context.getString(R.string.qr_scan_linked), onBack).show(uiState) }

    Box(modifier = Modifier.fillMaxSize().padding(values)) {
        if (hasCameraPermission.value) {
            // The factory runs when the view is created, not on recomposition, so the scanner and
            // analysis stage are built once; binding waits until the camera provider future
            // completes and then runs on the main executor. KEEP_ONLY_LATEST drops frames that
            // arrive while one is being analysed, so scanning never falls behind the camera.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { viewContext ->
                    val previewView = PreviewView(viewContext)
                    val future = ProcessCameraProvider.getInstance(viewContext)
                    val scanner = BarcodeScanning.getClient(
                        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build(),
                    )
                    val analysis = ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()
                    future.addListener(
                        QrCameraBinder(future, analysis, viewContext, lifecycleOwner, Preview.Builder().build(), previewView, scanner) { code: String ->
                            viewModel.onQrCodeScanned(code)
                        },
                        ContextCompat.getMainExecutor(viewContext),
                    )
                    previewView
                },
            )
            // Drawn after the preview in the Box, so the 240 dp frame sits on top of it at the
            // center; it is hidden along with the preview when permission is missing.
            QrBorders(Modifier.align(Alignment.Center).size(240.dp))
        }
        // The back button sits outside the permission check, so leaving works even without camera
        // access.
        IconButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart)) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimary)
        }
        // Status column pinned to the bottom; the spinner shows above the text only while linking.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Loading, Success and Error have their own text; any other state shows the hint, or
            // the no-camera text when permission is missing. An Error shows the message the view
            // model built from the network error.
            val text = when (val current = state) {
                is QrScanUiState.Loading -> stringResource(R.string.qr_scan_linking)
                is QrScanUiState.Success -> stringResource(R.string.qr_scan_linked)
                is QrScanUiState.Error -> current.message.asString()
                else -> stringResource(if (hasCameraPermission.value) R.string.qr_scan_hint else R.string.qr_scan_no_camera)
            }
            if (state is QrScanUiState.Loading) CircularProgressIndicator(color = MaterialTheme.colorScheme.onPrimary)
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center,
                fontFamily = FontFamily(Font(R.font.mulish_bold)),
            )
        }
    }
}

/** The scanning frame: a rounded bracket in each corner of the area a QR code is held in. */
@Composable
fun QrBorders(modifier: Modifier = Modifier) {
    // Each corner entry is given this DrawScope through path; the list order only sets the drawing
    // order.
    Canvas(modifier = modifier) {
        listOf(QrBorderCorner.TOP_LEFT, QrBorderCorner.TOP_RIGHT, QrBorderCorner.BOTTOM_LEFT, QrBorderCorner.BOTTOM_RIGHT)
            .forEach { it.path(this) }
    }
}
