/*
 * Wraps the androidx BiometricPrompt for fingerprint checks. The constructor builds the prompt
 * once, if the device reports that biometrics are usable, and authenticate shows it and passes
 * only a success on to the caller's OnAuthenticationCallback. Availability combines
 * BiometricManager with a static flag that init overwrites with whether its prompt was created, so
 * one failed init makes later instances treat the device as having no fingerprint.
 */
package com.xp.xyz.utils.request;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentActivity;

import lib.frame.common.util.log.Logger;

import com.xp.frame.dialog.helper.AppHelper;
import com.xp.xyz.R;

public class FingerprintUtils {
    private BiometricPrompt mBiometricPrompt;
    private BiometricPrompt.PromptInfo build;
    private OnAuthenticationCallback onAuthenticationCallback;
    /**
     * Shared by all instances; it starts true and each init sets it to whether that init created
     * its prompt.
     */
    private static boolean isHaveFingerprint = true;

    public FingerprintUtils(Context context){
        if(isHaveFingerprint()){
            init(context);
        }
    }

    /**
     * 是否有指紋
     */
    public static boolean isHaveFingerprint(){
        BiometricManager biometricManager = BiometricManager.from(AppHelper.getContext());
        return  biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS && isHaveFingerprint;
    }

    /**
     * 指紋監聽
     */
    public void authenticate(OnAuthenticationCallback onAuthenticationCallback){
        if(isHaveFingerprint()){
            if(mBiometricPrompt != null && build!= null) {
                // The callback is stored before the prompt is shown so that the success handler
                // built in init reaches the latest caller. When the device or the prompt is
                // unavailable, the call does nothing and no callback ever fires.
                this.onAuthenticationCallback = onAuthenticationCallback;
                mBiometricPrompt.authenticate(build);
            }
        }
    }


    /**
     * 創建指紋
     */
    public void init(Context context) {
        // Errors and failed matches are only logged and only a success is passed on. The main
        // executor given below runs these callbacks on the main thread.
        BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                Logger.e("FingerprintSettingActivity","onAuthenticationError " + errString);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Logger.e("FingerprintSettingActivity","onAuthenticationFailed ");
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Logger.e("FingerprintSettingActivity","onAuthenticationSucceeded " + result.toString());
                if(onAuthenticationCallback != null){
                    onAuthenticationCallback.onAuthenticationSucceeded();
                }
            }
        };
        try {
            // The cast needs a FragmentActivity; any other context throws here and leaves
            // mBiometricPrompt null, which the last step of init turns into isHaveFingerprint
            // being false.
            mBiometricPrompt = new BiometricPrompt((FragmentActivity) context,
                    ContextCompat.getMainExecutor(AppHelper.getContext()), callback);
        } catch (Exception e){
            e.printStackTrace();
            isHaveFingerprint = false;
        }
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        // BiometricPrompt requires negative button text when device credentials are not allowed;
        // here it uses R.string.sure.
        builder.setTitle(AppHelper.getString(R.string.string_finger_prints))
                .setDescription(AppHelper.getString(R.string.string_touch_sensor))
                .setNegativeButtonText(AppHelper.getString(R.string.sure));
        builder.setConfirmationRequired(true);
        build = builder.build();

        CancellationSignal cancellationSignal = new CancellationSignal();
        cancellationSignal.setOnCancelListener(() -> Logger.e("FingerprintSettingActivity","Canceled"));
        isHaveFingerprint = mBiometricPrompt != null;
    }

    /**
     * 指紋成功返回接口
     */
    public interface OnAuthenticationCallback {
        public void onAuthenticationSucceeded();
    }
}
