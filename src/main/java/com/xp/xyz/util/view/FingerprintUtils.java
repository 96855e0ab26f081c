/*
 * Wraps androidx BiometricPrompt. The constructor builds a prompt and its info when biometrics can
 * authenticate, and authenticate shows the prompt and stores a callback that runs only on success.
 * A static flag shared by all instances turns the feature off for the rest of the process if
 * prompt creation fails. isHaveFingerprint combines that flag with BiometricManager's check.
 */
package com.xp.xyz.util.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentActivity;

import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;

public class FingerprintUtils {


    /**
     * Starts true and is cleared only by a failed prompt creation. Since init runs only while it
     * is true, it stays false once cleared.
     */
    private static boolean isHaveFingerprint = true;

    public FingerprintUtils(Context context) {
        if (isHaveFingerprint()) {
            init(context);
        }
    }

    public static boolean isHaveFingerprint() {
        return BiometricManager.from(UiUtil.getContext())
                .canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS && isHaveFingerprint;
    }

    private BiometricPrompt mBiometricPrompt;
    private BiometricPrompt.PromptInfo build;

    private OnAuthenticationCallback onAuthenticationCallback;

    public void authenticate(OnAuthenticationCallback onAuthenticationCallback) {
        if (isHaveFingerprint()) {
            // Does nothing when init was skipped or failed, so in that case the callback is never
            // stored or called.
            if (mBiometricPrompt != null && build != null) {
                this.onAuthenticationCallback = onAuthenticationCallback;
                mBiometricPrompt.authenticate(build);
            }
        }
    }

    public void init(Context context) {

        BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Errors and failed matches are only logged, and the caller's callback is not told
                // about them.
                Logs.i("FingerprintSettingActivity", "onAuthenticationError " + errString);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Logs.i("FingerprintSettingActivity", "onAuthenticationSucceeded " + result);
                if (onAuthenticationCallback != null) {
                    onAuthenticationCallback.onAuthenticationSucceeded();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Logs.i("FingerprintSettingActivity", "onAuthenticationFailed ");
            }
        };

        try {
            // The context must be a FragmentActivity. A failed cast or construction is caught here
            // and turns the feature off.
            mBiometricPrompt = new BiometricPrompt((FragmentActivity) context,
                    ContextCompat.getMainExecutor(UiUtil.getContext()), callback);
        } catch (Exception e) {
            e.printStackTrace();
            isHaveFingerprint = false;
        }


        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle(UiUtil.getString(R.string.activity_fingerprint_settings_open));
        builder.setDescription(UiUtil.getString(R.string.activity_fingerprint_tips));
        builder.setNegativeButtonText(UiUtil.getString(R.string.cancle));
        // Asks the user for an explicit confirm tap after a passive biometric such as face is
        // recognised.
        builder.setConfirmationRequired(true);

        build = builder.build();


        CancellationSignal signal = new CancellationSignal();
        signal.setOnCancelListener(() -> Logs.i("FingerprintSettingActivity", "Canceled"));

        // Sets the shared flag from whether a prompt now exists, so the catch above leaves it
        // false.
        isHaveFingerprint = mBiometricPrompt != null;
    }


    public interface OnAuthenticationCallback {
        void onAuthenticationSucceeded();
    }
}
