/*
 * Shows a certificate card in a popup and lets the user share it. fillDetail copies a CertDetail
 * into the bound views, draws a QR code of the certificate URL and keeps the class id in classId.
 * onClick later rebuilds the same URL from that id, snapshots the card layout to a JPEG and opens
 * ShareActivity with both. The view fields are assigned by CertDetailPopupWindows_ViewBinding, so
 * fillDetail and onClick rely on that binding having run.
 */
package com.xp.xyz.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.xyz.R;

import com.xp.lib.baseutil.FileUtils;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.image.BitmapSaver;
import com.xp.lib.image.ImageLoader;
import com.xp.lib.popupwindow.SimplePopupWindow;
import com.xp.lib.widget.CircleImageView;
import com.xp.xyz.activity.course.ShareActivity;
import com.xp.xyz.config.ApiUrls;
import com.xp.xyz.entity.mine.CertDetail;
import com.xp.xyz.util.QRCodeEncoder;

import java.io.File;

public class CertDetailPopupWindows extends SimplePopupWindow
{
    @BindView(R.id.tvTitle)
    TextView       tvTitle;
    @BindView(2131297745)
    TextView       tvCertHavePosition;
    @BindView(2131297743)
    TextView       tvCertDate;
    @BindView(2131297023)
    RelativeLayout rvCertImage;
    @BindView(2131296792)
    CircleImageView ivUserHeader;
    @BindView(2131297744)
    TextView        tvCertHaveDate;
    @BindView(2131298121)
    TextView        tvUserName;
    @BindView(2131296652)
    ImageView       ivCertQR;
    /**
     * Set only by fillDetail; the share branch of onClick reads it to rebuild the certificate URL,
     * so before fillDetail it still holds 0.
     */
    private int     classId;

    public CertDetailPopupWindows(BaseActivity activity) {
        super(activity);
    }


    @Override
    protected int getLayoutId() {
        return 2131493274;
    }

    @Override
    protected int getMargin() {
        return UiUtil.getDimens(R.dimen.px_20);
    }


    /**
     * Returns this so it can be chained after the constructor. The QR bitmap is returned directly
     * by the encoder before it is set, and it encodes the same certificate URL that the share
     * action sends.
     */
    public CertDetailPopupWindows fillDetail(CertDetail detail) {
        classId = detail.getClass_id();
        tvCertHavePosition.setText(Html.fromHtml(UiUtil.getString(2131820575, detail.getClass_pid())));
        tvCertDate.setText(UiUtil.getString(2131820576, detail.getGraduation_time()));

        ImageLoader.load(detail.getHead_img()).into(ivUserHeader);
        tvCertHaveDate.setText(UiUtil.getString(2131820654, detail.getGraduation_time(), detail.getClass_name()));
        tvUserName.setText(detail.getNickname());

        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(ApiUrls.getCertUrl(String.valueOf(detail.getClass_id())), 200);
        ivCertQR.setImageBitmap(bitmap);

        return this;
    }


    @OnClick({2131296369, R.id.ivClose})
    public void onClick(View view) {
        if (view.getId() == 2131296369) {
            // Snapshot the certificate view to use as the share cover
            rvCertImage.setDrawingCacheEnabled(true);
            // The copy is taken while the drawing cache is still enabled; the cache is switched
            // off right after.
            Bitmap bitmap = Bitmap.createBitmap(rvCertImage.getDrawingCache());
            rvCertImage.setDrawingCacheEnabled(false);

            Bundle bundle = new Bundle();
            bundle.putString("URL", ApiUrls.getCertUrl(String.valueOf(classId)));
            // Naming the file by the current time in milliseconds gives each share its own file
            // instead of overwriting the previous cover.
            String path = FileUtils.getImageDir() + File.separator + System.currentTimeMillis() + ".jpg";
            // ShareActivity opens only when the save succeeds; on failure an error toast is shown
            // and nothing dismisses the popup.
            if (BitmapSaver.saveBitmap(UiUtil.getContext(), bitmap, path)) {
                bundle.putString("COVER", path);
                activity.switchToActivity(ShareActivity.class, bundle);
            } else {
                activity.toastError(2131820712);
            }

        } else if (view.getId() == R.id.ivClose) {
            dismiss();
        }
    }
}
