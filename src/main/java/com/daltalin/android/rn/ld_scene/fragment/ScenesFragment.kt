/*
 * Shows the user's scenes in a pull-to-refresh list: manual scenes get a row of device icons with
 * actions, and automatic scenes show only their name. A refresh calls vm.requestSceneList with the
 * customer id. The vm.scenes observer then stops the refresh spinner. Once the view model reports
 * its first load finished, the observer shows the empty state or maps the scenes through
 * vm.createScenesData into list models. onResume allows pulling only when logged in and calls
 * autoRefresh on the first resume that finds a logged-in user. Adding a scene goes through
 * checkLogin, so logged-out users are sent to login.
 */
package com.daltalin.android.rn.ld_scene.fragment

import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import cn.daltalin.android.rn.ld_common.data.CreateSceneReq
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_common.service.IFlutter
import cn.daltalin.android.rn.ld_common.service.IUser

import coil.imageLoader
import coil.request.ImageRequest

import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.widget.toast.showError
import com.torrezo.lib_ui.widget.toast.showSuccess
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.daltalin.android.rn.ld_scene.R
import com.daltalin.android.rn.ld_scene.data.SceneAutoInfo
import com.daltalin.android.rn.ld_scene.data.SceneManualInfo
import com.daltalin.android.rn.ld_scene.databinding.FragmentScenesBinding
import com.daltalin.android.rn.ld_scene.model.SceneVM

import kotlinx.coroutines.launch

class ScenesFragment :
    RouterFragment<FragmentScenesBinding>() {
    val TAG = "ScenesFragment"
    private val userImpl by lazy { IUser.get() }
    override val vm by viewModels<SceneVM>()
    /**
     * Cleared only on a logged-in resume, so a fragment first shown logged out shows the empty
     * state on each resume until a login, then refreshes once.
     */
    private var isFirstTimeResume: Boolean = true

    /**
     * Pixel width of the first manual item's icon row, captured once and reused for every later
     * bind, so all rows get the same icon count; it stays 0 until a posted block runs.
     */
    var rootWidth = 0

    override fun initView() {
        super.initView()

        // The result does not come back here; it arrives through the vm.scenes observer, which
        // also calls finishRefresh.
        binding.refresh.setOnRefreshListener {
            lifecycleScope.launch {
                vm.requestSceneList(userImpl?.customerId)
            }
        }

        // The divider is an empty 15dp-tall drawable, giving a vertical gap between items.
        binding.rv.linear().divider {
            setDrawable(GradientDrawable().apply {
                setSize(0.dp, 15.dp)
            })
        }.setup {
            addType<SceneManualInfo>(R.layout.item_scene_manual)
            addType<SceneAutoInfo>(R.layout.item_scene_auto)
            onBind {
                when (itemViewType) {
                    R.layout.item_scene_manual -> {
                        findView<LinearLayout>(R.id.item_ll).also { layout ->
                            layout.post {
                                if (rootWidth == 0) {
                                    rootWidth = layout.getWidth()
                                }
                                layout.removeAllViews()

                                val model = getModel<SceneManualInfo>()
                                val firstParams = LinearLayout.LayoutParams(
                                    24.dp,24.dp
                                )
                                val imageParams = LinearLayout.LayoutParams(
                                    42.dp,42.dp
                                )
                                val otherParams = LinearLayout.LayoutParams(
                                    24.dp,24.dp
                                )
                                val lastParams = LinearLayout.LayoutParams(
                                    24.dp,24.dp
                                )
                                //按剩余宽度计算一行能放下的设备图标个数，放不下时展示更多
                                val rate = (rootWidth - firstParams.width - otherParams.width ) /  imageParams.width
                                Log.d(TAG, "rootWidth:${rootWidth} - firstParams.width:${firstParams.width} - otherParams.width:${otherParams.width} - imageParams.width:${imageParams.width} - count:${rate-1} - size:${model.deviceIconList.size}")
                                // With 5 slots, a scene with 6 or more device icons shows the
                                // first 5 plus the more icon; a scene with 5 or fewer shows them
                                // all.
                                val isShowMore = model.deviceIconList.size > rate -1
                                val list = ArrayList<ImageView>()
                                model.deviceIconList.take(if(isShowMore) rate-1 else model.deviceIconList.size).forEach {
                                    // Each device icon is loaded by Coil into its own ImageView;
                                    // the views are collected first and added after the two
                                    // leading icons.
                                    val image = ImageView(requireContext())
                                    image.scaleType = ImageView.ScaleType.FIT_CENTER
                                    val iconLoader = image.context.imageLoader
                                    val iconRequest =
                                        ImageRequest.Builder(image.context).data(it)
                                            .target(image).apply {
                                                // If a device icon fails to load, the shared device
                                                // placeholder is shown instead.
                                                error(cn.daltalin.android.rn.ld_common.R.drawable.placeholder_device)
                                            }
                                    iconLoader.enqueue(iconRequest.build())
                                    list.add(image)
                                }

                                // Row order is fixed: the click icon, then the scene icon, then
                                // the device icons, then the optional more icon; image, iconLoader
                                // and iconRequest are reassigned for each fixed icon.
                                var image = ImageView(requireContext())
                                var iconLoader = image.context.imageLoader
                                var iconRequest =
                                    ImageRequest.Builder(image.context).data(R.drawable.ic_click_scene)
                                        .target(image).build()
                                iconLoader.enqueue(iconRequest)
                                layout.addView(image, firstParams)
                                image =
                                    ImageView(requireContext())
                                iconLoader = image.context.imageLoader
                                iconRequest =
                                    ImageRequest.Builder(image.context).data(R.drawable.ic_scene_item)
                                        .target(image).build()
                                iconLoader.enqueue(iconRequest)
                                layout.addView(image, otherParams)
                                list.forEach {
                                    layout.addView(it, imageParams)
                                }
                                if(isShowMore) {
                                    image =
                                        ImageView(requireContext())
                                    iconLoader = image.context.imageLoader
                                    iconRequest =
                                        ImageRequest.Builder(image.context).data(R.drawable.ic_more)
                                            .target(image).build()
                                    iconLoader.enqueue(iconRequest)
                                    layout.addView(image, lastParams)
                                }


                                findView<AppCompatTextView>(
                                    R.id.item_scene_name
                                ).text = model.sceneName

                                // Tapping the item encodes model.req to JSON with Moshi as
                                // CreateSceneReq and opens the create-scene route with it under
                                // the key "req".
                                findView<View>(R.id.item_root).setOnClickListener {
                                    val req = MoshiUtils.getInstance().toJson(
                                        model.req,
                                        CreateSceneReq::class.java
                                    )
                                    navigate(
                                        Router.CREATE_SCENE,
                                        bundleOf(Pair("req", req))
                                    )
                                }

                                findView<View>(R.id.item_tv_switch).setOnClickListener {
                                    lifecycleScope.launch {
                                        // runScene suspends and returns a Boolean that picks the
                                        // success or failure toast; a null request id or customer
                                        // id is passed on as it is.
                                        if (vm.runScene(model.req?.id, userImpl?.customerId)) {
                                            showSuccess("执行成功")
                                        } else {
                                            showError("执行失败")
                                        }
                                    }
                                }
                            }

                        }
                    }
                    // Automatic scenes only get their name bound; no click handlers are set for
                    // them here.
                    R.layout.item_scene_auto -> {
                        val model = getModel<SceneAutoInfo>()
                        findView<AppCompatTextView>(R.id.item_scene_name).text = model.sceneName
                    }
                }
            }
        }

        // Taps are debounced; when logged in, the Flutter service opens the "scene/edit" page, and
        // nothing opens if IFlutter.get() returns null.
        binding.ivAdd.clickWithDebounce {
            checkLogin {
                IFlutter.get()?.navigate(requireContext(), "scene/edit")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //设置是否可以刷新
        binding.refresh.apply {
            // This runs on every resume, so logging in or out elsewhere turns pulling on or off
            // when the user returns.
            setEnableRefresh(userImpl?.isLogin() == true)
            //第一次初始化回到前台立即刷新
            if (isFirstTimeResume) {
                //登陆以后需要刷新
                if (userImpl?.isLogin() == true) {
                    binding.refresh.autoRefresh()
                    isFirstTimeResume = false
                } else {
                    binding.state.showEmpty()
                }
            }
        }

    }

    override fun initObserver() {
        super.initObserver()
        // The observer is only attached when vm.scenes is not null.
        vm.scenes?.observe(viewLifecycleOwner) {
            binding.refresh.finishRefresh()
            // Emissions that arrive before vm.finishFirstLoadData is true only stop the spinner
            // and leave the state view unchanged.
            if (vm.finishFirstLoadData) {
                if (it.isEmpty()) {
                    binding.state.showEmpty()
                } else {
                    //更新到ui
                    lifecycleScope.launch {
                        binding.state.showContent()
                        binding.rv.setModels(
                            vm.createScenesData(it)
                        )
                    }
                }
            }
        }
    }

    /**
     * A null user service counts as logged out: the callback is skipped and the login-code screen
     * opens instead.
     */
    private fun checkLogin(callback: () -> Unit) {
        if (userImpl?.isLogin() == true) {
            callback.invoke()
        } else {
            navigate(Router.LOGIN_CODE)
        }
    }
}
