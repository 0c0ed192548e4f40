package com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen;

import androidx.lifecycle.ViewModel;

import com.renbetia.feature.camera.impl.data.CameraRepositoryImpl;
import com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen.contract.QrScanUiState;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@HiltViewModel
public final class QrScanScreenViewModel extends ViewModel {
    public final CameraRepositoryImpl cameraRepository;
    /**
     * Starts false; a scanned code's link sets it while it runs (OnQrCodeScanned.kt).
     */
    public boolean isProcessing;
    /**
     * The last code whose link failed; while its error shows, the camera finding it again sends
     * nothing (OnQrCodeScanned.kt).
     */
    public String lastFailedCode;
    public final StateFlow<QrScanUiState> uiState;
    /**
     * Starts in the Initial state. This field initializer runs before the constructor body, so
     * _uiState is set when uiState wraps it.
     */
    public final MutableStateFlow<QrScanUiState> _uiState = StateFlowKt.MutableStateFlow(QrScanUiState.Initial.INSTANCE);

    @Inject
    public QrScanScreenViewModel(CameraRepositoryImpl cameraRepositoryImpl) {
        this.cameraRepository = cameraRepositoryImpl;
        // This is a read-only view over the same state, so updates go through _uiState only.
        this.uiState = FlowKt.asStateFlow(this._uiState);
    }
}
