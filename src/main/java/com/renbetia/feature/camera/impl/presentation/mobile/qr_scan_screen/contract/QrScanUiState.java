/*
 * Defines the four screen states of the QR scan screen as a closed set of subclasses, for code
 * that switches on them by type. Initial, Loading and Success carry no data, so each is used
 * through its shared INSTANCE. Error is the only state that holds data, a UiText message. Two
 * values are equal when they are the same subclass and, for Error, when their messages are equal,
 * so repeating the same state compares as no change.
 */
package com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen.contract;

import com.renbetia.core.presentation.common.ui.UiText;

public abstract class QrScanUiState {

    public static final class Initial extends QrScanUiState {
        public static final Initial INSTANCE = new Initial();

        /**
         * Equality depends only on the class, so any Initial object equals INSTANCE, even one made
         * by a separate constructor call.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Initial)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant hash matches the class-only equality: every equal Initial returns the
            // same number.
            return -1972590450;
        }

        @Override
        public final String toString() {
            return "Initial";
        }
    }

    public static final class Loading extends QrScanUiState {
        public static final Loading INSTANCE = new Loading();

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Loading)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant hash, for the same reason as Initial: all Loading objects are equal.
            return 710685318;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }

    public static final class Success extends QrScanUiState {
        public static final Success INSTANCE = new Success();

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Success)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant hash, since all Success objects are equal.
            return -1493135027;
        }

        @Override
        public final String toString() {
            return "Success";
        }
    }

    public static final class Error extends QrScanUiState {

        /**
         * Must be non-null, because equals and hashCode call methods on it and would throw
         * NullPointerException otherwise.
         */
        public final UiText message;

        public Error(UiText message) {
            this.message = message;
        }

        @Override
        public final boolean equals(Object o) {
            // Two distinct Error objects are equal only if their messages are equal by
            // UiText.equals; any other type gives false.
            if (this != o) {
                if (o instanceof Error) {
                    Error error = (Error) o;
                    if (message.equals(error.message)) return true;
                }
                return false ;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return message.hashCode();
        }

        @Override
        public final String toString() {
            return "Error(message=" + message + ")";
        }
    }
}
