/*
 * Completion listener for a Firebase Remote Config fetch that activates the fetched values on the
 * activity's remote config only when the task succeeded; a failed or cancelled fetch leaves the
 * active config unchanged.
 */
package app.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sc.retail.scmobile.MainActivity;

public final class RemoteConfigListener<TResult> implements OnCompleteListener<Void> {
    public final MainActivity activity;

    public RemoteConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            FirebaseRemoteConfig remoteConfig = activity.mFirebaseRemoteConfig;
            // Activate the fetched config when it is newer than the active one
            remoteConfig.activate();
        }

    }
}
