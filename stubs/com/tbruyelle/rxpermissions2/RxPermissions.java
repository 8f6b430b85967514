// Stand-in for RxPermissions 2 (written for this project).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        // An empty permission list is not rejected here, unlike the library, which throws
        // IllegalArgumentException.
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
        }
        // Permissions are checked when request is called, unlike the library, which checks on
        // subscription.
        if (granted(results)) return Observable.just(true);
        return Observable.create(emitter -> {
            PermissionsFragment fragment = new PermissionsFragment();
            fragment.emitter = emitter;
            fragment.permissions = permissions;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitNow();
        });
    }

    static boolean granted(int[] results) {
        for (int r : results) {
            if (r != PackageManager.PERMISSION_GRANTED) return false;
        }
        return results.length > 0;
    }

    public static class PermissionsFragment extends Fragment {
        ObservableEmitter<Boolean> emitter;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            emitter.onNext(granted(grantResults));
            emitter.onComplete();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
