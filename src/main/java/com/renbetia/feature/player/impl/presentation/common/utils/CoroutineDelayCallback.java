/*
 * Adapts one stored target object to several callback interfaces. Each entry point casts target to
 * the type it needs, and onComplete and then also branch on kind. The kind given to the
 * constructor must match the target's real type, or the cast throws ClassCastException when the
 * callback fires. shouldKeepOnScreen and onSuccess ignore kind.
 */
package com.renbetia.feature.player.impl.presentation.common.utils;

import android.content.Intent;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.SettableImageProxy;
import androidx.compose.foundation.GestureNodeKt$$ExternalSyntheticLambda0;
import androidx.core.splashscreen.SplashScreen$KeepOnScreenCondition;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.ByteStreams;
import com.google.firebase.messaging.WithinAppServiceConnection$BindRequest;
import com.renbetia.android.MainActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;

import kotlinx.coroutines.StandaloneCoroutine;

/**
 * Общий колбэк для задач Play Services, условия SplashScreen и корутин;
 * конкретное поведение выбирается по `kind`.
 */
public final class CoroutineDelayCallback implements Continuation, OnCompleteListener, SplashScreen$KeepOnScreenCondition, OnSuccessListener {
	public final byte kind;
	public final Object target;

	public CoroutineDelayCallback(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Treats the target as a coroutine and cancels it without a cancellation cause.
	 */
	public final void cancel() {
		((StandaloneCoroutine) this.target).cancel(null);
	}

	@Override
	public final void onComplete(Task task) {
		// Kind 3 completes a wakeful intent, and kind 4 completes the bind request's task with
		// null. Kind 5 cancels the scheduled future without interrupting it, and any other kind
		// closes the image proxy.
		switch (this.kind) {
			case 3:
				ByteStreams.completeWakefulIntent((Intent) this.target);
				return;
			case 4:
				((WithinAppServiceConnection$BindRequest) this.target).taskCompletionSource.trySetResult(null);
				return;
			case 5:
				((ScheduledFuture) this.target).cancel(false);
				return;
			default:
				ForwardingImageProxy proxy = (SettableImageProxy) this.target;
				proxy.close();
				return;
		}
	}

	@Override
	public final void onSuccess(Object obj) {
		((GestureNodeKt$$ExternalSyntheticLambda0) this.target).invoke(obj);
	}

	@Override
	public final boolean shouldKeepOnScreen() {
		// The splash stays on screen for as long as the view model's isInitingServer value reads
		// true.
		MainActivity mainActivity = (MainActivity) this.target;
		return ((Boolean) mainActivity.getViewModel().isInitingServer.$$delegate_0.getValue()).booleanValue();
	}

	@Override
	public final Object then(Task task) throws Exception {
		// Kind 1 chains to the Task returned by the callable. Any other kind runs the runnable and
		// then returns an already completed Task with a null result.
		switch (this.kind) {
			case 1:
				return (Task) ((Callable) this.target).call();
			default:
				((Runnable) this.target).run();
				return Tasks.forResult(null);
		}
	}
}
