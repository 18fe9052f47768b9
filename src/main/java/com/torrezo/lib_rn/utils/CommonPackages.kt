/*
 * Builds the fixed list of React Native packages: the core MainReactPackage, then third-party
 * native modules for views, gestures, screens, storage, files, Bluetooth, WebView and pickers. The
 * instance manager provider is handed only to TorrezoReanimatedPackage. That package calls the
 * provider when it creates the UIManager module, so the manager the provider returns must be
 * available by then.
 */
package com.torrezo.lib_rn.utils

import com.BV.LinearGradient.LinearGradientPackage
import com.torrezo.lib_rn.reanimated.TorrezoReanimatedPackage
import com.airbnb.android.react.lottie.LottiePackage
import com.beefe.picker.PickerViewPackage
import com.bitgo.randombytes.RandomBytesPackage
import com.dylanvann.fastimage.FastImageViewPackage
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.shell.MainReactPackage
import com.horcrux.svg.SvgPackage
import com.oblador.vectoricons.VectorIconsPackage
import com.reactcommunity.rndatetimepicker.RNDateTimePickerPackage
import com.reactnative.ivpusic.imagepicker.PickerPackage
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage
import com.reactnativecommunity.clipboard.ClipboardPackage
import com.reactnativecommunity.slider.ReactSliderPackage
import com.reactnativecommunity.viewpager.RNCViewPagerPackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.rnfs.RNFSPackage
import com.swmansion.gesturehandler.RNGestureHandlerPackage
import com.swmansion.rnscreens.RNScreensPackage
import com.th3rdwave.safeareacontext.SafeAreaContextPackage
import it.innove.BleManagerPackage
import org.reactnative.maskedview.RNCMaskedViewPackage

/**
 * Takes a provider instead of the manager itself, because TorrezoReanimatedPackage invokes it only
 * when creating the UIManager module.
 */
class CommonPackages(private val getInstanceManager: () -> ReactInstanceManager) {
    /**
     * Because this is a computed property, a caller that needs one consistent set of packages
     * should read it once and keep the list. Each read creates its own TorrezoReanimatedPackage,
     * and all of them share the same provider.
     */
    val packages: List<ReactPackage> get() {
        // Each call builds new package instances. TorrezoReanimatedPackage takes the place of the
        // plain ReanimatedPackage, so the UIManager module comes from ReanimatedUIManager.
        return listOf(
            MainReactPackage(),
            RNCMaskedViewPackage(),
            LottiePackage(),
            FastImageViewPackage(),
            RNGestureHandlerPackage(),
            LinearGradientPackage(),
            TorrezoReanimatedPackage(getInstanceManager),
            SafeAreaContextPackage(),
            RNScreensPackage(),
            VectorIconsPackage(),
            AsyncStoragePackage(),
            SvgPackage(),
            BleManagerPackage(),
            RNDateTimePickerPackage(),
            RNCViewPagerPackage(),
            ClipboardPackage(),
            RNCWebViewPackage(),
            RNFSPackage(),
            RandomBytesPackage(),
            PickerViewPackage(),
            ReactSliderPackage(),
            PickerPackage(),
        )
    }

}
