/*
 * Keeps one shared OnboardingManager and stores the onboarding stage as an integer code under
 * "onboardingStatus" in the private "SCMobile" preferences. getInstance goes through a Kotlin Lazy
 * whose initializer returns the instance built when Holder is first loaded. readOnboardingStatus
 * maps the stored code back to an OnboardingStatus. saveOnboardingStatus reads the current stage
 * first, so once it reaches one of two final values, later saves are ignored.
 */
package app.onboarding;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.util.ArrayUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnboardingManager {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(Object marker) {
        }

        public final OnboardingManager getInstance() {
            Lazy lazy = OnboardingManager.lazyInstance;
            Companion companion = OnboardingManager.Companion;
            return (OnboardingManager) lazy.getValue();
        }
    }

    public static OnboardingManager getInstance() {
        return Companion.getInstance();
    }

    public static final class Holder {
        public static final Holder empty = null;
        public static final OnboardingManager instance = new OnboardingManager(null);
    }

    public static final class InstanceProvider extends Lambda<OnboardingManager> implements Function0<OnboardingManager> {

        public static final InstanceProvider instance = new InstanceProvider();

        public InstanceProvider() {
            super(0);
        }

        @Override // Function0
        public OnboardingManager invoke() {
            Holder holder = Holder.empty;
            return Holder.instance;
        }
    }

    /**
     * Runs InstanceProvider on the first getValue, which loads Holder and so constructs the single
     * instance.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(InstanceProvider.instance);
    public OnboardingManager() {
    }

    public OnboardingManager(Object marker) {
    }

    public final OnboardingStatus readOnboardingStatus(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A missing key yields 0, which matches firstRun.
        int storedCode = context.getSharedPreferences("SCMobile", Context.MODE_PRIVATE).getInt("onboardingStatus", 0);
        OnboardingStatus[] values = OnboardingStatus.values();
        int length = values.length;
        OnboardingStatus onboardingStatus = null;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            OnboardingStatus candidate = values[index];
            if ((candidate.code == storedCode) == true) {
                onboardingStatus = candidate;
                break;
            }
            index++;
        }
        // A stored code that matches no constant, e.g. 12, reads as firstLoginDone rather than
        // null.
        return onboardingStatus == null ? OnboardingStatus.firstLoginDone : onboardingStatus;
    }
    public final boolean isAfricanMarket() {
        String[] markets = {"BW", "NG", "KE", "GH", "TZ", "UG", "ZW", "ZM", "CI"};
        return ArrayUtils.contains(markets, "ZM");
    }
    public final void saveOnboardingStatus(Context context, OnboardingStatus onboardingStatus) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(onboardingStatus, "onboardingStatus");
        OnboardingStatus current = readOnboardingStatus(context);
        // firstLoginDone and existingToBank are terminal, so nothing overwrites them. An unknown
        // stored code also reads as firstLoginDone and blocks saves the same way.
        if (current == OnboardingStatus.firstLoginDone ||
                current == OnboardingStatus.existingToBank)
            return;

        SharedPreferences.Editor editor = context.getSharedPreferences("SCMobile", Context.MODE_PRIVATE).edit();
        editor.putInt("onboardingStatus", onboardingStatus.code);
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so a
        // following read sees the new code.
        editor.apply();
    }
}
