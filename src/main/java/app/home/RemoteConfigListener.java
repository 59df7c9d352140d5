package app.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sc.retail.scmobile.MainActivity;

import e.g.b.t.c;
import e.g.b.t.g;
import e.g.b.t.m.f;

public final class RemoteConfigListener<TResult> implements OnCompleteListener<Void> {
    public final MainActivity activity;

    public RemoteConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public final void onComplete(Task<Void> task) {
        // A failed fetch is ignored, so the active config stays unchanged.
        if (task.isSuccessful()) {
            g remoteConfig = activity.mFirebaseRemoteConfig;
            f fetchedConfig = remoteConfig.d.d();
            // Activate the fetched config when it passes the check against the active one
            if (fetchedConfig != null && g.a(fetchedConfig, remoteConfig.e.d())) {
                // The success listener runs on remoteConfig.c.
                remoteConfig.e.i(fetchedConfig).addOnSuccessListener(remoteConfig.c, new c(remoteConfig));
            }
        }

    }
}
