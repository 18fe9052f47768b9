/*
 * Creates a view binding from its owner's generic type. bindingClass climbs the owner's class
 * chain to the first ViewBinding type argument, and each inflateWithGeneric calls that class's
 * static inflate by reflection.
 */
package com.torrezo.lib_base.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named by the owner's class type argument (BaseActivity<VB>,
 * BaseFragment<VB>) through that binding's static inflate method.
 */
object ViewBindingUtil {

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater): VB =
        bindingClass(genericOwner).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB

    /**
     * Boolean::class.javaPrimitiveType matches the primitive boolean parameter of the generated
     * inflate. invoke gets null as the receiver because inflate is static.
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any, layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): VB = bindingClass(genericOwner)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, layoutInflater, parent, attachToParent) as VB

    private fun bindingClass(genericOwner: Any): Class<*> {
        var clazz: Class<*>? = genericOwner.javaClass
        while (clazz != null) {
            (clazz.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                // Type variables are not Class objects and are skipped, so a base class that is
                // still generic sends the search up to its own superclass.
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
            }
            clazz = clazz.superclass
        }
        throw IllegalArgumentException("${genericOwner.javaClass.name} names no ViewBinding type argument")
    }
}
