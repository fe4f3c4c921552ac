/*
 * Full-screen image viewer. onCreate sets the driver_view_image layout. The constructor prepares
 * an initializer that binds a BaseImageView to R.id.view_image_image on this activity.
 * getImagePresenter hands that view to the callback side through the delegate's a(), so callers
 * should reach it only after onCreate has set the content view.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import com.lanviren.taxi.driver.vdleurope.R;

import base.BaseActivity;

import creditinfo.CreditInfoState;

import creditinfo.CreditInfoController;

import mvp.Screen;

import formfields.BaseImageView;

import image.ViewImageScreen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import utils.ActivityLayoutUtils;

import controls.ImageInterface;

public final class DriverViewImageActivity extends BaseActivity<CreditInfoController, CreditInfoState, Screen.Callback<?>> implements ViewImageScreen {
    public final Lazy imageView$delegate;

    // The image view is looked up lazily on its first access.
    public DriverViewImageActivity() {
        final class ImageViewInitializer extends Lambda implements Function0 {
            public ImageViewInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseImageView<>(DriverViewImageActivity.this, R.id.view_image_image);
            }
        }
        ImageViewInitializer imageViewInitializer = new ImageViewInitializer();
        imageView$delegate = LazyKt.lazy(imageViewInitializer);
    }

    @Override
    public final ImageInterface getImagePresenter() {
        // The delegate's result is cast to ImageInterface, not to BaseImageView, because the
        // initializer's concrete type is enough to satisfy it.
        return (ImageInterface) this.imageView$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityLayoutUtils.setContentLayout(this, R.layout.driver_view_image);
    }
}
