/*
 * Drives an OTP entry screen through LiveData. configure publishes the theme, heading, title,
 * input label, an empty code with its expected length, and a button state built from the
 * properties and messages. Digits passed to appendDigit grow the code until it reaches the
 * configured length; submitOtp then turns loading on and hands the code to the onOtpEntered
 * callback. A resend countdown runs on a java.util.Timer through CountdownTask, and every change
 * to secondsRemaining rebuilds the button triple. The timer is cancelled when resend is disabled,
 * when the timer is restarted, and when the ViewModel is cleared.
 */
package com.sc.retail.scmobile.cordova_plugins.otp;

import app.plugins.shared.ui.otp.CountdownTask;
import app.core.common.shared.ui.theme.Theme;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Arrays;
import java.util.Timer;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util.text.StringHelper;

public final class OtpViewModel extends ViewModel {
    public Timer timer;
    public final MutableLiveData<Pair<String, Boolean>> titleState = new MutableLiveData<>();
    public final MutableLiveData<Pair<String, Boolean>> messageState = new MutableLiveData<>();
    public final MutableLiveData<String> inputLabel = new MutableLiveData<>();
    public final MutableLiveData<Pair<String, Integer>> otpValue = new MutableLiveData<>();
    public final MutableLiveData<Triple<String, Boolean, Boolean>> buttonState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Seconds left before resending is allowed; canResend requires this to be zero or less.
     */
    public int secondsRemaining = 20;
    public final MutableLiveData<Theme> themeData = new MutableLiveData<>();
    public OtpProperties properties;
    public OtpMessages messages;
    public Function1<? super String, Unit> onOtpEntered;
    public Function0<Unit> onResend;
    public Function0<Unit> onCancel;

    public final void configure(OtpProperties otpProperties, OtpMessages otpMessages) {
        Intrinsics.checkParameterIsNotNull(otpProperties, "properties");
        Intrinsics.checkParameterIsNotNull(otpMessages, "messages");
        this.properties = otpProperties;
        this.messages = otpMessages;
        if (otpProperties == null || otpMessages == null) {
            return;
        }
        MutableLiveData<Boolean> loading = this.loadingState;
        Boolean notLoading = Boolean.FALSE;
        loading.setValue(notLoading);
        OtpProperties otpProperties2 = this.properties;
        if (otpProperties2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        OtpMessages otpMessages2 = this.messages;
        if (otpMessages2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Any theme value other than the exact string "dark" selects the light theme.
        this.themeData.setValue(Intrinsics.areEqual(otpProperties2.theme, "dark") ? Theme.DARK : Theme.LIGHT);
        this.titleState.setValue(new Pair<>(otpMessages2.heading, otpMessages2.isError));
        this.messageState.setValue(new Pair<>(otpMessages2.title, otpMessages2.isError));
        this.inputLabel.setValue(otpProperties2.prefix);
        this.otpValue.setValue(new Pair<>("", otpProperties2.length));
        // The triple holds the button text, whether resend is available right now, and whether
        // resend is disabled entirely.
        this.buttonState.setValue(new Triple<>(getCountdownText(), Boolean.valueOf(canResend()), Boolean.valueOf(otpProperties2.resendDisabled)));
        // A countdown starts only when resend is enabled, the wait has not yet run out, and no
        // timer exists. If configure is called again while a timer exists, that timer keeps
        // running.
        if (!otpProperties2.resendDisabled && !canResend() && this.timer == null) {
            // Start a one-second countdown until resending is allowed.
            setSecondsRemaining(otpProperties2.resendWaitTime);
            Timer timer = new Timer(false);
            // The first tick comes after one second and the rest follow every second. The timer
            // thread is created as a non-daemon thread.
            timer.scheduleAtFixedRate(new CountdownTask(this), 1000L, 1000L);
            this.timer = timer;
        } else if (otpProperties2.resendDisabled) {
            Timer timer2 = this.timer;
            if (timer2 != null) {
                timer2.cancel();
            }
            this.timer = null;
        }
    }

    /**
     * Restarts the one-second resend countdown from the given seconds.
     */
    public final void startResendTimer(int seconds) {
        // The old timer is cancelled first so that only one timer ticks at a time.
        if (this.timer != null) {
            this.timer.cancel();
        }
        setSecondsRemaining(seconds);
        Timer timer = new Timer(false);
        timer.scheduleAtFixedRate(new CountdownTask(this), 1000L, 1000L);
        this.timer = timer;
    }

    /**
     * The button state is refreshed only once properties exist; before configure, only the counter
     * changes.
     */
    public final void setSecondsRemaining(int seconds) {
        this.secondsRemaining = seconds;
        OtpProperties otpProperties = this.properties;
        if (otpProperties != null) {
            this.buttonState.setValue(new Triple<>(getCountdownText(), Boolean.valueOf(canResend()), Boolean.valueOf(otpProperties.resendDisabled)));
        }
    }

    /**
     * Returns the resend label once canResend is true. Otherwise it fills countdownFormat with the
     * seconds left, so a format with one %d and 15 seconds left gives that text with 15 in it. It
     * returns an empty string before messages are set.
     */
    public final String getCountdownText() {
        OtpMessages otpMessages = this.messages;
        if (otpMessages != null) {
            if (canResend()) {
                return otpMessages.resend;
            }
            String format = String.format(otpMessages.countdownFormat, Arrays.copyOf(new Object[]{Integer.valueOf(this.secondsRemaining)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
            return format;
        }
        return "";
    }

    public final boolean canResend() {
        OtpProperties otpProperties = this.properties;
        // Without properties, the disabled flag cannot block resend, so the counter alone decides.
        return (otpProperties != null ? !otpProperties.resendDisabled : true) && this.secondsRemaining <= 0;
    }

    /**
     * Ignored before configure. A digit is appended only while the code is shorter than the
     * length, so with a length of 6 the sixth digit triggers submitOtp and a seventh is dropped.
     */
    public final void appendDigit(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        if (this.properties == null) {
            return;
        }
        Pair<String, Integer> current = this.otpValue.getValue();
        String entered = current != null ? current.getFirst() : null;
        if (entered == null) {
            entered = "";
        }
        OtpProperties otpProperties = this.properties;
        if (otpProperties == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int length = otpProperties.length;
        if (entered.length() < length) {
            String updated = StringHelper.concatTwo(entered, text);
            this.otpValue.setValue(new Pair<>(updated, length));
            if (updated.length() == length) {
                submitOtp(updated);
            }
        }
    }

    /**
     * Publishes the code again, switches loading on, then calls the callback if one is set.
     * Nothing happens without properties.
     */
    public final void submitOtp(String otp) {
        Intrinsics.checkParameterIsNotNull(otp, "otp");
        OtpProperties otpProperties = this.properties;
        if (otpProperties == null) {
            return;
        }
        this.otpValue.setValue(new Pair<>(otp, otpProperties.length));
        this.loadingState.setValue(Boolean.TRUE);
        Function1<? super String, Unit> callback = this.onOtpEntered;
        if (callback != null) {
            Unit result = callback.invoke(otp);
        }
    }

    @Override
    protected void onCleared() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        super.onCleared();
    }
}
