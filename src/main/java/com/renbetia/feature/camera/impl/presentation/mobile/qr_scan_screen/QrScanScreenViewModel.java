package com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen;

import androidx.lifecycle.ViewModel;

import com.renbetia.feature.camera.impl.data.CameraRepositoryImpl;
import com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen.contract.QrScanUiState$Initial;

import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

public final class QrScanScreenViewModel extends ViewModel {
    public final CameraRepositoryImpl cameraRepository;
    /**
     * Starts false. Nothing in this class sets it.
     */
    public boolean isProcessing;
    public final ReadonlyStateFlow uiState;
    /**
     * Starts in the Initial state. This field initializer runs before the constructor body, so
     * _uiState is set when uiState wraps it.
     */
    public final StateFlowImpl _uiState = StateFlowKt.MutableStateFlow(QrScanUiState$Initial.INSTANCE);

    public QrScanScreenViewModel(CameraRepositoryImpl cameraRepositoryImpl) {
        this.cameraRepository = cameraRepositoryImpl;
        // This is a read-only view over the same state, so updates go through _uiState only.
        this.uiState = StateFlowKt.asStateFlow(this._uiState);
    }
}
