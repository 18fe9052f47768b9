/*
 * Lets a caller launch an activity for result and receive that result through a callback given per
 * call. It must be added as a lifecycle observer so onCreate registers the launcher before
 * startForResult runs; otherwise the lateinit launcher throws.
 */
package cn.daltalin.android.rn.ld_hybrid.utils

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class RNActivityContractObserver(
    private val registry: ActivityResultRegistry,
) : DefaultLifecycleObserver {
    lateinit var getResult: ActivityResultLauncher<Intent>
    private var handleResult: ((ActivityResult) -> Unit)? = null

    override fun onCreate(owner: LifecycleOwner) {
        // Registration uses the fixed key "rn" and is bound to the owner's lifecycle.
        getResult = registry.register(
            "rn",
            owner,
            ActivityResultContracts.StartActivityForResult()
        ) {
            handleResult?.invoke(it)
        }
    }

    fun startForResult(
        intent: Intent,
        handleResult: ((ActivityResult) -> Unit)? = null
    ) {
        // Each call replaces the stored callback, so only the latest one receives the result.
        this.handleResult = handleResult

        getResult.launch(intent)
    }
}
