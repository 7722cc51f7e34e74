/*
 * The activity that the app's screens run in. It owns the lifecycle that its view tree's observers
 * follow, moved on by the activity's own callbacks, and stands as the view tree's view-model-store
 * and saved-state owner. Back presses go to the newest back callback that a screen added, and
 * close the activity when there is none. Its result registry starts the activities that screens
 * ask a result of (or asks for the permissions they request) and hands the results back.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

public class BaseActivity extends Activity implements LifecycleOwner, ad0, SavedStateOwner {
    private final LifecycleHandle lifecycle = new LifecycleHandle(this);
    private final ArrayList<Runnable> backCallbacks = new ArrayList<>();
    public final ResultRegistry resultRegistry = new ResultRegistry() {
        @Override
        protected void onLaunch(int requestCode, ResultContract contract, Object input) {
            android.content.Intent intent = contract.createIntent(BaseActivity.this, input);
            if (fc.REQUEST_PERMISSIONS.equals(intent.getAction())) {
                requestPermissions(intent.getStringArrayExtra(fc.PERMISSIONS), requestCode);
            } else {
                startActivityForResult(intent, requestCode);
            }
        }
    };

    public void addBackCallback(Runnable callback) {
        backCallbacks.add(callback);
    }

    public void removeBackCallback(Runnable callback) {
        backCallbacks.remove(callback);
    }

    @Override
    public void onBackPressed() {
        if (backCallbacks.isEmpty()) {
            super.onBackPressed();
        } else {
            backCallbacks.get(backCallbacks.size() - 1).run();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        resultRegistry.dispatchResult(requestCode, RESULT_OK,
                new android.content.Intent().putExtra(fc.PERMISSIONS, permissions).putExtra(fc.GRANT_RESULTS, grantResults));
    }

    @Override
    public LifecycleHandle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
    }

    // Observers hear of a pause, stop or destroy before the activity goes through it.
    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }
}
