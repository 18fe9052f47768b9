/*
 * Pages through the image URLs from the fragment arguments with a ViewPager. For each page it
 * creates a full-size ImageView and loads the URL into it with Coil. Missing arguments give an
 * empty list, and so zero pages.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import cn.daltalin.android.rn.ld_user.databinding.FragmentImageShowBinding
import coil.load
import com.torrezo.lib_base.base.RouterFragment

/**
 * Shows the images of the "urls" argument one per page.
 */
class ImageShowFragment : RouterFragment<FragmentImageShowBinding>() {
    private val urls by lazy { arguments?.getStringArrayList("urls") ?: arrayListOf() }

    override fun initView() {
        binding.vp.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size

            // instantiateItem returns the ImageView itself as the page key, so comparing by
            // equality matches the view with its key.
            override fun isViewFromObject(view: View, obj: Any) = view == obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                ImageView(container.context).apply {
                    load(urls[position])
                    container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // The key is the page's view, so it can be removed from the container directly.
                container.removeView(obj as View)
            }
        }
    }
}
