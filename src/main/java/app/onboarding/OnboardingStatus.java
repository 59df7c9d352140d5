/*
 * Onboarding stages with the gapped integer codes that OnboardingManager persists in preferences.
 */
package app.onboarding;

public enum OnboardingStatus {

    firstRun(0), newToBank(10), applicationInProgress(11), applicationDone(15), existingToBank(20), firstLoginDone(30);

    public final int code;

    OnboardingStatus(int code) {
        this.code = code;
    }
}
